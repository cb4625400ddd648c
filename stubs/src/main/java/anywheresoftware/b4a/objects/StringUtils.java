// Stand-in for the B4A StringUtils library: the height of a text laid out at a TextView's width, and
// a text encoded as a form value.
package anywheresoftware.b4a.objects;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import android.text.StaticLayout;
import android.widget.TextView;

public class StringUtils {
    public int MeasureMultilineTextHeight(TextView view, CharSequence text) {
        int width = view.getLayoutParams() != null && view.getLayoutParams().width >= 0
                ? view.getLayoutParams().width : view.getWidth();
        width = Math.max(1, width - view.getPaddingLeft() - view.getPaddingRight());
        return StaticLayout.Builder.obtain(text, 0, text.length(), view.getPaint(), width)
                .setLineSpacing(view.getLineSpacingExtra(), view.getLineSpacingMultiplier())
                .setIncludePad(view.getIncludeFontPadding()).setUseLineSpacingFromFallbacks(view.isFallbackLineSpacing())
                .build().getHeight();
    }

    public String EncodeUrl(String text, String charset) throws UnsupportedEncodingException {
        return URLEncoder.encode(text, charset);
    }
}
