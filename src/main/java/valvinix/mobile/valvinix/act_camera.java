package valvinix.mobile.valvinix;

// Nothing starts this module; it holds only what main reads of it.
public class act_camera {
    public static act_camera mostCurrent;

    /**
     * There are no process globals to reset; like every sub it returns "".
     */
    public static String _process_globals() throws Exception {
        return "";
    }
}
