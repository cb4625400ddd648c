// Stand-in for the B4A message box bookkeeping: the open dialogs are dismissed when the activity pauses.
package anywheresoftware.b4a;

import android.app.Dialog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class Msgbox {
    public static boolean isDismissing;
    private static final ArrayList<WeakReference<Dialog>> dialogs = new ArrayList<>();

    /** Remembers a shown dialog so that dismiss closes it. */
    public static void trackDialog(Dialog dialog) {
        dialogs.add(new WeakReference<>(dialog));
    }

    public static void dismiss(boolean includeToasts) {
        isDismissing = true;
        for (WeakReference<Dialog> ref : dialogs) {
            Dialog d = ref.get();
            if (d != null && d.isShowing()) d.dismiss();
        }
        dialogs.clear();
    }
}
