// Stand-in for the date utilities code module: the app uses only its (empty) process globals.
package b4a.example;

public class dateutils {
    public static String _process_globals() throws Exception {
        return "";
    }
}
