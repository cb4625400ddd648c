// Stand-in for the B4X CustomListView class: a vertical scrolling list of panels; a click on an item
// raises <eventname>_itemclick(index, value).
package b4a.example3;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.StringUtils;

public class customlistview {
    private BA ba;
    private String eventName;
    private ViewGroup base;
    private ScrollView sv;
    private BALayout content;
    private final ArrayList<View> items = new ArrayList<>();
    private final ArrayList<View> panels = new ArrayList<>();
    private final ArrayList<Object> values = new ArrayList<>();

    /** Made in code: add _asview() to a panel. The layout loader calls this and then _designercreateview. */
    public String _initialize(BA ba, Object callback, String eventName) {
        this.ba = ba;
        this.eventName = eventName;
        content = new BALayout(ba.context);
        sv = new ScrollView(ba.context);
        sv.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        base = new BALayout(ba.context);
        base.addView(sv, new BALayout.LayoutParams(0, 0, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return "";
    }

    /** From a layout: the list fills the placeholder view, which becomes its base. */
    public String _designercreateview(Object placeholder) {
        base.removeView(sv);
        base = (ViewGroup) placeholder;
        base.addView(sv, new BALayout.LayoutParams(0, 0, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return "";
    }

    public B4XViewWrapper _asview() {
        return AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), base);
    }

    /** Adds the panel as the last item, as high as the panel. */
    public String _add(B4XViewWrapper pnl, Object value) {
        View p = pnl.getObject();
        int height = pnl.getHeight();
        if (!(p.getLayoutParams() instanceof BALayout.LayoutParams))
            p.setLayoutParams(new BALayout.LayoutParams(0, 0, _asview().getWidth(), height));
        BALayout item = new BALayout(ba.context);
        item.addView(p);
        item.setOnClickListener(v -> {
            int index = items.indexOf(v);
            ba.raiseEvent(this, eventName + "_itemclick", index, values.get(index));
        });
        content.addView(item, new BALayout.LayoutParams(0, 0, _asview().getWidth(), height));
        items.add(item);
        panels.add(p);
        values.add(value);
        arrange();
        return "";
    }

    /** Adds a label with the text as the last item, as high as the wrapped text. */
    public String _addtextitem(Object text, Object value) {
        TextView label = new TextView(ba.context);
        int pad = Math.round(10 * BALayout.getDeviceScale());
        label.setPadding(pad, pad, pad, pad);
        label.setLayoutParams(new BALayout.LayoutParams(0, 0, _asview().getWidth(), 0));
        label.setText(BA.ObjectToCharSequence(text));
        label.getLayoutParams().height = new StringUtils().MeasureMultilineTextHeight(label, label.getText()) + 2 * pad;
        return _add(AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), label), value);
    }

    public String _resizeitem(int index, int height) {
        items.get(index).getLayoutParams().height = height;
        arrange();
        return "";
    }

    /**
     * Items are stacked edge to edge, each top being the sum of the heights above it (heights 100
     * and 60 give tops 0 and 100); the B4X CustomListView leaves a divider between items.
     */
    private void arrange() {
        int top = 0;
        for (View item : items) {
            BALayout.LayoutParams lp = (BALayout.LayoutParams) item.getLayoutParams();
            lp.top = top;
            top += lp.height;
        }
        content.requestLayout();
    }

    public String _clear() {
        content.removeAllViews();
        for (View p : panels) if (p.getParent() instanceof ViewGroup item) item.removeView(p);
        items.clear();
        panels.clear();
        values.clear();
        return "";
    }

    public int _getsize() {
        return items.size();
    }

    public Object _getvalue(int index) {
        return values.get(index);
    }

    public B4XViewWrapper _getpanel(int index) {
        return AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), panels.get(index));
    }
}
