package valvinix.mobile.valvinix;

import anywheresoftware.b4a.BA;

public class act_home extends B4AActivityBase {
    public static act_home mostCurrent;
    public static BA processBA;

    public static Class<?> getObject() {
        return act_home.class;
    }

    public static String _process_globals() throws Exception {
        return "";
    }

    public static String _globals() throws Exception {
        return "";
    }

    public static String _activity_create(boolean firstTime) throws Exception {
        return "";
    }

    public static String _activity_resume() throws Exception {
        return "";
    }

    public static String _activity_pause(boolean userClosed) throws Exception {
        return "";
    }
}
