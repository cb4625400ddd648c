/*
 * Shows every image of one product in a vertical list, under a top panel titled with the product's
 * name. activity_create splits the product's comma-separated FldLink into links. For each link it
 * adds a square image view to clv1, as wide as the list, and mycode._loadimage fills it. Process
 * globals replace _selectedkala with an empty record, so it has to be set after that and before
 * this activity starts.
 */
package valvinix.mobile.valvinix;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;

import b4a.example3.customlistview;

public class act_imageslideshow extends B4AActivityBase {
    public static act_imageslideshow mostCurrent;
    public static BA processBA;
    // The product whose images are shown, set before the activity starts.
    public static mcode._adapterlistkala _selectedkala = null;
public cls_top_panel _toppanel = null;
public customlistview _clv1 = null;

    public static Class<?> getObject() {
        return act_imageslideshow.class;
    }

    public static String _process_globals() throws Exception {
        // A fresh empty record rather than null, so activity_create can read its fields even when
        // nothing was chosen.
        _selectedkala = new mcode._adapterlistkala();
        return "";
    }

public static String  _globals() throws Exception{
mostCurrent._toppanel = new valvinix.mobile.valvinix.cls_top_panel();
mostCurrent._clv1 = new customlistview();
return "";
}
public static String  _activity_create(boolean _firsttime) throws Exception{
String[] _links = null;
int _i = 0;
int _width = 0;
ImageViewWrapper _img = null;
mostCurrent._toppanel._initialize(mostCurrent.activityBA,mostCurrent._activity,getObject(),Common.True,Common.False,Common.True,_selectedkala.FldN_Kala);
mostCurrent._toppanel._getbodypanel().LoadLayout("L_ImageSlideShow",mostCurrent.activityBA);
// Every picture of the product, one under the other, each as wide as the list.
_width = mostCurrent._clv1._asview().getWidth();
// For example, "a.jpg,b.jpg" gives two links and so two images.
_links = Common.Regex.Split(",",_selectedkala.FldLink);
for (_i = 0; _i <= _links.length-1; _i++) {
_img = new ImageViewWrapper();
_img.Initialize(mostCurrent.activityBA,"");
// Height equals width, so each image is square, for example 1080 by 1080.
_img.SetLayout((int) (0),(int) (0),_width,_width);
mycode._loadimage(mostCurrent.activityBA,_links[_i],_img);
// The link itself is stored as the item's value.
mostCurrent._clv1._add((B4XViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), (Object)(_img.getObject()))),(Object)(_links[_i]));
}
return "";
}
public static String  _activity_resume() throws Exception{
mostCurrent._toppanel._refresh();
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
}
