/*
 * Builds a card that shows the description text of one product item, with a button placed directly
 * under the text. Initialize loads L_showKala3 into a full-screen mainpanel, colours the button
 * from the mcode settings, sets the label to its measured text height and sizes pnl_bk to end at
 * the button's bottom. getpanelheight reports 0 for an empty description, so a caller can use that
 * result to skip the card. getpanel detaches pnl_bk for reuse. Initialize must run first, since
 * innerInitialize creates ba and class_globals allocates the wrappers.
 */
package valvinix.mobile.valvinix;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class cls_showkala3 extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * ba is created once per instance, while class_globals runs on every call and re-allocates the
     * view wrappers.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new anywheresoftware.b4a.BA(_ba, this, htSubs, "valvinix.mobile.valvinix.cls_showkala3");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", valvinix.mobile.valvinix.cls_showkala3.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _mainpanel = null;
public valvinix.mobile.valvinix.mcode._adapterlistkala _kalaitem = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_bk = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _lbl_tozihat = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _btn_showfulltext = null;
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
public String  _btn_showfulltext_click() throws Exception{
return "";
}
public String  _class_globals() throws Exception{
_mainpanel = new anywheresoftware.b4a.objects.PanelWrapper();
_kalaitem = new valvinix.mobile.valvinix.mcode._adapterlistkala();
_pnl_bk = new anywheresoftware.b4a.objects.PanelWrapper();
_lbl_tozihat = new anywheresoftware.b4a.objects.B4XViewWrapper();
_btn_showfulltext = new anywheresoftware.b4a.objects.B4XViewWrapper();
return "";
}
public int  _getpanelheight() throws Exception{
// stays 0 when the item has no description
int _height = 0;
try {
// A null FldTozihat throws here and the catch leaves the height at 0; otherwise e.g. a 200dip
// panel reports 210dip.
if ((_kalaitem.FldTozihat).equals("") == false) { 
_height = (int) (_pnl_bk.getHeight()+__c.DipToCurrent((int) (10)));
 }
 } 
       catch (Exception e) {
			// The exception is recorded but not logged, unlike in initialize.
			ba.setLastException(e); };
return _height;
}
public anywheresoftware.b4a.objects.PanelWrapper  _getpanel() throws Exception{
// Detaches the panel from its current parent so it can be added to the caller's container.
_pnl_bk.RemoveView();
return _pnl_bk;
}
public int  _getpanelwidth() throws Exception{
return (int) (_pnl_bk.getWidth()+__c.DipToCurrent((int) (5)));
}
public String  _initialize(anywheresoftware.b4a.BA _ba,valvinix.mobile.valvinix.mcode._adapterlistkala _item) throws Exception{
innerInitialize(_ba);
_mainpanel.Initialize(ba,"");
_mainpanel.SetLayout((int) (0),(int) (0),__c.PerXToCurrent((float) (100),ba),__c.PerYToCurrent((float) (100),ba));
_mainpanel.LoadLayout("L_showKala3",ba);
// Runs outside the try block, so an exception here reaches the caller instead of being logged.
_btn_showfulltext.setTextColor(_mcode._setting.TopPanelBackColor);
_kalaitem = _item;
try {
_lbl_tozihat.setText(BA.ObjectToCharSequence(_kalaitem.FldTozihat));
// The cast is needed because B4XViewWrapper holds a generic object, while the measurement needs a
// TextView. No padding is added here, unlike the comment card.
_lbl_tozihat.setHeight(new anywheresoftware.b4a.objects.StringUtils().MeasureMultilineTextHeight((android.widget.TextView)(_lbl_tozihat.getObject()),BA.ObjectToCharSequence(_lbl_tozihat.getText())));
// Puts the button flush under the label's bottom edge, so its position follows the text height.
_btn_showfulltext.setTop((int) (_lbl_tozihat.getTop()+_lbl_tozihat.getHeight()));
// The panel ends at the button's bottom, e.g. an 8dip label top, a 100dip label and a 40dip button
// give 148dip.
_pnl_bk.setHeight((int) (_lbl_tozihat.getTop()+_lbl_tozihat.getHeight()+_btn_showfulltext.getHeight()));
 } 
       catch (Exception e) {
			ba.setLastException(e);
// Logs FldN_Kala first, to identify the failing item, then the exception text.
__c.LogImpl("654984717",_item.FldN_Kala,0);
__c.LogImpl("654984718",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
public String  _pnl_bk_click() throws Exception{
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception{
BA.senderHolder.set(sender);
// Only GETPANEL is routed here by name; any other name returns SubNotFound.
return BA.fastSubCompare(sub, "GETPANEL") ? _getpanel() : BA.SubDelegator.SubNotFound;
}
}
