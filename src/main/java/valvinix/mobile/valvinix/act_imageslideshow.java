package valvinix.mobile.valvinix;

import anywheresoftware.b4a.BA;

public class act_imageslideshow extends B4AActivityBase {
    public static act_imageslideshow mostCurrent;
    public static BA processBA;
    // The product whose images are shown, set before the activity starts.
    public static mcode._adapterlistkala _selectedkala = null;

    public static Class<?> getObject() {
        return act_imageslideshow.class;
    }

    public static String _process_globals() throws Exception {
        _selectedkala = new mcode._adapterlistkala();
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
