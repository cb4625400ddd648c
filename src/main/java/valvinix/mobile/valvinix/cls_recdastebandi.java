/*
 * Shows one group tile: _initialize loads a layout of the caller's width into a panel, and
 * _show_data fills the title and loads the first image from the group's comma-separated link
 * field. Clicking the tile hands the group stored by _show_data to act_listkaladefault and opens
 * that screen. The item size getters add fixed dip padding to _pnl_bk's size, so a host can space
 * tiles evenly. _initialize must be called before _show_data or _getpanel, since the view wrappers
 * are created during initialization.
 */
package valvinix.mobile.valvinix;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class cls_recdastebandi extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * One BA per instance; the static htSubs table is loaded by the first instance and shared
     * afterwards.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "valvinix.mobile.valvinix.cls_recdastebandi");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", valvinix.mobile.valvinix.cls_recdastebandi.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }
    public anywheresoftware.b4a.keywords.Common __c = null;
    public anywheresoftware.b4a.objects.PanelWrapper _layoutpanel = null;
    /**
     * Holds the group from the last _show_data call, which the click handler reads. Before any
     * call it is the empty object made in _class_globals.
     */
    public valvinix.mobile.valvinix.mcode._adapterlistgroohkala _groupitem = null;
    public anywheresoftware.b4a.objects.PanelWrapper _pnl_bk = null;
    public anywheresoftware.b4a.objects.LabelWrapper _lbl_title = null;
    public anywheresoftware.b4a.objects.ImageViewWrapper _img_kala = null;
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
public String  _class_globals() throws Exception{
_layoutpanel = new anywheresoftware.b4a.objects.PanelWrapper();
_groupitem = new valvinix.mobile.valvinix.mcode._adapterlistgroohkala();
_pnl_bk = new anywheresoftware.b4a.objects.PanelWrapper();
_lbl_title = new anywheresoftware.b4a.objects.LabelWrapper();
_img_kala = new anywheresoftware.b4a.objects.ImageViewWrapper();
return "";
}
/**
 * DipToCurrent scales by screen density; for example, a 100 px panel at density 2 gives 100 + 20 =
 * 120.
 */
public int  _getitemheight() throws Exception{
return (int) (_pnl_bk.getHeight()+__c.DipToCurrent((int) (10)));
}
public anywheresoftware.b4a.objects.PanelWrapper  _getpanel() throws Exception{
// Detach the panel from the loaded layout so it can be added to another parent
_pnl_bk.RemoveView();
return _pnl_bk;
}
public int  _getitemwidth() throws Exception{
// Adds 5 dip of horizontal spacing; at density 2 a 150 px panel gives 160.
return (int) (_pnl_bk.getWidth()+__c.DipToCurrent((int) (5)));
}
public String  _initialize(BA _ba,int _wid) throws Exception{
innerInitialize(_ba);
_layoutpanel.Initialize(ba,"");
// Width comes from the caller so tiles can fit a column, while height spans the full screen for
// percentage-based layout values.
_layoutpanel.SetLayout((int) (0),(int) (0),_wid,__c.PerYToCurrent((float) (100),ba));
_layoutpanel.LoadLayout("L_RecDasteBandi",ba);
return "";
}
public String  _pnl_bk_click() throws Exception{
// The group is handed over through a field of act_listkaladefault, set before the activity is
// started.
_act_listkaladefault._groupitem = _groupitem;
__c.StartActivity(ba,_act_listkaladefault.getObject());
return "";
}
public String  _show_data(valvinix.mobile.valvinix.mcode._adapterlistgroohkala _groupitem_) throws Exception{
String[] _links = null;
try {
// Stored first, so both the click handler and the log in the catch block see this group.
_groupitem = _groupitem_;
_lbl_title.setText(BA.ObjectToCharSequence(_groupitem_.FldN_S_GroohKala));
// Links shorter than 5 characters are treated as missing and show the placeholder image
if (_groupitem_.FldLink.trim().length()<5) { 
_img_kala.setBitmap(__c.LoadBitmap(__c.File.getDirAssets(),"nothing2.png").getObject());
 }else {
// Only the first part is loaded; for example, "x.jpg,y.jpg" loads "x.jpg".
_links = __c.Regex.Split(",",_groupitem_.FldLink);
if (_links.length>0) { 
_mycode._loadimage(ba,_links[(int) (0)],_img_kala);
_img_kala.setEnabled(__c.True);
 };
 };
 } 
       catch (Exception e18) {
			// Any failure above is logged with the group name and the exception text, and the
			// image is disabled; the method still returns normally.
			ba.setLastException(e18);
__c.LogImpl("647317006",_groupitem.FldN_S_GroohKala,0);
_img_kala.setEnabled(__c.False);
__c.LogImpl("647317008",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub,"GETPANEL"))
	return _getpanel();
return BA.SubDelegator.SubNotFound;
}
}
