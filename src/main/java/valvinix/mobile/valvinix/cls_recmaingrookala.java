/*
 * Builds one product-group card. initialize sizes a root panel to the requested width and full
 * screen height, then loads the card layout into it. show_data fills the title and image from an
 * mcode._adapterlistgroohkala record and remembers that record. getpanel detaches the card so the
 * caller can add it to its own container. A tap on the card opens act_dastebandi for the
 * remembered group's code. The padded size helpers let the caller space cells, and initialize must
 * come before show_data.
 */
package valvinix.mobile.valvinix;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class cls_recmaingrookala extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Reflected sub table shared by all instances; it is filled once by the first instance to
     * initialize.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
	private void innerInitialize(BA _ba) throws Exception {
        // The BA is built once per instance. Every call still reruns class_globals below, which
        // resets all view fields and the current group.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "valvinix.mobile.valvinix.cls_recmaingrookala");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", valvinix.mobile.valvinix.cls_recmaingrookala.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _rootpanel = null;
/**
 * Group last passed to show_data; the click handler reads its code.
 */
public valvinix.mobile.valvinix.mcode._adapterlistgroohkala _currentitem = null;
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
_rootpanel = new anywheresoftware.b4a.objects.PanelWrapper();
_currentitem = new valvinix.mobile.valvinix.mcode._adapterlistgroohkala();
_pnl_bk = new anywheresoftware.b4a.objects.PanelWrapper();
_lbl_title = new anywheresoftware.b4a.objects.LabelWrapper();
_img_kala = new anywheresoftware.b4a.objects.ImageViewWrapper();
return "";
}
public int  _getpanelheightpadded() throws Exception{
// Card height plus 10 dip of spacing. For example, a 120 px card at density 2 gives 140 px.
return (int) (_pnl_bk.getHeight()+__c.DipToCurrent((int) (10)));
}
public anywheresoftware.b4a.objects.PanelWrapper  _getpanel() throws Exception{
// Detaches the item panel so the caller can add it to its own container
_pnl_bk.RemoveView();
return _pnl_bk;
}
public int  _getpanelwidthpadded() throws Exception{
// Card width plus 5 dip of horizontal spacing between cells.
return (int) (_pnl_bk.getWidth()+__c.DipToCurrent((int) (5)));
}
public String  _initialize(anywheresoftware.b4a.BA _ba,int _reqx) throws Exception{
innerInitialize(_ba);
_rootpanel.Initialize(ba,"");
// _reqx is the root width in pixels and is passed straight to SetLayout, while the height is
// always the full screen. L_RecDasteBandi must supply pnl_bk, the title label and the image.
_rootpanel.SetLayout((int) (0),(int) (0),_reqx,__c.PerYToCurrent((float) (100),ba));
_rootpanel.LoadLayout("L_RecDasteBandi",ba);
return "";
}
public String  _pnl_bk_click() throws Exception{
// The group code must be stored in the static field before StartActivity, so that act_dastebandi
// can read it.
act_dastebandi._c_grooh = _currentitem.FldC_M_GroohKala;
__c.StartActivity(ba,(Object)(act_dastebandi.getObject()));
return "";
}
public String  _show_data(valvinix.mobile.valvinix.mcode._adapterlistgroohkala _group) throws Exception{
String[] _esh = null;
try { 
// The group is stored first, so the click handler and the error log use it even if loading the
// image throws.
_currentitem = _group;
_lbl_title.setText(BA.ObjectToCharSequence(_group.FldN_S_GroohKala));
// A link under five characters after trimming means no image and uses the bundled placeholder.
// Otherwise only the first comma-separated link is loaded.
if (_group.FldLink.trim().length()<5) { 
_img_kala.setBitmap((android.graphics.Bitmap)(__c.LoadBitmap(__c.File.getDirAssets(),"nothing2.png").getObject()));
 }else {
_esh = __c.Regex.Split(",",_group.FldLink);
if (_esh.length>0) { 
mycode._loadimage(ba,_esh[(int) (0)],_img_kala);
_img_kala.setEnabled(__c.True);
 };
 };
 } 
       catch (Exception e16) {
			ba.setLastException(e16);
// On failure, the group name and then the exception are logged, and the image view is disabled
// instead of the error propagating.
__c.LogImpl("649217550",_currentitem.FldN_S_GroohKala,0);
_img_kala.setEnabled(__c.False);
__c.LogImpl("649217552",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
// Only GETPANEL is dispatched here; any other sub name returns SubNotFound.
return BA.fastSubCompare(sub, "GETPANEL") ? _getpanel() : BA.SubDelegator.SubNotFound;
}
}
