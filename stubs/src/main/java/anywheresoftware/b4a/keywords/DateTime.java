// Stand-in for the runtime's DateTime keyword: the current time, and date (MM/dd/yyyy) and time
// (HH:mm:ss) texts.
package anywheresoftware.b4a.keywords;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class DateTime {
    public static long getNow() {
        return System.currentTimeMillis();
    }

    /**
     * The formats are fixed here; B4A uses DateTime.DateFormat and TimeFormat, which an app can
     * change.
     */
    public static String Date(long ticks) {
        return new SimpleDateFormat("MM/dd/yyyy", Locale.US).format(new java.util.Date(ticks));
    }

    public static String Time(long ticks) {
        return new SimpleDateFormat("HH:mm:ss", Locale.US).format(new java.util.Date(ticks));
    }
}
