// Stand-in for the runtime's Phone library: keeping the screen on, and a browser intent.
package anywheresoftware.b4a.phone;

import android.content.Intent;
import android.net.Uri;
import android.view.WindowManager;

import anywheresoftware.b4a.BA;

public class Phone {
    public static class PhoneWakeState {
        // Keeps the screen of the current activity on (and so bright) while it is shown.
        public static void KeepAlive(BA ba, boolean brightScreen) {
            // brightScreen is ignored here; B4A lets the screen dim when it is false.
            ba.getActivityBA().activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    public static class PhoneIntents {
        public static Intent OpenBrowser(String url) {
            return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        }
    }
}
