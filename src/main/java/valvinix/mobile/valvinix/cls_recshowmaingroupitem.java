/*
 * Builds one main-group chip from a B4A layout, with a width that follows its title text. The host
 * calls initialize, then show_data with a group record, then getpanel to detach the sized
 * background panel, using getbkwidth and getbkheight for spacing. initialize colors the title from
 * mcode's shared setting and attaches a canvas to rootpanel, and show_data uses that canvas to
 * measure the title and resize the label and the panel. Clicking the panel opens the category
 * screen for the stored group.
 */
package valvinix.mobile.valvinix;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class cls_recshowmaingroupitem extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Method table shared by every instance and filled by reflection on first use.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Creates the BA once per instance, then runs class_globals by reflection in shell mode or as
     * an event otherwise; initialize calls this before any view work.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "valvinix.mobile.valvinix.cls_recshowmaingroupitem");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", valvinix.mobile.valvinix.cls_recshowmaingroupitem.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _rootpanel = null;
/**
 * Group record from the last show_data call; until then it is the empty record made in
 * class_globals, so a click before show_data uses that empty record.
 */
public valvinix.mobile.valvinix.mcode._adapterlistgroohkala _item = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_bk = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _lbl_title = null;
/**
 * Used only to measure text in show_data, so initialize must set it up before show_data runs.
 */
public anywheresoftware.b4a.objects.B4XCanvas _canvas = null;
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
_item = new valvinix.mobile.valvinix.mcode._adapterlistgroohkala();
_pnl_bk = new anywheresoftware.b4a.objects.PanelWrapper();
_lbl_title = new anywheresoftware.b4a.objects.B4XViewWrapper();
_canvas = new anywheresoftware.b4a.objects.B4XCanvas();
return "";
}
/**
 * Returns the panel height plus 10 dip of spacing, in pixels.
 */
public int  _getbkheight() throws Exception{
return _pnl_bk.getHeight()+__c.DipToCurrent(10);
}
/**
 * Detaches the background panel from rootpanel so the caller can give it a new parent; the same
 * panel is returned on each call.
 */
public anywheresoftware.b4a.objects.PanelWrapper  _getpanel() throws Exception{
_pnl_bk.RemoveView();
return _pnl_bk;
}
public int  _getbkwidth() throws Exception{
// Adds 15 dip of spacing to the width that show_data set.
return _pnl_bk.getWidth()+__c.DipToCurrent(15);
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
_rootpanel.Initialize(ba,"");
_rootpanel.SetLayout((int) (0),(int) (0),__c.PerXToCurrent((float) (100),ba),__c.PerYToCurrent((float) (100),ba));
_rootpanel.LoadLayout("L_RecShowMainGroupItem",ba);
// canvas is only used to measure the title text
_canvas.Initialize((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (android.view.View)(_rootpanel.getObject()))));
// These colors are read from mcode's shared setting only here, so later changes to that setting do
// not reach an item that is already initialized.
_lbl_title.setColor(mcode._setting.TopPanelBackColor);
_lbl_title.setTextColor(mcode._setting.BottomTextColor);
return "";
}
public String  _pnl_bk_click() throws Exception{
// Hands the group code to the category screen through its static field before starting it.
act_dastebandi._c_grooh = _item.FldC_M_GroohKala;
__c.StartActivity(ba,(Object)(act_dastebandi.getObject()));
return "";
}
public String  _show_data(valvinix.mobile.valvinix.mcode._adapterlistgroohkala _item1) throws Exception{
int _txwidth = 0;
_item = _item1;
_lbl_title.setText(BA.ObjectToCharSequence(_item.FldN_S_GroohKala));
__c.LogImpl("652559875",_lbl_title.getText(),0);
// size the label and its panel to fit the title
_txwidth = (int) (_canvas.MeasureText(_lbl_title.getText(),_lbl_title.getFont()).getWidth());
_lbl_title.setWidth(__c.DipToCurrent(18)+_txwidth);
_lbl_title.setLeft(__c.DipToCurrent((int) (5)));
_pnl_bk.setWidth(_txwidth+__c.DipToCurrent(26));
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
// Only GETPANEL can be called by name; any other name returns SubNotFound.
return BA.fastSubCompare(sub, "GETPANEL") ? _getpanel() : BA.SubDelegator.SubNotFound;
}
}
