package valvinix.mobile.valvinix;

// Nothing starts this module; it holds only what main reads of it.
public class act_newaddress {
    public static act_newaddress mostCurrent;

    public static String _process_globals() throws Exception {
        return "";
    }
}
