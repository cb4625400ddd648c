// Stand-in for the runtime's JSON parser, on org.json: NextArray gives a List whose objects are Map.MyMap
// (inner arrays java.util.List); other values stay as org.json gives them.
package anywheresoftware.b4a.objects.collections;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class JSONParser {
    private JSONTokener tokener;

    public void Initialize(String text) {
        tokener = new JSONTokener(text);
    }

    public List NextArray() throws JSONException {
        List list = new List();
        list.setObject(toList((JSONArray) tokener.nextValue()));
        return list;
    }

    private static java.util.List<Object> toList(JSONArray array) throws JSONException {
        java.util.List<Object> items = new ArrayList<Object>(array.length());
        for (int i = 0; i < array.length(); i++)
            items.add(convert(array.get(i)));
        return items;
    }

    private static Object convert(Object value) throws JSONException {
        if (value instanceof JSONObject) {
            JSONObject object = (JSONObject) value;
            Map.MyMap map = new Map.MyMap();
            for (Iterator<String> keys = object.keys(); keys.hasNext();) {
                String key = keys.next();
                map.put(key, convert(object.get(key)));
            }
            return map;
        }
        if (value instanceof JSONArray)
            return toList((JSONArray) value);
        return value;
    }
}
