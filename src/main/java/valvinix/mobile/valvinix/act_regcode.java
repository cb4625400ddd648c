/*
 * Second step of registration: the user types the code the server sent and presses send.
 * _btn_send_click passes the text to service_conection's SendCodeRegister. The answer comes back
 * later as a call to _nextpage or to _errorpage.
 */
package valvinix.mobile.valvinix;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;

public class act_regcode extends B4AActivityBase {
    public static act_regcode mostCurrent;
    public static BA processBA;
public Common __c = null;
public cls_top_panel _toppanel = null;
public EditTextWrapper _txt_code = null;
public ButtonWrapper _btn_send = null;

    public static Class<?> getObject() {
        return act_regcode.class;
    }

public static String  _process_globals() throws Exception{
return "";
}
public static String  _globals() throws Exception{
mostCurrent._toppanel = new valvinix.mobile.valvinix.cls_top_panel();
mostCurrent._txt_code = new EditTextWrapper();
mostCurrent._btn_send = new ButtonWrapper();
return "";
}
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._toppanel._initialize(mostCurrent.activityBA,mostCurrent._activity,getObject(),Common.True,Common.False,Common.True,BA.ObjectToString("\u06a9\u062f \u0641\u0639\u0627\u0644\u0633\u0627\u0632\u06cc"));
mostCurrent._toppanel._getbodypanel().LoadLayout("L_RegCode",mostCurrent.activityBA);
return "";
}
public static String  _activity_resume() throws Exception{
mostCurrent._toppanel._refresh();
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _btn_send_click() throws Exception{
// The code is sent as typed, with no trimming or digit conversion, unlike the mobile number on the
// previous screen.
Common.CallSubDelayed2(processBA,(Object)(service_conection.getObject()),"SendCodeRegister",(Object)(mostCurrent._txt_code.getText()));
return "";
}
// The server took the code: on to the name and address.
public static String  _nextpage() throws Exception{
Common.StartActivity(processBA,(Object)(act_regusername.getObject()));
// Finishing after StartActivity keeps this screen out of the back stack, so Back from the name
// screen does not return here.
mostCurrent._activity.Finish();
return "";
}
// A wrong code: the field is emptied for another try.
public static String  _errorpage() throws Exception{
// Only the field is emptied; no new request is sent until the user presses send again.
mostCurrent._txt_code.setText(BA.ObjectToCharSequence(""));
return "";
}
}
