/*
 * Lists the user's support tickets. Activity_create sets up the panel and the layout, then queues
 * GetTicket on service_conection; CreateListView later rebuilds clv1 from mcode._ticketlist with
 * one cls_recmyticket row each. Resume refreshes only the top panel and does not fetch again, so
 * the list shows what was loaded when the screen was created.
 */
package valvinix.mobile.valvinix;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;

import b4a.example3.customlistview;

public class act_ticketlist extends B4AActivityBase {
    public static act_ticketlist mostCurrent;
    public static BA processBA;
public cls_top_panel _toppanel = null;
public customlistview _clv1 = null;

    public static Class<?> getObject() {
        return act_ticketlist.class;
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
mostCurrent._toppanel._initialize(mostCurrent.activityBA,mostCurrent._activity,getObject(),Common.True,Common.False,Common.True,BA.ObjectToString("تیکت های من"));
mostCurrent._toppanel._getbodypanel().LoadLayout("L_TicketList",mostCurrent.activityBA);
// The user's tickets come back in mcode's ticketlist and the service then calls CreateListView.
Common.CallSubDelayed(processBA,(Object)(service_conection.getObject()),"GetTicket");
return "";
}
public static String  _activity_resume() throws Exception{
mostCurrent._toppanel._refresh();
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * One cls_recmyticket row per ticket of ticketlist, in the server's order (newest first), each
 * item as tall as its row after show_data.
 */
public static String  _createlistview() throws Exception{
cls_recmyticket _row = null;
int _i = 0;
// Cleared first so a second call replaces the rows instead of adding to them.
mostCurrent._clv1._clear();
{
final int step3 = 1;
// The bound is read once before the loop; with an empty ticketlist it is -1 and no row is added.
final int limit3 = (int) (mcode._ticketlist.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit3 ;_i = _i + step3 ) {
_row = new cls_recmyticket();
_row._initialize(mostCurrent.activityBA);
_row._show_data((mcode._adapterlistticket)(mcode._ticketlist.Get(_i)));
mostCurrent._clv1._add((B4XViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), (Object)(_row._getbkpanel().getObject()))),(Object)(_row));
// The new item is always the last one, so its index is size - 1.
mostCurrent._clv1._resizeitem((int) (mostCurrent._clv1._getsize()-1),_row._getbkheightwithmargin());
 }
};
return "";
}
}
