// Stand-in for the HitexPhotoView library: an ImageView; the zoom settings are kept as values.
package ir.photo.view;

import android.widget.ImageView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

public class HitexPhotoView extends ViewWrapper<ImageView> {
    private boolean zoomable;
    private float minimumScale, mediumScale, maximumScale;

    public void Initialize(BA ba, String eventName) {
        setObject(new ImageView(ba.context));
    }

    public void setZoomable(boolean zoomable) {
        this.zoomable = zoomable;
    }

    public void SetScaleLevels(float minimum, float medium, float maximum) {
        minimumScale = minimum;
        mediumScale = medium;
        maximumScale = maximum;
    }
}
