// Stand-in for the runtime's Colors constants: Android color ints.
package anywheresoftware.b4a.keywords.constants;

import android.graphics.Color;

public class Colors {
    public static final int Green = Color.GREEN;
    public static final int Red = Color.RED;
    public static final int White = Color.WHITE;
    public static final int Black = Color.BLACK;
    public static final int LightGray = Color.LTGRAY;

    public static int RGB(int r, int g, int b) {
        return Color.rgb(r, g, b);
    }

    public static int ARGB(int a, int r, int g, int b) {
        return Color.argb(a, r, g, b);
    }
}
