// Stand-in for the B4X cross-platform view (B4XView), with its XUI helper and font type.
package anywheresoftware.b4a.objects;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;

public class B4XViewWrapper extends ViewWrapper<View> {
    public String getText() {
        return ((TextView) getObject()).getText().toString();
    }

    public void setText(CharSequence text) {
        ((TextView) getObject()).setText(text);
    }

    public void setTextColor(int color) {
        ((TextView) getObject()).setTextColor(color);
    }

    public B4XFont getFont() {
        TextView tv = (TextView) getObject();
        return new B4XFont(tv.getTypeface(), tv.getTextSize());
    }

    /** A typeface with a text size in pixels. */
    public static class B4XFont {
        public final Typeface typeface;
        public final float sizePixels;

        public B4XFont(Typeface typeface, float sizePixels) {
            this.typeface = typeface;
            this.sizePixels = sizePixels;
        }
    }

    public static class XUI {
        public static final int DialogResponse_Positive = DialogInterface.BUTTON_POSITIVE;

        /** Shows an OK message box; OK raises msgbox_result(DialogResponse_Positive) with the returned dialog as sender. */
        public Object MsgboxAsync(BA ba, CharSequence message, CharSequence title) {
            AlertDialog[] dialog = new AlertDialog[1];
            dialog[0] = new AlertDialog.Builder(ba.context).setTitle(title).setMessage(message)
                    .setPositiveButton("OK", (d, which) -> ba.raiseEvent(dialog[0], "msgbox_result", DialogResponse_Positive))
                    .create();
            dialog[0].show();
            Msgbox.trackDialog(dialog[0]);
            return dialog[0];
        }
    }
}
