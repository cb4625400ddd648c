package valvinix.mobile.valvinix;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import b4a.example3.customlistview;

public class act_home extends B4AActivityBase {
    public static act_home mostCurrent;
    public static BA processBA;
    public cls_top_panel _toppanel = null;
    public customlistview _clv1 = null;

    public static Class<?> getObject() {
        return act_home.class;
    }

    public static String _process_globals() throws Exception {
        return "";
    }

    public static String _globals() throws Exception {
        mostCurrent._toppanel = new cls_top_panel();
        mostCurrent._clv1 = new customlistview();
        return "";
    }

    public static String _activity_create(boolean _firsttime) throws Exception {
        // Menu and search in the top panel; the body holds clv1.
        mostCurrent._toppanel._initialize(mostCurrent.activityBA, mostCurrent._activity, getObject(), Common.False, Common.True, Common.True, "");
        mostCurrent._toppanel._getbodypanel().LoadLayout("L_Home", mostCurrent.activityBA);
        return "";
    }

    public static String _activity_resume() throws Exception {
        mcode._load_setting(mostCurrent.activityBA);
        mostCurrent._toppanel._refresh();
        return "";
    }

    public static String _activity_pause(boolean _userclosed) throws Exception {
        return "";
    }
}
