package valvinix.mobile.valvinix;

import anywheresoftware.b4a.BA;

public class act_dastebandi extends B4AActivityBase {
    public static act_dastebandi mostCurrent;
    public static BA processBA;
    // The main group whose groups are shown; "" shows every group.
    public static String _c_grooh = "";

    public static Class<?> getObject() {
        return act_dastebandi.class;
    }

    public static String _process_globals() throws Exception {
        _c_grooh = "";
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
