/*
 * Lists the discount of each order held in mcode._orderlist, with their sum as a last row.
 * Activity_create builds the top panel and the body layout, then queues GetSefaresh on
 * service_conection; CreateListView later rebuilds the rows from the shared order list. The screen
 * keeps no state of its own beyond its views.
 */
package valvinix.mobile.valvinix;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import b4a.example3.customlistview;

public class act_reptakhfifat extends B4AActivityBase {
public static act_reptakhfifat mostCurrent;
public static BA processBA;
public cls_top_panel _toppanel = null;
public customlistview _clv1 = null;

public static Class<?> getObject() {
return act_reptakhfifat.class;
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
mostCurrent._toppanel._initialize(mostCurrent.activityBA,mostCurrent._activity,getObject(),Common.True,Common.False,Common.True,"\u06af\u0632\u0627\u0631\u0634 \u062a\u062e\u0641\u06cc\u0641\u0627\u062a");
mostCurrent._toppanel._getbodypanel().LoadLayout("L_RepTakhfifat",mostCurrent.activityBA);
// The same order list as act_mysefaresh; service_conection calls this screen's CreateListView while
// act_mysefaresh is not running.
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
mcode._adapterlistsefaresh _item = null;
long _sum = 0L;
int _i = 0;
// Clearing first means a repeated call replaces the rows instead of appending to them.
mostCurrent._clv1._clear();
for (_i = 0; _i <= mcode._orderlist.getSize()-1; _i++) {
_item = (mcode._adapterlistsefaresh)(mcode._orderlist.Get(_i));
// Each takhfif is parsed as a double, added to a long and truncated at every step, so fractions
// are dropped per order: 1200.5 then 300.7 gives 1200, then 1500. A takhfif that is not a number
// makes parseDouble throw and stops the list.
_sum = (long) (_sum+Double.parseDouble(_item.takhfif));
// Each row carries its order item as value; the amount is formatted with no decimals and with
// grouping on.
mostCurrent._clv1._addtextitem((Object)("\u0641\u0627\u06a9\u062a\u0648\u0631 "+_item.FldShomareFaktor+" - "+_item.FldDate+Common.CRLF+"\u062a\u062e\u0641\u06cc\u0641 : "+Common.NumberFormat2(Double.parseDouble(_item.takhfif),0,0,0,Common.True)+" "+mcode._vahedpool),(Object)(_item));
}
// The sum row is added after the loop with an empty string as value, so it carries no order item;
// with an empty order list it is the only row and shows 0.
mostCurrent._clv1._addtextitem((Object)("\u062c\u0645\u0639 \u062a\u062e\u0641\u06cc\u0641\u0627\u062a : "+Common.NumberFormat2(_sum,0,0,0,Common.True)+" "+mcode._vahedpool),(Object)(""));
return "";
}
}
