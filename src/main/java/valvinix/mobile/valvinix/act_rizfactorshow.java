package valvinix.mobile.valvinix;

import anywheresoftware.b4a.BA;

public class act_rizfactorshow extends B4AActivityBase {
    public static act_rizfactorshow mostCurrent;
    public static BA processBA;
    // The number of the order whose lines are shown, set before the activity starts.
    public static String _shomarefaktor = "";

    public static Class<?> getObject() {
        return act_rizfactorshow.class;
    }

    public static String _process_globals() throws Exception {
        _shomarefaktor = "";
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
