/*
 * Lists the selected products as cards under a top panel with a fixed title. Nothing is requested
 * from a server: activity_create draws the cards at once, through _createlistview, from a list
 * stored on the device. A resume only refreshes the top panel.
 */
package valvinix.mobile.valvinix;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;

import b4a.example3.customlistview;

public class act_listkalamontakhab extends B4AActivityBase {
    public static act_listkalamontakhab mostCurrent;
    public static BA processBA;
public cls_top_panel _toppanel = null;
public customlistview _clv1 = null;

    public static Class<?> getObject() {
        return act_listkalamontakhab.class;
    }

    public static String _process_globals() throws Exception {
        return "";
    }

public static String  _globals() throws Exception{
mostCurrent._toppanel = new valvinix.mobile.valvinix.cls_top_panel();
mostCurrent._clv1 = new customlistview();
return "";
}
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._toppanel._initialize(mostCurrent.activityBA,mostCurrent._activity,getObject(),Common.True,Common.True,Common.True,"کالاهای منتخب");
mostCurrent._toppanel._getbodypanel().LoadLayout("L_ListKalaMontakhab",mostCurrent.activityBA);
// Called right after LoadLayout, since clv1 must have its view before any card is added.
_createlistview();
return "";
}
public static String  _activity_resume() throws Exception{
mostCurrent._toppanel._refresh();
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
// One product card per product of the list the splash saved as ListKalaMontakhab.
public static String  _createlistview() throws Exception{
List _items = null;
_items = mycode._loadlist(mostCurrent.activityBA,"ListKalaMontakhab");
// The same card drawing the group list screen uses, here fed from the stored list.
mycode._showkalacards(mostCurrent.activityBA,mostCurrent._clv1,_items);
return "";
}
}
