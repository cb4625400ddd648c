/*
 * First step of registration: the user enters a mobile number and presses send. The click stores
 * the number in mcode._mobile, queues SendMobile on service_conection, opens act_regcode and
 * finishes this screen, without waiting for the server's answer.
 */
package valvinix.mobile.valvinix;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;

public class act_regmobile extends B4AActivityBase {
    public static act_regmobile mostCurrent;
    public static BA processBA;
public Common __c = null;
public cls_top_panel _toppanel = null;
public EditTextWrapper _txt_mobile = null;
public ButtonWrapper _btn_send = null;

    public static Class<?> getObject() {
        return act_regmobile.class;
    }

public static String  _process_globals() throws Exception{
return "";
}
public static String  _globals() throws Exception{
mostCurrent._toppanel = new valvinix.mobile.valvinix.cls_top_panel();
mostCurrent._txt_mobile = new EditTextWrapper();
mostCurrent._btn_send = new ButtonWrapper();
return "";
}
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._toppanel._initialize(mostCurrent.activityBA,mostCurrent._activity,getObject(),Common.True,Common.False,Common.True,BA.ObjectToString("\u0648\u0631\u0648\u062f \u0628\u0647 \u062d\u0633\u0627\u0628"));
mostCurrent._toppanel._getbodypanel().LoadLayout("L_RegMobile",mostCurrent.activityBA);
return "";
}
public static String  _activity_resume() throws Exception{
mostCurrent._toppanel._refresh();
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
// The number is kept with Persian digits turned into ASCII ones; the code screen sends it again
// with the code.
public static String  _btn_send_click() throws Exception{
// SendMobile gets no argument, so the number reaches it through mcode._mobile, which must be set
// before the request is queued.
mcode._mobile = mcode._convertpersiandigits(mostCurrent.activityBA,mostCurrent._txt_mobile.getText().trim());
Common.CallSubDelayed(processBA,(Object)(service_conection.getObject()),"SendMobile");
Common.StartActivity(processBA,(Object)(act_regcode.getObject()));
// Finishing keeps this screen out of the back stack, so Back from the code screen does not return
// here.
mostCurrent._activity.Finish();
return "";
}
}
