// Stand-in for the B4A view wrapper: Left/Top/Width/Height are the view's BALayout params, in pixels.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BALayout;

public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
    public static int lastId;

    private ViewGroup.LayoutParams params() {
        View v = getObject();
        if (v.getLayoutParams() == null)
            v.setLayoutParams(new BALayout.LayoutParams(0, 0, ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        return v.getLayoutParams();
    }

    public int getLeft() {
        return params() instanceof BALayout.LayoutParams lp ? lp.left : getObject().getLeft();
    }

    public void setLeft(int left) {
        if (params() instanceof BALayout.LayoutParams lp) lp.left = left;
        getObject().requestLayout();
    }

    public int getTop() {
        return params() instanceof BALayout.LayoutParams lp ? lp.top : getObject().getTop();
    }

    public void setTop(int top) {
        if (params() instanceof BALayout.LayoutParams lp) lp.top = top;
        getObject().requestLayout();
    }

    public int getWidth() {
        int w = params().width;
        return w >= 0 ? w : getObject().getWidth();
    }

    public void setWidth(int width) {
        params().width = width;
        getObject().requestLayout();
    }

    public int getHeight() {
        int h = params().height;
        return h >= 0 ? h : getObject().getHeight();
    }

    public void setHeight(int height) {
        params().height = height;
        getObject().requestLayout();
    }

    public void SetLayout(int left, int top, int width, int height) {
        setLeft(left);
        setTop(top);
        setWidth(width);
        setHeight(height);
    }

    public void setVisible(boolean visible) {
        getObject().setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setEnabled(boolean enabled) {
        getObject().setEnabled(enabled);
    }

    public void setColor(int color) {
        getObject().setBackgroundColor(color);
    }

    public Object getTag() {
        return getObject().getTag();
    }

    public void setTag(Object tag) {
        getObject().setTag(tag);
    }

    /** Removes the view from its parent; it keeps its layout params. */
    public void RemoveView() {
        if (getObject().getParent() instanceof ViewGroup parent) parent.removeView(getObject());
    }
}
