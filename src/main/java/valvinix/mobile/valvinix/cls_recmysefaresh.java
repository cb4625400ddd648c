/*
 * Builds one list row for an mcode._adapterlistsefaresh item. _initialize creates a full-screen
 * root panel and loads the "L_RecMySefaresh" layout, which supplies the views behind the panel and
 * label fields. _show_data then copies the item's fields into those labels and picks a status text
 * and color. A host list takes the row through _getbkpanel, also reachable as "GETPANEL" through
 * callSub, and sizes its slot with the two margin getters. _initialize must run first, because
 * every view field is null until _class_globals creates it.
 */
package valvinix.mobile.valvinix;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.constants.Colors;

public class cls_recmysefaresh extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Shared by all instances: it is filled on the first innerInitialize and reused afterwards, so
     * the class's methods are scanned only once.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
	/**
	 * Creates this instance's BA context only on the first call, then runs _class_globals to reset
	 * the view fields. In shell mode it invokes _class_globals by reflection, otherwise through
	 * raiseEvent2.
	 */
	private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "valvinix.mobile.valvinix.cls_recmysefaresh");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
  
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", valvinix.mobile.valvinix.cls_recmysefaresh.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _rootpanel = null;
/**
 * Holds the item last passed to _show_data. A click before any _show_data reads the empty item
 * made in _class_globals.
 */
public valvinix.mobile.valvinix.mcode._adapterlistsefaresh _currentsefareshitem = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_bk = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_c_factor = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_tedad = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_date = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_vaziat1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_vaziat0 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_totalfaktor = null;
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
 * Replaces each view field and the current item with new wrappers; the layout load in _initialize
 * then attaches the real views to them.
 */
public String  _class_globals() throws Exception{
_rootpanel = new anywheresoftware.b4a.objects.PanelWrapper();
_currentsefareshitem = new valvinix.mobile.valvinix.mcode._adapterlistsefaresh();
_pnl_bk = new anywheresoftware.b4a.objects.PanelWrapper();
_lbl_c_factor = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl_tedad = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl_date = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl_vaziat1 = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl_vaziat0 = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl_totalfaktor = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
/**
 * Row height for the host: the panel's height plus 10 dip converted to pixels. For example, a 100
 * px panel at density 2 gives 100 + 20 = 120.
 */
public int  _getbkheightwithmargin() throws Exception{
return (int) (_pnl_bk.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
}
/**
 * Detaches _pnl_bk from its parent, the root panel after the layout load, before returning it. An
 * Android view can have only one parent, so the caller could not add it to its own container
 * otherwise.
 */
public anywheresoftware.b4a.objects.PanelWrapper  _getbkpanel() throws Exception{
_pnl_bk.RemoveView();
return _pnl_bk;
}
/**
 * Works like the height getter but adds 5 dip. For example, 300 px at density 2 gives 310.
 */
public int  _getbkwidthwithmargin() throws Exception{
return (int) (_pnl_bk.getWidth()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
}
/**
 * The root panel is sized to 100% of screen width and height before LoadLayout, so the layout is
 * built against a full-screen parent.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
_rootpanel.Initialize(ba,"");
_rootpanel.SetLayout((int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba));
_rootpanel.LoadLayout("L_RecMySefaresh",ba);
return "";
}
/**
 * The static field must be set before StartActivity so the started activity finds this row's
 * FldShomareFaktor when it runs.
 */
public String  _pnl_bk_click() throws Exception{
act_rizfactorshow._shomarefaktor = _currentsefareshitem.FldShomareFaktor;
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(act_rizfactorshow.getObject()));
return "";
}
/**
 * FldFeeFaktor must parse as a double. Otherwise the exception is logged in the catch, the labels
 * already set keep their new text, and the status labels keep the previous item's text.
 */
public String  _show_data(valvinix.mobile.valvinix.mcode._adapterlistsefaresh _item) throws Exception{
try {
_currentsefareshitem = _item;
_lbl_c_factor.setText(BA.ObjectToCharSequence(_item.FldShomareFaktor));
_lbl_date.setText(BA.ObjectToCharSequence(_item.FldDate));
_lbl_tedad.setText(BA.ObjectToCharSequence(_item.FldTedadKalaDarFaktor));
// NumberFormat2 is called with no decimals and grouping on, so "1234567" shows as "1,234,567".
_lbl_totalfaktor.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(_item.FldFeeFaktor),(int) (0),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.True)));
// status codes "1".."4" select the status text and color
switch (BA.switchObjectToInt(_item.FldVaziat,BA.NumberToString(1),BA.NumberToString(2),BA.NumberToString(3),BA.NumberToString(4))) {
// switchObjectToInt returns the index of the matching string, so "1" selects case 0 and "4"
// selects case 3. Any other FldVaziat matches no case and leaves the status labels as the last
// item set them.
case 0: {
_lbl_vaziat1.setText(BA.ObjectToCharSequence("\u062f\u0631\u062d\u0627\u0644 \u0628\u0631\u0631\u0633\u06cc"));
_lbl_vaziat1.setTextColor(-41728);
// Each case gives _lbl_vaziat0 the same color as _lbl_vaziat1, so the two labels stay matched.
_lbl_vaziat0.setTextColor(-41728);
 break; }
case 1: {
_lbl_vaziat1.setText(BA.ObjectToCharSequence("\u062a\u0627\u06cc\u06cc\u062f \u0634\u062f"));
_lbl_vaziat1.setTextColor(Colors.Green);
_lbl_vaziat0.setTextColor(Colors.Green);
 break; }
case 2: {
_lbl_vaziat1.setText(BA.ObjectToCharSequence("\u062a\u0627\u06cc\u06cc\u062f \u0646\u0634\u062f"));
_lbl_vaziat1.setTextColor(Colors.Red);
_lbl_vaziat0.setTextColor(Colors.Red);
 break; }
case 3: {
_lbl_vaziat1.setText(BA.ObjectToCharSequence("\u0627\u0631\u0633\u0627\u0644 \u0634\u062f"));
_lbl_vaziat1.setTextColor(Colors.ARGB(255,144,255,255));
_lbl_vaziat0.setTextColor(Colors.ARGB(255,144,255,255));
 break; }
}
;
 } 
       catch (Exception e) {
			// Stores the exception so that LastException can return it for the log call below.
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("649676315",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
/**
 * Maps the name "GETPANEL" to _getbkpanel and returns SubNotFound for any other name. The sender
 * is recorded first, as the BA sub-call mechanism expects.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.fastSubCompare(sub, "GETPANEL") ? _getbkpanel() : BA.SubDelegator.SubNotFound;
}
}
