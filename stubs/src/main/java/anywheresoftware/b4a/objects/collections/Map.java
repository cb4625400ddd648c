// Stand-in for the runtime's Map: a wrapper around an insertion-ordered map, readable by index.
package anywheresoftware.b4a.objects.collections;

import java.util.Iterator;
import java.util.LinkedHashMap;

import anywheresoftware.b4a.AbsObjectWrapper;

public class Map extends AbsObjectWrapper<Map.MyMap> {
    public static class MyMap extends LinkedHashMap<Object, Object> {
        java.util.Map.Entry<Object, Object> entryAt(int index) {
            Iterator<java.util.Map.Entry<Object, Object>> it = entrySet().iterator();
            for (int i = 0; i < index; i++)
                it.next();
            return it.next();
        }
    }

    public void Initialize() {
        setObject(new MyMap());
    }

    public Object Get(Object key) {
        return getObject().get(key);
    }

    public void Put(Object key, Object value) {
        getObject().put(key, value);
    }

    public Object Remove(Object key) {
        return getObject().remove(key);
    }

    public Object GetKeyAt(int index) {
        return getObject().entryAt(index).getKey();
    }

    public Object GetValueAt(int index) {
        return getObject().entryAt(index).getValue();
    }

    public int getSize() {
        return getObject().size();
    }
}
