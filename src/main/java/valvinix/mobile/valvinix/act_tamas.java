/*
 * A screen made of the shared top panel alone, titled with its fixed text; it loads no body layout
 * and fetches nothing, and its resume only refreshes the panel, so any content must come from the
 * panel itself.
 */
package valvinix.mobile.valvinix;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class act_tamas extends B4AActivityBase {
    public static act_tamas mostCurrent;
    public static BA processBA;
public cls_top_panel _toppanel = null;

    public static Class<?> getObject() {
        return act_tamas.class;
    }

    public static String _process_globals() throws Exception {
        return "";
    }

public static String  _globals() throws Exception{
mostCurrent._toppanel = new valvinix.mobile.valvinix.cls_top_panel();
return "";
}
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._toppanel._initialize(mostCurrent.activityBA,mostCurrent._activity,getObject(),Common.True,Common.False,Common.True,BA.ObjectToString("تماس با ما"));
return "";
}
public static String  _activity_resume() throws Exception{
mostCurrent._toppanel._refresh();
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
}
