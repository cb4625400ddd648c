/*
 * Builds a side menu from the l_MenuItems layout, shows the stored user name, balance and app
 * version, and turns item clicks into screen changes or account actions. _initialize must run
 * first: it stores the owner object in _eventsender, sizes and loads the menu panel, and fills the
 * name and version labels. Most click handlers call _fireBackMenuClick, which queues
 * BtnBackMenu_Click on that owner, and then start an activity. Some of those starts are gated by
 * mcode._checkregistered. Branch change and log out run as resumable subs that pause with Sleep,
 * and log out ends by calling _refresh to redraw the header from the cleared settings.
 */
package valvinix.mobile.valvinix;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * Side menu backed by the l_MenuItems layout; an item click asks the owner to close the menu
 * (all but the info item) and then opens its screen or action.
 */
public class cls_submenu1 extends B4AClass.ImplB4AClass implements BA.SubDelegator{

	/**
	 * Method table shared by every instance of this class; the first instance to initialize fills
	 * it by reflection and later instances reuse it.
	 */
	private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
	/**
	 * Creates this object's BA only when none exists yet, then runs _class_globals, by reflection
	 * in shell mode or through raiseEvent2 otherwise, so every view field is a fresh wrapper
	 * before _initialize loads the layout.
	 */
	private void innerInitialize(anywheresoftware.b4a.BA ba) throws Exception {
		if (this.ba == null) {
			this.ba = new anywheresoftware.b4a.BA(ba, this, htSubs, "valvinix.mobile.valvinix.cls_submenu1");
			if (htSubs == null) {
				this.ba.loadHtSubs(this.getClass());
				htSubs = this.ba.htSubs;
			}
			
		}
		if (anywheresoftware.b4a.BA.isShellModeRuntimeCheck(this.ba))
			this.getClass().getMethod("_class_globals", cls_submenu1.class).invoke(this, new Object[] {null});
		else
			this.ba.raiseEvent2(null, true, "class_globals", false);
	}
	
	public anywheresoftware.b4a.keywords.Common __c = null;
	public anywheresoftware.b4a.objects.PanelWrapper _mainpanel;
	public anywheresoftware.b4a.objects.PanelWrapper _pnl_bk;
	/**
	 * Owner passed to _initialize; every BtnBackMenu_Click request is queued on this object, so it
	 * must stay valid for as long as the menu is shown.
	 */
	public Object _eventsender;
	public anywheresoftware.b4a.objects.LabelWrapper _lbl_username;
	public anywheresoftware.b4a.objects.LabelWrapper _lbl_mojodiashkhas;
	public anywheresoftware.b4a.objects.LabelWrapper _lbl_login;
	public anywheresoftware.b4a.objects.LabelWrapper _lblvertion;
	public b4a.example.dateutils _dateutils;
	public valvinix.mobile.valvinix.main _main;
	public valvinix.mobile.valvinix.act_search _act_search;
	public valvinix.mobile.valvinix.act_home _act_home;
	public valvinix.mobile.valvinix.mcode _mcode;
	public valvinix.mobile.valvinix.act_regmobile _act_regmobile;
	public valvinix.mobile.valvinix.act_camera _act_camera;
	public valvinix.mobile.valvinix.act_dastebandi _act_dastebandi;
	public valvinix.mobile.valvinix.act_imageslideshow _act_imageslideshow;
	public valvinix.mobile.valvinix.act_listkaladefault _act_listkaladefault;
	public valvinix.mobile.valvinix.act_listkalamontakhab _act_listkalamontakhab;
	public valvinix.mobile.valvinix.act_listkalastakhfifdar _act_listkalastakhfifdar;
	public valvinix.mobile.valvinix.act_mysefaresh _act_mysefaresh;
	public valvinix.mobile.valvinix.act_newaddress _act_newaddress;
	public valvinix.mobile.valvinix.act_notif _act_notif;
	public valvinix.mobile.valvinix.act_qavanin _act_qavanin;
	public valvinix.mobile.valvinix.act_regcode _act_regcode;
	public valvinix.mobile.valvinix.act_regusername _act_regusername;
	public valvinix.mobile.valvinix.act_reptakhfifat _act_reptakhfifat;
	public valvinix.mobile.valvinix.act_rizfactorshow _act_rizfactorshow;
	public valvinix.mobile.valvinix.act_sabadkharid _act_sabadkharid;
	public valvinix.mobile.valvinix.act_sabtfaktor _act_sabtfaktor;
	public valvinix.mobile.valvinix.act_selectshobe _act_selectshobe;
	public valvinix.mobile.valvinix.act_selpayment _act_selpayment;
	public valvinix.mobile.valvinix.act_showkala _act_showkala;
	public valvinix.mobile.valvinix.act_showmaindastebandi _act_showmaindastebandi;
	public valvinix.mobile.valvinix.act_tamas _act_tamas;
	public valvinix.mobile.valvinix.act_ticketlist _act_ticketlist;
	public valvinix.mobile.valvinix.act_ticketsend _act_ticketsend;
	public valvinix.mobile.valvinix.imagedownloader _imagedownloader;
	public valvinix.mobile.valvinix.mycode _mycode;
	public valvinix.mobile.valvinix.payment _payment;
	public valvinix.mobile.valvinix.service_conection _service_conection;
	public valvinix.mobile.valvinix.starter _starter;
	public valvinix.mobile.valvinix.httputils2service _httputils2service;
/**
 * Gives each view field an empty wrapper; the fields stay unusable until _initialize loads
 * l_MenuItems.
 */
public String  _class_globals() throws Exception{
_mainpanel = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl_bk = new anywheresoftware.b4a.objects.PanelWrapper();
_eventsender = new Object();
_lbl_username = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl_mojodiashkhas = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl_login = new anywheresoftware.b4a.objects.LabelWrapper();
_lblvertion = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
/**
 * Height of pnl_bk as laid out by l_MenuItems, so it only means something after _initialize has
 * loaded the layout.
 */
public int  _getpanelheight() throws Exception{
return _pnl_bk.getHeight();
}
public anywheresoftware.b4a.objects.PanelWrapper  _getpanel() throws Exception{
// detach the menu panel from its parent so the caller can add it elsewhere
_pnl_bk.RemoveView();
return _pnl_bk;
}
/**
 * CallSubDelayed queues the call instead of running it, so the rest of the calling click handler,
 * such as its StartActivity, runs before the owner's BtnBackMenu_Click.
 */
public String  _fireBackMenuClick() throws Exception{
// tells the owner of the menu to close it
anywheresoftware.b4a.keywords.Common.CallSubDelayed(ba,_eventsender,"BtnBackMenu_Click");
return "";
}
/**
 * The sender must expose BtnBackMenu_Click, since the menu items call it through
 * fireBackMenuClick.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _sender,int _pwidth) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cursorsetting = null;
innerInitialize(_ba);
_eventsender = _sender;
_mainpanel.Initialize(ba,"");
// The menu takes the width the caller passes and the full screen height; PerYToCurrent(100)
// converts that height to pixels for the current device.
_mainpanel.SetLayout((int) (0),(int) (0),_pwidth,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba));
_mainpanel.LoadLayout("l_MenuItems",ba);
_pnl_bk.setTag((Object)(anywheresoftware.b4a.keywords.Common.False));
// Precondition: TblSetting holds at least one row here, because the cursor moves to row 0 without
// checking the count; _refresh, by contrast, checks getRowCount first.
_cursorsetting = valvinix.mobile.valvinix.mcode._querycursor(ba,"Select * From TblSetting");
_cursorsetting.setPosition((int) (0));
_lbl_username.setText(BA.ObjectToCharSequence(_cursorsetting.GetString("FldName")));
_cursorsetting.Close();
// The version label reads from the settings object already held in mcode._setting, not from the
// cursor just closed.
_lblvertion.setText(BA.ObjectToCharSequence(valvinix.mobile.valvinix.mcode._setting.Version));
return "";
}
/**
 * Most item handlers below close the menu first, then do their own work.
 */
public String  _pnl_callus_click() throws Exception{
_fireBackMenuClick();
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(valvinix.mobile.valvinix.act_tamas.getObject()));
return "";
}
public void  _pnl_changeshobe_click() throws Exception{
// The first resume call runs state 0 at once, up to its Sleep; the rest runs when the delay ends.
ResumableSub_pnl_ChangeShobe_Click rsub = new ResumableSub_pnl_ChangeShobe_Click(this);
rsub.resume(ba, null);
}
/**
 * Each resume call loops from the current state until a return; state -1 marks the sub finished,
 * so a later resume returns immediately.
 */
public static class ResumableSub_pnl_ChangeShobe_Click extends BA.ResumableSub {
public ResumableSub_pnl_ChangeShobe_Click(valvinix.mobile.valvinix.cls_submenu1 parent) {
this.parent = parent;
}
valvinix.mobile.valvinix.cls_submenu1 parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = -1;
parent._fireBackMenuClick();
anywheresoftware.b4a.keywords.Common.ExitApplication();
// resumes in state 1 after the delay
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,(int) (50));
// Sleep registers this object for a later resume, and setting the state to 1 before returning
// makes that resume continue in the next case instead of repeating state 0.
this.state = 1;
return;
case 1:
this.state = -1;
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(valvinix.mobile.valvinix.act_selectshobe.getObject()));
break;

            }
        }
    }
}
/**
 * Log out runs as a resumable sub: it waits a moment after the database writes, then reloads
 * the settings.
 */
public void  _pnl_exit_click() throws Exception{
ResumableSub_Pnl_Exit_Click rsub = new ResumableSub_Pnl_Exit_Click(this);
rsub.resume(ba, null);
}
/**
 * Log-out state machine: state 0 closes the menu, empties TblSabad and resets the account columns
 * of TblSetting, then sleeps 500 ms; state 1 reloads the settings, shows a toast and redraws the
 * header.
 */
public static class ResumableSub_Pnl_Exit_Click extends BA.ResumableSub {
public ResumableSub_Pnl_Exit_Click(valvinix.mobile.valvinix.cls_submenu1 parent) {
this.parent = parent;
}
valvinix.mobile.valvinix.cls_submenu1 parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = -1;
parent._fireBackMenuClick();
// log out: empty the basket and reset the stored account
valvinix.mobile.valvinix.mcode._execsql(ba,"Delete From TblSabad");
// The UPDATE has no WHERE clause, so every TblSetting row is reset: FldMob becomes '0',
// FldRegister '-', FldV_Hesab, FldFeeTip and FldShowMande 0, and FldName a fixed literal.
valvinix.mobile.valvinix.mcode._execsql(ba,"Update TblSetting Set FldMob = '0' ,FldRegister = '-' , FldName = '"+"نام کاربری"+"' , FldV_Hesab = 0 , FldFeeTip = 0 , FldShowMande = 0 ");
// resumes in state 1 after the delay
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,(int) (500));
this.state = 1;
return;
case 1:
this.state = -1;
valvinix.mobile.valvinix.mcode._load_setting(ba);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("خروج از حساب با موفقیت انجام شد"),anywheresoftware.b4a.keywords.Common.True);
// Redraws the name and balance labels; with FldV_Hesab now 0, the balance shows 0 and no sign
// suffix.
parent._refresh();
break;

            }
        }
    }
}
public String  _pnl_kalamontakhab_click() throws Exception{
_fireBackMenuClick();
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(valvinix.mobile.valvinix.act_listkalamontakhab.getObject()));
return "";
}
public String  _pnl_login_click() throws Exception{
_fireBackMenuClick();
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(valvinix.mobile.valvinix.act_regmobile.getObject()));
return "";
}
public String  _pnl_messages_click() throws Exception{
_fireBackMenuClick();
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(valvinix.mobile.valvinix.act_notif.getObject()));
return "";
}
public String  _pnl_mysefaresh_click() throws Exception{
_fireBackMenuClick();
// The screen opens only when mcode._checkregistered returns true; otherwise the menu still closes
// and this handler does nothing more.
if (valvinix.mobile.valvinix.mcode._checkregistered(ba)) { 
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(valvinix.mobile.valvinix.act_mysefaresh.getObject()));
 };
return "";
}
public String  _pnl_mytiket_click() throws Exception{
_fireBackMenuClick();
if (valvinix.mobile.valvinix.mcode._checkregistered(ba)) { 
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(valvinix.mobile.valvinix.act_ticketlist.getObject()));
 };
return "";
}
public String  _pnl_sabadkharid_click() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cursorsabad = null;
_fireBackMenuClick();
// Basket check: one or more TblSabad rows open act_sabadkharid, zero rows only show a toast, and
// the cursor is closed in both cases.
_cursorsabad = valvinix.mobile.valvinix.mcode._querycursor(ba,"Select * From TblSabad");
if (_cursorsabad.getRowCount()>0) { 
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(valvinix.mobile.valvinix.act_sabadkharid.getObject()));
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("سبد خرید شما خالی می باشد"),anywheresoftware.b4a.keywords.Common.True);
 };
_cursorsabad.Close();
return "";
}
public String  _pnl_sendtiket_click() throws Exception{
_fireBackMenuClick();
if (valvinix.mobile.valvinix.mcode._checkregistered(ba)) { 
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(valvinix.mobile.valvinix.act_ticketsend.getObject()));
 };
return "";
}
public String  _pnl_setting_click() throws Exception{
_fireBackMenuClick();
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(valvinix.mobile.valvinix.act_qavanin.getObject()));
return "";
}
public String  _pnl_showinfo_click() throws Exception{
// Opens an external browser intent instead of an app screen.
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(anywheresoftware.b4a.phone.Phone.PhoneIntents.OpenBrowser("https://www.shop.example")));
return "";
}
public String  _pnl_takhfif_click() throws Exception{
_fireBackMenuClick();
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(valvinix.mobile.valvinix.act_listkalastakhfifdar.getObject()));
return "";
}
public String  _pnl_takhfifat_click() throws Exception{
_fireBackMenuClick();
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(valvinix.mobile.valvinix.act_reptakhfifat.getObject()));
return "";
}
/**
 * Rebuilds the header from the first TblSetting row as the user name and a formatted balance line;
 * with no rows, the name is blanked and the balance label shows " - ".
 */
public String  _refresh() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cursorsetting = null;
long _fee = 0L;
String _typefee = "";
String _str = "";
_cursorsetting = valvinix.mobile.valvinix.mcode._querycursor(ba,"Select * From TblSetting");
if (_cursorsetting.getRowCount()>0) { 
_cursorsetting.setPosition((int) (0));
_lbl_username.setText(BA.ObjectToCharSequence(_cursorsetting.GetString("FldName")));
_fee = 0L;
// the balance is stored as text; an unparsable value counts as zero
if ((_cursorsetting.GetString("FldV_Hesab")).equals("null") == false) { 
try {
// The text is parsed as a double and cut to a long, so decimal text is accepted and its fraction
// is dropped, e.g. "1500.75" gives 1500 and "-20.9" gives -20.
_fee = (long)(Double.parseDouble(_cursorsetting.GetString("FldV_Hesab")));
 } 
       catch (Exception e10) {
			ba.setLastException(e10);
_fee = (long) (0);
anywheresoftware.b4a.keywords.Common.LogImpl("658327050",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
 };
_typefee = "";
// The sign picks the suffix: positive and negative balances get different labels, and zero gets an
// empty suffix.
if (_fee>0) { 
_typefee = " (بستانکار) ";
 }else if(_fee<0) { 
_typefee = " (بدهکار) ";
 };
_str = "";
// NumberFormat is called with 0 minimum integer digits and at most 3 fraction digits; since _fee
// is a long, no fraction appears, and the currency unit from mcode._vahedpool and the suffix
// follow the number.
_str = anywheresoftware.b4a.keywords.Common.NumberFormat(_fee,(int) (0),(int) (3))+" "+valvinix.mobile.valvinix.mcode._vahedpool+" "+_typefee;
_lbl_mojodiashkhas.setText(BA.ObjectToCharSequence("مانده حساب : "+_str));
 }else {
_lbl_username.setText(BA.ObjectToCharSequence(""));
_lbl_mojodiashkhas.setText(BA.ObjectToCharSequence(" - "));
 };
_cursorsetting.Close();
return "";
}
/**
 * Dispatch by sub name: only GETPANEL and REFRESH are reachable this way, and any other name
 * returns SubNotFound so that the framework can report it.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "GETPANEL"))
	return _getpanel();
if (BA.fastSubCompare(sub, "REFRESH"))
	return _refresh();
return BA.SubDelegator.SubNotFound;
}
}
