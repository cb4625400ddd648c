// Stand-in for the RatingBar library: wraps android.widget.RatingBar (its Changed event is wired by the layout loader).
package flm.b4a.ratingbar;

import anywheresoftware.b4a.objects.ViewWrapper;

public class RatingBar extends ViewWrapper<android.widget.RatingBar> {
    public void setRating(float rating) {
        getObject().setRating(rating);
    }
}
