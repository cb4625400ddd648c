// Stand-in for the B4X canvas; only text measuring is used.
package anywheresoftware.b4a.objects;

import android.graphics.Paint;
import android.graphics.Rect;

public class B4XCanvas {
    private B4XViewWrapper view;

    public void Initialize(B4XViewWrapper view) {
        this.view = view;
    }

    /** The text's advance width and its bounds' top/bottom, drawn with font. */
    public B4XRect MeasureText(String text, B4XViewWrapper.B4XFont font) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTypeface(font.typeface);
        paint.setTextSize(font.sizePixels);
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        return new B4XRect(0, bounds.top, paint.measureText(text), bounds.bottom);
    }

    public static class B4XRect {
        public float left, top, right, bottom;

        public B4XRect(float left, float top, float right, float bottom) {
            this.left = left;
            this.top = top;
            this.right = right;
            this.bottom = bottom;
        }

        public float getWidth() {
            return right - left;
        }
    }
}
