/*
 * Last step of registration: the user confirms or types a name and address. activity_create fills
 * both fields from mcode._nameaddress. On send, the two texts go to service_conection's
 * SendNameRegister as one array. When the server answers with _nextpage, the name is written to
 * TblSetting, SendToken is queued and the screen closes.
 */
package valvinix.mobile.valvinix;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.collections.List;

public class act_regusername extends B4AActivityBase {
    public static act_regusername mostCurrent;
    public static BA processBA;
public Common __c = null;
public cls_top_panel _toppanel = null;
public EditTextWrapper _txt_name = null;
public EditTextWrapper _txt_address = null;
public ButtonWrapper _btn_send = null;

    public static Class<?> getObject() {
        return act_regusername.class;
    }

public static String  _process_globals() throws Exception{
return "";
}
public static String  _globals() throws Exception{
mostCurrent._toppanel = new valvinix.mobile.valvinix.cls_top_panel();
mostCurrent._txt_name = new EditTextWrapper();
mostCurrent._txt_address = new EditTextWrapper();
mostCurrent._btn_send = new ButtonWrapper();
return "";
}
// For a customer the server already knew, the code answer left "name,address" in pairarray;
// otherwise both entries are "".
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._toppanel._initialize(mostCurrent.activityBA,mostCurrent._activity,getObject(),Common.True,Common.False,Common.True,BA.ObjectToString("\u062b\u0628\u062a \u0646\u0627\u0645"));
mostCurrent._toppanel._getbodypanel().LoadLayout("L_RegUserName",mostCurrent.activityBA);
// Index 0 is the name and index 1 the address, so mcode._nameaddress needs at least two entries or
// this line throws.
mostCurrent._txt_name.setText(BA.ObjectToCharSequence(mcode._nameaddress[(int) (0)]));
mostCurrent._txt_address.setText(BA.ObjectToCharSequence(mcode._nameaddress[(int) (1)]));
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
String[] _nameandaddress = null;
// Name first, then address, the same order as mcode._nameaddress.
_nameandaddress = new String[]{mostCurrent._txt_name.getText(),mostCurrent._txt_address.getText()};
Common.CallSubDelayed2(processBA,(Object)(service_conection.getObject()),"SendNameRegister",(Object)(_nameandaddress));
return "";
}
// The server stored the customer: the name is kept for the side menu, the token is sent and the
// screen closes.
public static String  _nextpage() throws Exception{
List _args = null;
_args = new List();
_args.Initialize();
_args.Add((Object)(mostCurrent._txt_name.getText()));
// There is no WHERE clause, so FldName is set on every row of TblSetting; the ? takes the first
// item of args.
mcode._db.ExecNonQuery2("Update TblSetting Set FldName = ?",_args);
// Queued after the name is saved, and it runs only after this sub returns.
Common.CallSubDelayed(processBA,(Object)(service_conection.getObject()),"SendToken");
mostCurrent._activity.Finish();
return "";
}
}
