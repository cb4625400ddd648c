// Stand-in for the B4A Panel: a BALayout that layouts are loaded into and views are added to.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class PanelWrapper extends ViewWrapper<ViewGroup> {
    public void Initialize(BA ba, String eventName) {
        setObject(new BALayout(ba.context));
        LayoutLoader.wireEvents(ba, getObject(), this, eventName);
    }

    public void LoadLayout(String layoutName, BA ba) throws Exception {
        LayoutLoader.load(ba, getObject(), layoutName);
    }

    public void AddView(View view, int left, int top, int width, int height) {
        getObject().addView(view, new BALayout.LayoutParams(left, top, width, height));
    }
}
