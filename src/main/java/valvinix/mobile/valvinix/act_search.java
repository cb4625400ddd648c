/*
 * Searches products by name. The search button sends a SQL text to GetKalaSearch on
 * service_conection, and the results come back in mcode._kalalist, from which CreateListView
 * builds one cls_recsearchitem row per product. mcode._tempcode is set to Search before the
 * request is queued. Opening and resuming the screen load nothing, so the list stays empty until a
 * search is made.
 */
package valvinix.mobile.valvinix;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;

import b4a.example3.customlistview;

public class act_search extends B4AActivityBase {
    public static act_search mostCurrent;
    public static BA processBA;
public cls_top_panel _toppanel = null;
public customlistview _clv1 = null;
public EditTextWrapper _txtsearch = null;
public ButtonWrapper _btnsearch = null;

    public static Class<?> getObject() {
        return act_search.class;
    }

    public static String _process_globals() throws Exception {
        return "";
    }

public static String  _globals() throws Exception{
mostCurrent._toppanel = new valvinix.mobile.valvinix.cls_top_panel();
mostCurrent._clv1 = new customlistview();
mostCurrent._txtsearch = new EditTextWrapper();
mostCurrent._btnsearch = new ButtonWrapper();
return "";
}
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._toppanel._initialize(mostCurrent.activityBA,mostCurrent._activity,getObject(),Common.True,Common.False,Common.True,"جستجوی کالا");
mostCurrent._toppanel._getbodypanel().LoadLayout("L_Search",mostCurrent.activityBA);
return "";
}
public static String  _activity_resume() throws Exception{
mostCurrent._toppanel._refresh();
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
// Asks the server for the shown products whose name holds the text; the answer comes back to CreateListView.
public static String  _btnsearch_click() throws Exception{
// Set before queuing, since CallSubDelayed runs GetKalaSearch later; any code reading _tempcode by
// then sees Search.
mcode._tempcode = "Search";
// Single quotes in the typed text are doubled so they stay inside the N'...' literal: O'Neil
// becomes O''Neil. Like with % on both sides means empty text matches every shown product, and
// results come newest first by FldDate.
Common.CallSubDelayed2(processBA,(Object)(service_conection.getObject()),"GetKalaSearch",(Object)("Select * From TblKala Where FldN_Kala Like N'%"+mostCurrent._txtsearch.getText().replace("'","''")+"%' And FldShow = 'True' Order by FldDate Desc "));
return "";
}
public static String  _createlistview() throws Exception{
int _i = 0;
cls_recsearchitem _rec = null;
// Cleared first so each search replaces the previous results.
mostCurrent._clv1._clear();
for (_i = 0; _i <= mcode._kalalist.getSize()-1; _i++) {
_rec = new cls_recsearchitem();
_rec._initialize(mostCurrent.activityBA);
_rec._show_data((mcode._adapterlistkala)(mcode._kalalist.Get(_i)));
mostCurrent._clv1._add((B4XViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), (Object)(_rec._getpanel().getObject()))),(Object)(_rec));
// The item just added is the last one, so its index is size - 1; it is resized to the row's own
// background height.
mostCurrent._clv1._resizeitem((int) (mostCurrent._clv1._getsize()-1),_rec._getbkheight());
}
return "";
}
}
