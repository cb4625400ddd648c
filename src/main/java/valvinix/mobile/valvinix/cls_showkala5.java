/*
 * Builds a product comment form (text box, rating bar and send button) as a panel that a host
 * detaches through GetPanel and places itself. The text-change and rating events copy their values
 * into _adaptercomments. The send click runs a resumable state machine over that draft: it checks
 * the length and the registration flag, builds an INSERT statement and posts it to the AddComment
 * web service. It then waits for the job and, on success, asks act_showkala to run
 * Activity_Resume. _initialize must run first, because it loads the layout that binds the view
 * fields.
 */
package valvinix.mobile.valvinix;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import ir.aghajari.radius.Radius;

public class cls_showkala5 extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Creates the BA once per instance and loads the sub table once per class, since the static
     * htSubs is shared by all instances. It then runs class_globals, by reflection in shell mode
     * and as an event otherwise, which recreates every view field on each call.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "valvinix.mobile.valvinix.cls_showkala5");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", cls_showkala5.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlroot = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_bk = null;
/**
 * Draft comment that the events fill and the send step reads: Rate, CommentText and CommenterName,
 * all held as strings.
 */
public valvinix.mobile.valvinix.mcode._adapterlistcomments _adaptercomments = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtcomments = null;
public flm.b4a.ratingbar.RatingBar _ratingbar1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _btnsend = null;
public b4a.example.dateutils _dateutils = null;
public valvinix.mobile.valvinix.main _main = null;
public valvinix.mobile.valvinix.act_search _act_search = null;
public valvinix.mobile.valvinix.act_home _act_home = null;
public valvinix.mobile.valvinix.mcode _mcode = null;
public valvinix.mobile.valvinix.act_regmobile _act_regmobile = null;
public valvinix.mobile.valvinix.act_camera _act_camera = null;
public valvinix.mobile.valvinix.act_dastebandi _act_dastebandi = null;
public valvinix.mobile.valvinix.act_imageslideshow _act_imageslideshow = null;
public valvinix.mobile.valvinix.act_listkaladefault _act_listkaladefault = null;
public valvinix.mobile.valvinix.act_listkalamontakhab _act_listkalamontakhab = null;
public valvinix.mobile.valvinix.act_listkalastakhfifdar _act_listkalastakhfifdar = null;
public valvinix.mobile.valvinix.act_mysefaresh _act_mysefaresh = null;
public valvinix.mobile.valvinix.act_newaddress _act_newaddress = null;
public valvinix.mobile.valvinix.act_notif _act_notif = null;
public valvinix.mobile.valvinix.act_qavanin _act_qavanin = null;
public valvinix.mobile.valvinix.act_regcode _act_regcode = null;
public valvinix.mobile.valvinix.act_regusername _act_regusername = null;
public valvinix.mobile.valvinix.act_reptakhfifat _act_reptakhfifat = null;
public valvinix.mobile.valvinix.act_rizfactorshow _act_rizfactorshow = null;
public valvinix.mobile.valvinix.act_sabadkharid _act_sabadkharid = null;
public valvinix.mobile.valvinix.act_sabtfaktor _act_sabtfaktor = null;
public valvinix.mobile.valvinix.act_selectshobe _act_selectshobe = null;
public valvinix.mobile.valvinix.act_selpayment _act_selpayment = null;
public valvinix.mobile.valvinix.act_showkala _act_showkala = null;
public valvinix.mobile.valvinix.act_showmaindastebandi _act_showmaindastebandi = null;
public valvinix.mobile.valvinix.act_tamas _act_tamas = null;
public valvinix.mobile.valvinix.act_ticketlist _act_ticketlist = null;
public valvinix.mobile.valvinix.act_ticketsend _act_ticketsend = null;
public valvinix.mobile.valvinix.imagedownloader _imagedownloader = null;
public valvinix.mobile.valvinix.mycode _mycode = null;
public valvinix.mobile.valvinix.payment _payment = null;
public valvinix.mobile.valvinix.service_conection _service_conection = null;
public valvinix.mobile.valvinix.starter _starter = null;
public valvinix.mobile.valvinix.httputils2service _httputils2service = null;
/**
 * These wrappers start unbound; LoadLayout in _initialize attaches them to the views of the
 * layout.
 */
public String  _class_globals() throws Exception{
_pnlroot = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl_bk = new anywheresoftware.b4a.objects.PanelWrapper();
_adaptercomments = new valvinix.mobile.valvinix.mcode._adapterlistcomments();
_txtcomments = new anywheresoftware.b4a.objects.EditTextWrapper();
_ratingbar1 = new flm.b4a.ratingbar.RatingBar();
_btnsend = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
public String  _pnl_bk_click() throws Exception{
return "";
}
/**
 * Detaches _pnl_bk from its current parent, the layout loaded into _pnlroot, so the caller can add
 * it to its own container; a later call detaches it again from wherever it was placed.
 */
public anywheresoftware.b4a.objects.PanelWrapper  _getpanel() throws Exception{
_pnl_bk.RemoveView();
return _pnl_bk;
}
/**
 * Adds a 10 dip margin to the panel height; for example, a 200 px panel at density 2 gives 200 +
 * 20 = 220.
 */
public int  _getpanelheight() throws Exception{
return (int) (_pnl_bk.getHeight()+__c.DipToCurrent((int) (10)));
}
/**
 * Adds a 5 dip margin to the width, converted to pixels in the same way as the height.
 */
public int  _getpanelwidth() throws Exception{
return (int) (_pnl_bk.getWidth()+__c.DipToCurrent((int) (5)));
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
_pnlroot.Initialize(ba,"");
// _pnlroot covers the full screen (100% x 100%) so that the loaded layout is sized against the
// whole screen.
_pnlroot.SetLayout((int) (0),(int) (0),__c.PerXToCurrent((float) (100),ba),__c.PerYToCurrent((float) (100),ba));
_pnlroot.LoadLayout("L_showKala5",ba);
// Rounded, bordered look for the comment box
Radius _radius = new Radius();
_radius.Initialize(_txtcomments.getObject(), ba);
_radius.setRadius(10);
_radius.setBackgroundColor(__c.Colors.White);
_radius.setBackgroundPressedColor(__c.Colors.White);
_radius.setTextColor(__c.Colors.Black);
_radius.setTextEnabledColor(__c.Colors.Black);
_radius.setTextPressedColor(__c.Colors.Black);
_radius.setStrokeColor(__c.Colors.LightGray);
_radius.setStrokeWidth(2);
_radius.Start();
// A comment sent without touching the rating bar carries a rate of "3", and the text starts empty,
// so the length check rejects a send before any typing.
_adaptercomments.Rate = BA.NumberToString(3);
_adaptercomments.CommentText = "";
return "";
}
/**
 * The float rate is stored as text; it is later placed unquoted in the VALUES list.
 */
public String  _ratingbar1_changed(float _rate) throws Exception{
_adaptercomments.Rate = BA.NumberToString(_rate);
return "";
}
/**
 * Starts the resumable sub, which returns control to the caller at its first wait.
 */
public void  _btnsend_click() throws Exception{
new ResumableSub_BtnSend_Click(this).resume(ba, null);
}
/**
 * Each case is one step, and state -1 ends the machine. WaitFor re-enters resume with the finished
 * job in result[0] at state 14.
 */
public static class ResumableSub_BtnSend_Click extends BA.ResumableSub {
public ResumableSub_BtnSend_Click(valvinix.mobile.valvinix.cls_showkala5 parent) {
this.parent = parent;
}
valvinix.mobile.valvinix.cls_showkala5 parent;
String _str = "";
valvinix.mobile.valvinix.httpjob _j = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
break;

case 1:
this.state = 4;
// Fewer than 3 characters is rejected: "ok" (length 2) shows a toast and stops, while "good"
// (length 4) continues.
if (parent._adaptercomments.CommentText.length()<3) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0644\u0637\u0641\u0627 \u06cc\u06a9 \u0645\u062a\u0646 \u0645\u0646\u0627\u0633\u0628 \u062c\u0647\u062a \u0627\u0631\u0633\u0627\u0644 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f"),parent.__c.True);
// Comment too short: nothing is sent
return;

case 4:
this.state = 13;
// Only an exact "Register" value in _mcode._register allows sending; any other value goes to case
// 12, which shows a toast instead.
if ((parent._mcode._register).equals("Register")) { 
this.state = 6;
}else {
this.state = 12;
}
break;

case 6:
this.state = 7;
// The commenter name is read from _mcode._username at send time, not when the form is built.
parent._adaptercomments.CommenterName = parent._mcode._username;
// The progress dialog is not cancelable (False), so it stays up until the job returns.
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(ba,BA.ObjectToCharSequence("\u0686\u0646\u062f \u0644\u062d\u0638\u0647 \u0635\u0628\u0631 \u06a9\u0646\u06cc\u062f..."),parent.__c.False);
// Single quotes are doubled so user text stays inside the SQL literals
_str = ("INSERT INTO TblComments (CommenterName,CommentDate,ArticleCode,CommentText,Rate,Show) VALUES\n"+"\t\t\t\t("+"N'"+""+parent.__c.SmartStringFormatter("",(Object)(parent._adaptercomments.CommenterName)).replace("'", "''")+""+"',"+""+"'"+""+parent.__c.SmartStringFormatter("",(Object)(parent.__c.DateTime.Date(parent.__c.DateTime.getNow())))+""+" "+parent.__c.SmartStringFormatter("",(Object)(parent.__c.DateTime.Time(parent.__c.DateTime.getNow())))+""+"',"+""+""+"'"+""+parent.__c.SmartStringFormatter("",(Object)(parent._act_showkala._kalalist.FldC_Kala))+""+"',"+""+"N'"+""+parent.__c.SmartStringFormatter("",(Object)(parent._adaptercomments.CommentText)).replace("'", "''")+""+"',"+""+""+parent.__c.SmartStringFormatter("",(Object)(parent._adaptercomments.Rate))+""+","+""+"1)");
// The statement inserts the current date and time joined by a space, the product code
// act_showkala._kalalist.FldC_Kala, the rate without quotes and a fixed Show value of 1.
anywheresoftware.b4a.keywords.Common.LogImpl("655836682",_str,0);
_j = new valvinix.mobile.valvinix.httpjob();
_j._initialize(ba,"",parent);
// The query is URL-encoded as UTF-8 and posted with the branch code and the API key from
// _mcode._setting; the host is read from the same settings object.
_j._poststring(("https://"+(parent._mcode._setting.Url)+"/shopservice.asmx/AddComment"),("Query="+new anywheresoftware.b4a.objects.StringUtils().EncodeUrl(_str,"UTF8")+"&Code="+parent._mcode._setting.CodeShobe+"&apikey1="+parent._mcode._setting.ApiKey));
// Suspends until jobdone is raised for this _j; execution resumes at case 14.
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", ba, this, (Object)(_j));
this.state = 14;
return;
case 14:
this.state = 7;
// The dialog is hidden before success is checked, and control falls through into case 7 without a
// break.
_j = (valvinix.mobile.valvinix.httpjob) result[0];
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();

case 7:
this.state = 10;
// On failure a toast is shown and control goes straight to case 10, which releases the job.
if (_j._success) { 
this.state = 9;
}else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u062e\u0637\u0627 \u062f\u0631 \u0627\u062a\u0635\u0627\u0644"),parent.__c.True);
}
break;

case 9:
this.state = 10;
// CallSubDelayed runs act_showkala's Activity_Resume after the current event finishes.
anywheresoftware.b4a.keywords.Common.CallSubDelayed(ba,(Object)(parent._act_showkala.getObject()),"Activity_Resume");
break;

case 10:
this.state = 13;
// The job is released on both the success path and the failure path.
_j._release();
break;

case 12:
this.state = 13;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u062c\u0647\u062a \u0627\u0631\u0633\u0627\u0644 \u0646\u0638\u0631 \u0628\u0627\u06cc\u062f \u062b\u0628\u062a \u0646\u0627\u0645 \u06a9\u0646\u06cc\u062f!"),parent.__c.True);
break;

case 13:
this.state = -1;
break;

            }
        }
    }
}
/**
 * The body is empty; the send state machine receives the job result through WaitFor.
 */
public void  _jobdone(valvinix.mobile.valvinix.httpjob _j) throws Exception{
}
/**
 * Each edit copies the whole new text, so the length check at send time sees the latest content.
 */
public String  _txtcomments_textchanged(String _old,String _new) throws Exception{
_adaptercomments.CommentText = _new;
return "";
}
    /**
     * Only GETPANEL is dispatched by name; any other sub name returns SubNotFound.
     */
    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        BA.senderHolder.set(sender);
        if (BA.fastSubCompare(sub, "GETPANEL"))
			return _getpanel();
		return BA.SubDelegator.SubNotFound;
}
}
