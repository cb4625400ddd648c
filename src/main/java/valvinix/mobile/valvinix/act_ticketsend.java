/*
 * Sends a support ticket. The button joins subject and text with a comma and queues SendTicket on
 * service_conection; the service later calls NextPage with the server's reply, which is shown as a
 * toast before the screen closes. Nothing is checked before sending, so empty fields are sent as
 * they are.
 */
package valvinix.mobile.valvinix;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;

public class act_ticketsend extends B4AActivityBase {
    public static act_ticketsend mostCurrent;
    public static BA processBA;
public cls_top_panel _toppanel = null;
public EditTextWrapper _txtsubject = null;
public EditTextWrapper _txtmatn = null;
public ButtonWrapper _btnsend = null;

    public static Class<?> getObject() {
        return act_ticketsend.class;
    }

    public static String _process_globals() throws Exception {
        return "";
    }

public static String  _globals() throws Exception{
mostCurrent._toppanel = new valvinix.mobile.valvinix.cls_top_panel();
mostCurrent._txtsubject = new EditTextWrapper();
mostCurrent._txtmatn = new EditTextWrapper();
mostCurrent._btnsend = new ButtonWrapper();
return "";
}
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._toppanel._initialize(mostCurrent.activityBA,mostCurrent._activity,getObject(),Common.True,Common.False,Common.True,BA.ObjectToString("ارسال تیکت"));
mostCurrent._toppanel._getbodypanel().LoadLayout("L_TicketSend",mostCurrent.activityBA);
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
 * The server reads the ticket as "subject,text" and splits it at the first comma, so a comma in
 * the subject moves the rest of it into the text.
 */
public static String  _btnsend_click() throws Exception{
// With both fields empty the message is a single comma.
Common.CallSubDelayed2(processBA,(Object)(service_conection.getObject()),"SendTicket",(Object)(mostCurrent._txtsubject.getText()+","+mostCurrent._txtmatn.getText()));
return "";
}
/**
 * Called by the service with the server's reply to SendTicket.
 */
public static String  _nextpage(String _s) throws Exception{
// True shows the toast for the long duration.
Common.ToastMessageShow(BA.ObjectToCharSequence(_s),Common.True);
// Finish runs whatever the reply text is, so the typed subject and text are not kept.
mostCurrent._activity.Finish();
return "";
}
}
