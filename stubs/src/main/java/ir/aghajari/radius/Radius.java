// Stand-in for the Radius library: gives a view a rounded, bordered background and state text colours on Start().
package ir.aghajari.radius;

import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;
import android.widget.TextView;

import anywheresoftware.b4a.BA;

public class Radius {
    private View view;
    private int radius, backgroundColor, backgroundPressedColor, textColor, textEnabledColor, textPressedColor,
            strokeColor, strokeWidth;

    public void Initialize(View view, BA ba) {
        this.view = view;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public void setBackgroundColor(int color) {
        backgroundColor = color;
    }

    public void setBackgroundPressedColor(int color) {
        backgroundPressedColor = color;
    }

    public void setTextColor(int color) {
        textColor = color;
    }

    public void setTextEnabledColor(int color) {
        textEnabledColor = color;
    }

    public void setTextPressedColor(int color) {
        textPressedColor = color;
    }

    public void setStrokeColor(int color) {
        strokeColor = color;
    }

    public void setStrokeWidth(int width) {
        strokeWidth = width;
    }

    public void Start() {
        StateListDrawable background = new StateListDrawable();
        background.addState(new int[]{android.R.attr.state_pressed}, shape(backgroundPressedColor));
        background.addState(new int[0], shape(backgroundColor));
        view.setBackground(background);
        if (view instanceof TextView tv) tv.setTextColor(new ColorStateList(
                new int[][]{{android.R.attr.state_pressed}, {android.R.attr.state_enabled}, {}},
                new int[]{textPressedColor, textEnabledColor, textColor}));
    }

    private GradientDrawable shape(int color) {
        GradientDrawable d = new GradientDrawable();
        d.setColor(color);
        d.setCornerRadius(radius);
        d.setStroke(strokeWidth, strokeColor);
        return d;
    }
}
