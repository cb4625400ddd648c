// Stand-in for the B4A Activity object: wraps the activity's root BALayout (ba.vg).
package anywheresoftware.b4a.objects;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ActivityWrapper extends ViewWrapper<BALayout> {
    private BA ba;

    public ActivityWrapper() {
    }

    public ActivityWrapper(BA ba, String eventName) {
        reinitializeForShell(ba, eventName);
    }

    public void reinitializeForShell(BA ba, String eventName) {
        this.ba = ba;
        setObject(ba.vg);
    }

    public void LoadLayout(String layoutName, BA ba) throws Exception {
        LayoutLoader.load(ba, getObject(), layoutName);
    }

    public void AddView(View view, int left, int top, int width, int height) {
        getObject().addView(view, new BALayout.LayoutParams(left, top, width, height));
    }

    public void Finish() {
        ba.activity.finish();
    }
}
