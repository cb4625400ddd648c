// Stand-in for the B4A Canvas library; only its Bitmap wrapper is used.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;

import java.io.OutputStream;

import anywheresoftware.b4a.AbsObjectWrapper;

public class CanvasWrapper {
    public static class BitmapWrapper extends AbsObjectWrapper<Bitmap> {
        public void WriteToStream(OutputStream out, int quality, Bitmap.CompressFormat format) {
            getObject().compress(format, quality, out);
        }
    }
}
