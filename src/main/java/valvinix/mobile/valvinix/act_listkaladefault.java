package valvinix.mobile.valvinix;

import anywheresoftware.b4a.BA;

public class act_listkaladefault extends B4AActivityBase {
    public static act_listkaladefault mostCurrent;
    public static BA processBA;
    // The group whose products are listed, set before the activity starts.
    public static mcode._adapterlistgroohkala _groupitem = null;

    public static Class<?> getObject() {
        return act_listkaladefault.class;
    }

    public static String _process_globals() throws Exception {
        _groupitem = new mcode._adapterlistgroohkala();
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
