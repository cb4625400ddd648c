// Stand-in for the B4A SlidingMenu library: a menu panel over the activity's root layout, shown and hidden.
package anywheresoftware.b4a.objects;

import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class SlidingMenuWrapper extends AbsObjectWrapper<BALayout> {
    public final int LEFT = 0, RIGHT = 1;
    private final PanelWrapper menu = new PanelWrapper();
    private ConcreteViewWrapper root;
    private int mode = LEFT, behindOffset;

    /** The menu starts hidden, as large as the activity's root layout. */
    public void Initialize(BA ba, String eventName) {
        root = AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), ba.vg);
        setObject(new BALayout(ba.context));
        getObject().setVisibility(View.GONE);
        ba.vg.addView(getObject(), new BALayout.LayoutParams(0, 0, root.getWidth(), root.getHeight()));
        menu.setObject(getObject());
    }

    public PanelWrapper getMenu() {
        return menu;
    }

    public void setMode(int mode) {
        this.mode = mode;
        place();
    }

    /** The part of the activity left uncovered beside the menu. */
    public void setBehindOffset(int offset) {
        behindOffset = offset;
        place();
    }

    private void place() {
        menu.SetLayout(mode == RIGHT ? behindOffset : 0, 0, root.getWidth() - behindOffset, root.getHeight());
    }

    /**
     * The menu appears at once in this stub; the SlidingMenu library slides it in.
     */
    public void ShowSecondaryMenu() {
        getObject().bringToFront();
        getObject().setVisibility(View.VISIBLE);
    }

    public void HideMenus() {
        getObject().setVisibility(View.GONE);
    }
}
