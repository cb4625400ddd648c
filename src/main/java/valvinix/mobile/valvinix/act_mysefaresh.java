/*
 * Shows the user's orders, one row each, under a top panel with a fixed title. activity_create
 * only queues the request to service_conection. The list is drawn later, when _createlistview
 * walks mcode._orderlist. Each row is a cls_recmysefaresh that fills its own panel from one order
 * record and reports its height with margin.
 */
package valvinix.mobile.valvinix;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;

import b4a.example3.customlistview;

public class act_mysefaresh extends B4AActivityBase {
public static act_mysefaresh mostCurrent;
public static BA processBA;
public cls_top_panel _toppanel = null;
public customlistview _clv1 = null;

public static Class<?> getObject() {
return act_mysefaresh.class;
}
public static String  _process_globals() throws Exception{
return "";
}
public static String  _globals() throws Exception{
mostCurrent._toppanel = new cls_top_panel();
mostCurrent._clv1 = new customlistview();
return "";
}
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._toppanel._initialize(mostCurrent.activityBA,mostCurrent._activity,getObject(),Common.True,Common.False,Common.True,"\u0633\u0641\u0627\u0631\u0634\u0627\u062a \u0645\u0646");
mostCurrent._toppanel._getbodypanel().LoadLayout("L_MySefaresh",mostCurrent.activityBA);
// The orders of the registered mobile (mcode._mobile) come back in mcode._orderlist through CreateListView.
Common.CallSubDelayed(processBA,(Object)(service_conection.getObject()),"GetSefaresh");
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
cls_recmysefaresh _row = null;
int _i = 0;
// Clearing first means a second answer replaces the rows rather than adding the orders twice.
mostCurrent._clv1._clear();
for (_i = 0; _i <= mcode._orderlist.getSize()-1; _i++) {
_row = new cls_recmysefaresh();
_row._initialize(mostCurrent.activityBA);
_row._show_data((mcode._adapterlistsefaresh)(mcode._orderlist.Get(_i)));
mostCurrent._clv1._add((B4XViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), (Object)(_row._getbkpanel().getObject()))),(Object)(_row));
// The row just added is at index size-1; it takes the row's height including its margin.
mostCurrent._clv1._resizeitem((int) (mostCurrent._clv1._getsize()-1),_row._getbkheightwithmargin());
}
return "";
}
}
