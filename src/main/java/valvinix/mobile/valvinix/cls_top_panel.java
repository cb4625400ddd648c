/*
 * Builds a reusable screen frame inside a caller's activity: a right-side sliding menu holding a
 * submenu list, plus a full-screen root panel with top bar, body and bottom bar. Colours and menu
 * titles come from _mcode._setting, and the top and bottom bar clicks start other activities.
 * Callers must run _initialize first, then place content through _addviewtobody or _getbodypanel.
 * Later calls to _refresh update the basket badge and the submenu. The runtime reaches this class
 * through innerInitialize and callSub, and callSub dispatches only two event names by string.
 */
package valvinix.mobile.valvinix;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.sql.SQL;

public class cls_top_panel extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so all instances share it: the first instance fills it through loadHtSubs, and later
     * instances pass the cached map into the BA constructor.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
	/**
	 * The BA context is created once per instance because of the null check, but class globals are
	 * run again on every call, which replaces every view wrapper with a fresh one.
	 */
	private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "valvinix.mobile.valvinix.cls_top_panel");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode the globals routine is called by reflection; otherwise it runs as the
        // class_globals event.
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", cls_top_panel.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Created in _class_globals and set up in _initialize with the event prefix "sidmenu".
 */
public anywheresoftware.b4a.objects.SlidingMenuWrapper _slidingmenu = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnbackmenu = null;
/**
 * Receives one item, the submenu panel, whose size is set to the submenu's height.
 */
public b4a.example3.customlistview _clv1 = null;
public anywheresoftware.b4a.objects.PanelWrapper _rootpanel = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_body1 = null;
/**
 * The host activity given to _initialize; the back button finishes it.
 */
public anywheresoftware.b4a.objects.ActivityWrapper _activity = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn_back = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn_search = null;
public anywheresoftware.b4a.objects.LabelWrapper _label1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label3 = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlmenu = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_top = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn_menu = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblsearchtxt = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_backtxt = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_mnutext = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button4 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button5 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button6 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button3 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button2 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button1 = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_bottom = null;
public anywheresoftware.b4a.objects.LabelWrapper _label4 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label5 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label6 = null;
/**
 * Basket count badge, shown or hidden by _refresh.
 */
public anywheresoftware.b4a.objects.B4XViewWrapper _lbl_vsabad = null;
/**
 * Its top edge marks where the top panel stops when the rounded strip is turned off.
 */
public anywheresoftware.b4a.objects.PanelWrapper _toppnlradian = null;
/**
 * Created in _class_globals and initialised in _initialize with the menu panel's width.
 */
public valvinix.mobile.valvinix.cls_submenu1 _submenu = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_title = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_menutitle = null;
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
 * The view is sized to the body's width and height at the moment of the call, so call it after
 * _initialize has set the body's final size; later resizes of the body are not applied to it.
 */
public String  _addviewtobody(anywheresoftware.b4a.objects.ConcreteViewWrapper _v) throws Exception{
_pnl_body1.AddView((android.view.View)(_v.getObject()),(int) (0),(int) (0),_pnl_body1.getWidth(),_pnl_body1.getHeight());
return "";
}
/**
 * Closes the host activity given to _initialize.
 */
public String  _btn_back_click() throws Exception{
_activity.Finish();
return "";
}
/**
 * Opens the side menu set up in _initialize.
 */
public String  _btn_menu_click() throws Exception{
_slidingmenu.ShowSecondaryMenu();
return "";
}
public String  _btn_search_click() throws Exception{
__c.StartActivity(ba,(Object)(_act_search.getObject()));
return "";
}
/**
 * Also reachable by name through callSub as BTNBACKMENU_CLICK.
 */
public String  _btnbackmenu_click() throws Exception{
_slidingmenu.HideMenus();
return "";
}
/**
 * Does nothing when _checkregistered is false; otherwise the basket query runs and the cursor is
 * closed in either branch.
 */
public String  _button1_click() throws Exception{
SQL.CursorWrapper _cursorsabad = null;
if (_mcode._checkregistered(ba)) { 
_cursorsabad = new SQL.CursorWrapper();
_cursorsabad = _mcode._querycursor(ba,"Select * From TblSabad");
 // open the basket only when it has items
if (_cursorsabad.getRowCount()>0) { 
__c.StartActivity(ba,(Object)(_act_sabadkharid.getObject()));
 }else {
// A toast is shown instead of opening the basket screen when the table has no rows.
__c.ToastMessageShow(BA.ObjectToCharSequence("سبد خرید شما خالی می باشد"),__c.True);
 };
_cursorsabad.Close();
 };
return "";
}
/**
 * Unlike the other bottom buttons, this one opens its screen without a registration check.
 */
public String  _button2_click() throws Exception{
__c.StartActivity(ba,(Object)(_act_notif.getObject()));
return "";
}
/**
 * Order history opens only for registered users.
 */
public String  _button3_click() throws Exception{
if (_mcode._checkregistered(ba)) { 
__c.StartActivity(ba,(Object)(_act_mysefaresh.getObject()));
 };
return "";
}
/**
 * The ticket list opens only for registered users.
 */
public String  _button4_click() throws Exception{
if (_mcode._checkregistered(ba)) { 
__c.StartActivity(ba,(Object)(_act_ticketlist.getObject()));
 };
return "";
}
public String  _button5_click() throws Exception{
 // the stored setting decides between the main group screen and the category list
if ((_mycode._getsetting(ba,"data.dat","WshowMainGroup",BA.NumberToString(0)).equals("True"))) { 
__c.StartActivity(ba,(Object)(_act_showmaindastebandi.getObject()));
 }else {
// The group is cleared before the activity starts, so the category screen opens without a preset
// group.
_act_dastebandi._c_grooh = "";
__c.StartActivity(ba,(Object)(_act_dastebandi.getObject()));
 };
return "";
}
public String  _button6_click() throws Exception{
__c.StartActivity(ba,(Object)(_act_home.getObject()));
return "";
}
/**
 * Makes new, unbound wrappers for every view field; the layouts loaded in _initialize bind them
 * afterwards.
 */
public String  _class_globals() throws Exception{
_slidingmenu = new anywheresoftware.b4a.objects.SlidingMenuWrapper();
_btnbackmenu = new anywheresoftware.b4a.objects.ButtonWrapper();
_clv1 = new b4a.example3.customlistview();
_rootpanel = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl_body1 = new anywheresoftware.b4a.objects.PanelWrapper();
_activity = new anywheresoftware.b4a.objects.ActivityWrapper();
_btn_back = new anywheresoftware.b4a.objects.ButtonWrapper();
_btn_search = new anywheresoftware.b4a.objects.ButtonWrapper();
_label1 = new anywheresoftware.b4a.objects.LabelWrapper();
_label2 = new anywheresoftware.b4a.objects.LabelWrapper();
_label3 = new anywheresoftware.b4a.objects.LabelWrapper();
_pnlmenu = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl_top = new anywheresoftware.b4a.objects.PanelWrapper();
_btn_menu = new anywheresoftware.b4a.objects.ButtonWrapper();
_lblsearchtxt = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl_backtxt = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl_mnutext = new anywheresoftware.b4a.objects.LabelWrapper();
_button4 = new anywheresoftware.b4a.objects.ButtonWrapper();
_button5 = new anywheresoftware.b4a.objects.ButtonWrapper();
_button6 = new anywheresoftware.b4a.objects.ButtonWrapper();
_button3 = new anywheresoftware.b4a.objects.ButtonWrapper();
_button2 = new anywheresoftware.b4a.objects.ButtonWrapper();
_button1 = new anywheresoftware.b4a.objects.ButtonWrapper();
_pnl_bottom = new anywheresoftware.b4a.objects.PanelWrapper();
_label4 = new anywheresoftware.b4a.objects.LabelWrapper();
_label5 = new anywheresoftware.b4a.objects.LabelWrapper();
_label6 = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl_vsabad = new anywheresoftware.b4a.objects.B4XViewWrapper();
_toppnlradian = new anywheresoftware.b4a.objects.PanelWrapper();
_submenu = new valvinix.mobile.valvinix.cls_submenu1();
_lbl_title = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl_menutitle = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
/**
 * Returns the same panel whose top and height _initialize set.
 */
public anywheresoftware.b4a.objects.PanelWrapper  _getbodypanel() throws Exception{
return _pnl_body1;
}
/**
 * innerInitialize must come first, because it resets all view wrappers; after that, the menu
 * layout has to load before labels 1 to 3 and the menu panel are used.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _a,Object _owner,boolean _showback,boolean _showsearch,boolean _showtopradian,String _title) throws Exception{
innerInitialize(_ba);
_activity = _a;
 // side menu opens from the right and leaves a third of the screen uncovered
_slidingmenu.Initialize(ba,"sidmenu");
_slidingmenu.getMenu().LoadLayout("mainmenulyr",ba);
_slidingmenu.setMode(_slidingmenu.RIGHT);
_slidingmenu.setBehindOffset(__c.PerXToCurrent((float) (33),ba));
_label1.setText(BA.ObjectToCharSequence(_mcode._setting.MenuTitle1));
_label2.setText(BA.ObjectToCharSequence(_mcode._setting.MenuTitle2));
_label3.setText(BA.ObjectToCharSequence(_mcode._setting.MenuTitle3));
_pnlmenu.setColor(_mcode._setting.MenuBackColor);
// The submenu is sized from the menu panel's width, then added to the list as item 0, and that
// item is resized to the submenu's height.
_submenu._initialize(ba,this,_pnlmenu.getWidth());
_clv1._add((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (android.view.View)(_submenu._getpanel().getObject()))),_submenu);
_clv1._resizeitem((int) (0),_submenu._getpanelheight());
 // full-screen root panel holding the body layout
_rootpanel.Initialize(ba,"");
_rootpanel.SetLayout((int) (0),(int) (0),__c.PerXToCurrent((float) (100),ba),__c.PerYToCurrent((float) (100),ba));
_a.AddView((android.view.View)(_rootpanel.getObject()),(int) (0),(int) (0),__c.PerXToCurrent((float) (100),ba),__c.PerYToCurrent((float) (100),ba));
// Loading L_Body fills the top, body and bottom panel fields that the rest of this method sizes
// and colours.
_rootpanel.LoadLayout("L_Body",ba);
_pnl_top.setColor(_mcode._setting.TopPanelBackColor);
_pnl_bottom.setColor(_mcode._setting.TopPanelBackColor);
_btn_back.setTextColor(_mcode._setting.TopPanelTextColor);
_btn_menu.setTextColor(_mcode._setting.TopPanelTextColor);
_btn_search.setTextColor(_mcode._setting.TopPanelTextColor);
_lblsearchtxt.setTextColor(_mcode._setting.TopPanelTextColor);
_lbl_backtxt.setTextColor(_mcode._setting.TopPanelTextColor);
_lbl_mnutext.setTextColor(_mcode._setting.TopPanelTextColor);
_label1.setTextColor(_mcode._setting.BottomTextColor);
_label2.setTextColor(_mcode._setting.BottomTextColor);
_label3.setTextColor(_mcode._setting.BottomTextColor);
_label4.setTextColor(_mcode._setting.BottomTextColor);
_label5.setTextColor(_mcode._setting.BottomTextColor);
_label6.setTextColor(_mcode._setting.BottomTextColor);
_button1.setTextColor(_mcode._setting.BottomTextColor);
_button2.setTextColor(_mcode._setting.BottomTextColor);
_button3.setTextColor(_mcode._setting.BottomTextColor);
_button4.setTextColor(_mcode._setting.BottomTextColor);
_button5.setTextColor(_mcode._setting.BottomTextColor);
_button6.setTextColor(_mcode._setting.BottomTextColor);
_lbl_title.setText(BA.ObjectToCharSequence(_title));
 // a title makes the top panel taller; the body fills what is left
if (_title.length()>0) { 
_pnl_top.setHeight((int) (_pnl_top.getHeight()+_lbl_title.getHeight()));
// The rounded strip's top becomes the top panel's height before it grew. The strip must be placed
// after the top panel has grown, because its new top is read back from the panel height.
_toppnlradian.setTop((int) (_pnl_top.getHeight()-_lbl_title.getHeight()));
// Continuing the example on an 800-pixel screen with a 60 bottom bar: the body top is 90 and its
// height is 800 - 90 - 60 = 650.
_pnl_body1.setTop(_pnl_top.getHeight());
_pnl_body1.setHeight((int) (__c.PerYToCurrent((float) (100),ba)-_pnl_top.getHeight()-_pnl_bottom.getHeight()));
 };
 // without the rounded strip the top panel ends where the strip starts
if (__c.Not(_showtopradian)) { 
// With the earlier title example, this puts the top panel back to 60 and gives a body of 800 - 60
// - 60 = 680; without a title, the strip's top comes straight from the layout.
_pnl_top.setHeight(_toppnlradian.getTop());
_pnl_body1.setTop(_pnl_top.getHeight());
_pnl_body1.setHeight((int) (__c.PerYToCurrent((float) (100),ba)-_pnl_top.getHeight()-_pnl_bottom.getHeight()));
 };
// The back and menu controls take each other's place: exactly one pair is visible.
if (_showback) { 
_btn_back.setVisible(__c.True);
_lbl_backtxt.setVisible(__c.True);
_btn_menu.setVisible(__c.False);
_lbl_mnutext.setVisible(__c.False);
 }else {
_btn_back.setVisible(__c.False);
_lbl_backtxt.setVisible(__c.False);
_btn_menu.setVisible(__c.True);
_lbl_mnutext.setVisible(__c.True);
 };
// The search button and its caption are shown or hidden together.
if (_showsearch) { 
_btn_search.setVisible(__c.True);
_lblsearchtxt.setVisible(__c.True);
 }else {
_btn_search.setVisible(__c.False);
_lblsearchtxt.setVisible(__c.False);
 };
// The status bar takes the top panel colour.
_mycode._setstatusbarcolor(ba,_mcode._setting.TopPanelBackColor);
return "";
}
/**
 * Tapping the caption acts like tapping the back button.
 */
public String  _lbl_backtxt_click() throws Exception{
_btn_back_click();
return "";
}
/**
 * Tapping the caption opens the side menu, just as the menu button does.
 */
public String  _lbl_mnutext_click() throws Exception{
_btn_menu_click();
return "";
}
/**
 * Tapping the caption opens search, just as the search button does.
 */
public String  _lblsearchtxt_click() throws Exception{
_btn_search_click();
return "";
}
/**
 * The basket table is queried again on every call, with no registration check. For example, 3 rows
 * show the badge with the text 3, and 0 rows hide it.
 */
public String  _refresh() throws Exception{
SQL.CursorWrapper _cursorsabad = null;
_cursorsabad = new SQL.CursorWrapper();
_cursorsabad = _mcode._querycursor(ba,"Select * From TblSabad");
 // badge shows the number of basket rows
if (_cursorsabad.getRowCount()>0) { 
_lbl_vsabad.setVisible(__c.True);
_lbl_vsabad.setText(BA.ObjectToCharSequence(_cursorsabad.getRowCount()));
 }else {
_lbl_vsabad.setVisible(__c.False);
 };
_cursorsabad.Close();
// The submenu is refreshed after the badge, whatever the row count.
_submenu._refresh();
return "";
}
/**
 * The sender is stored before dispatch so that handlers can read it. Names other than the two
 * listed return SubNotFound.
 */
@Override
public  Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "BTNBACKMENU_CLICK"))
	return _btnbackmenu_click();
if (BA.fastSubCompare(sub, "REFRESH"))
	return _refresh();
return BA.SubDelegator.SubNotFound;
}
}
