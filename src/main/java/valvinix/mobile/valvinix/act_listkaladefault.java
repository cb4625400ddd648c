/*
 * Lists the products of the group held in _groupitem, under a top panel titled with the group's
 * name. activity_create uses a cls_kalagrouprow only for its query rule. It appends a visibility
 * filter and a newest-first order to that query and queues GetKala on service_conection with the
 * result. When the answer arrives, _createlistview draws one card per product in mcode._kalalist.
 */
package valvinix.mobile.valvinix;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import b4a.example3.customlistview;

public class act_listkaladefault extends B4AActivityBase {
    public static act_listkaladefault mostCurrent;
    public static BA processBA;
    // The group whose products are listed, set before the activity starts.
    public static mcode._adapterlistgroohkala _groupitem = null;
public cls_top_panel _toppanel = null;
public customlistview _clv1 = null;

    public static Class<?> getObject() {
        return act_listkaladefault.class;
    }

    public static String _process_globals() throws Exception {
        _groupitem = new mcode._adapterlistgroohkala();
        return "";
    }

public static String  _globals() throws Exception{
mostCurrent._toppanel = new valvinix.mobile.valvinix.cls_top_panel();
mostCurrent._clv1 = new customlistview();
return "";
}
public static String  _activity_create(boolean _firsttime) throws Exception{
cls_kalagrouprow _grouprow = null;
mostCurrent._toppanel._initialize(mostCurrent.activityBA,mostCurrent._activity,getObject(),Common.True,Common.True,Common.True,_groupitem.FldN_S_GroohKala);
mostCurrent._toppanel._getbodypanel().LoadLayout("L_ListKalaDefault",mostCurrent.activityBA);
// The group's query is built by the home row's own rule; the answer comes back to CreateListView.
_grouprow = new cls_kalagrouprow();
// Only groupItem is set; the row is neither initialized nor added to any list here.
_grouprow.groupItem = _groupitem;
// Set before the request is queued, since GetKala runs only after this sub returns.
mcode._tempcode = "Kala";
// The added text starts with a space and "And", so it extends the row's own condition, for example
// "... And FldShow = 'True' Order by FldDate Desc ".
Common.CallSubDelayed2(processBA,(Object)(service_conection.getObject()),"GetKala",(Object)(_grouprow._load_query_bytype()+" And FldShow = 'True' Order by FldDate Desc "));
return "";
}
public static String  _activity_resume() throws Exception{
mostCurrent._toppanel._refresh();
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _createlistview() throws Exception{
// Draws the cards from mcode._kalalist as it is when the service calls this sub.
mycode._showkalacards(mostCurrent.activityBA,mostCurrent._clv1,mcode._kalalist);
return "";
}
}
