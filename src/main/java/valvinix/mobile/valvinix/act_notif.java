/*
 * Shows the notices as plain text items under a top panel with a fixed title. activity_create only
 * queues the request to service_conection. _createlistview, called later, clears clv1 and adds one
 * text item for each entry of mcode._notiflist, with the record as the item's value.
 */
package valvinix.mobile.valvinix;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import b4a.example3.customlistview;

public class act_notif extends B4AActivityBase {
    public static act_notif mostCurrent;
    public static BA processBA;
public cls_top_panel _toppanel = null;
public customlistview _clv1 = null;

    public static Class<?> getObject() {
        return act_notif.class;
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
mostCurrent._toppanel._initialize(mostCurrent.activityBA,mostCurrent._activity,getObject(),Common.True,Common.False,Common.True,BA.ObjectToString("پیام ها"));
mostCurrent._toppanel._getbodypanel().LoadLayout("L_Notif",mostCurrent.activityBA);
// The notices come back in mcode's notiflist and the service then calls CreateListView.
Common.CallSubDelayed(processBA,(Object)(service_conection.getObject()),"GetNotif");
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
 * One text item per notice of notiflist, in the server's order (newest first): title, body,
 * then date and time.
 */
public static String  _createlistview() throws Exception{
mcode._adapterlistnotif _item = null;
int _i = 0;
// Clearing first means a repeated answer replaces the items rather than adding them twice.
mostCurrent._clv1._clear();
{
final int step3 = 1;
// Fixed before the loop starts; an empty notiflist gives -1, so no item is added.
final int limit3 = (int) (mcode._notiflist.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit3 ;_i = _i + step3 ) {
_item = (mcode._adapterlistnotif)(mcode._notiflist.Get(_i));
// For example, a notice with date D and time T shows "D T" on its third line.
mostCurrent._clv1._addtextitem((Object)(_item.FldTitle+Common.CRLF+_item.FldBody+Common.CRLF+_item.FldDate+" "+_item.FldTime),(Object)(_item));
 }
};
return "";
}
}
