// Stand-in for the Hitex LayoutView library: a horizontal list whose items come from the module's events:
// <event>_getitemcount, then per new holder <event>_oncreateviewholder(panel, viewType) and per item
// <event>_onbindviewholder(panel, position). With RTL the first item is at the right.
package wir.hitex.recycler;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import java.util.ArrayList;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;

public class Hitex_LayoutView extends ViewWrapper<HorizontalScrollView> {
    private BA ba;
    private String eventName;
    private boolean rtl;
    private LinearLayout row;
    private final ArrayList<PanelWrapper> holders = new ArrayList<>();

    public Builder Initializer(BA ba, String eventName) {
        this.ba = ba;
        this.eventName = eventName;
        return new Builder();
    }

    public class Builder {
        public Builder ListView() {
            return this;
        }

        public Builder Horizontal() {
            return this;
        }

        public Builder RTL() {
            rtl = true;
            return this;
        }

        public Hitex_LayoutView Build() {
            HorizontalScrollView sv = new HorizontalScrollView(ba.context);
            row = new LinearLayout(ba.context);
            // a short row fills the view and, with RTL, starts at its right edge
            sv.setFillViewport(true);
            row.setGravity(rtl ? Gravity.RIGHT : Gravity.LEFT);
            sv.addView(row, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            // keeps the first item (the right end) in view when the row grows
            if (rtl) row.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> {
                if (r - l != or - ol) sv.scrollTo(r - l, 0);
            });
            setObject(sv);
            return Hitex_LayoutView.this;
        }
    }

    public void Show() {
        notifyDataSetChanged();
    }

    /** Makes a holder for each new position, drops the extra ones, then binds every position. */
    public void notifyDataSetChanged() {
        Object n = ba.raiseEvent(this, eventName + "_getitemcount");
        int count = n == null ? 0 : (int) BA.ObjectToNumber(n);
        while (holders.size() > count) row.removeView(holders.remove(holders.size() - 1).getObject());
        while (holders.size() < count) {
            PanelWrapper holder = new PanelWrapper();
            holder.setObject(new BALayout(ba.context));
            row.addView(holder.getObject(), rtl ? 0 : row.getChildCount(), new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            holders.add(holder);
            ba.raiseEvent(this, eventName + "_oncreateviewholder", holder, 0);
        }
        for (int i = 0; i < count; i++) ba.raiseEvent(this, eventName + "_onbindviewholder", holders.get(i), i);
    }
}
