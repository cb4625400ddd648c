/*
 * Builds one list row for an mcode._adapterlistticket item, with the same life cycle as
 * cls_recmysefaresh. _initialize creates a full-screen root panel and loads "L_RecMyTicket".
 * _show_data writes the item's date, time, code, subject, text and answer into labels. A host
 * takes _pnl_bk through _getbkpanel or callSub("GETPANEL") and sizes it with the margin getters.
 * Because _show_data grows the labels and panels to the measured height of the wrapped text, the
 * height getter gives the final row height only after _show_data.
 */
package valvinix.mobile.valvinix;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class cls_recmyticket extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Shared by all instances and filled once on the first innerInitialize, so reflection over the
     * class runs only once.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
	/**
	 * Creates the BA context only when none exists, then resets the view fields through
	 * _class_globals, either by reflection in shell mode or through raiseEvent2.
	 */
	private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "valvinix.mobile.valvinix.cls_recmyticket");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
  
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", valvinix.mobile.valvinix.cls_recmyticket.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _rootpanel = null;
/**
 * Holds the item last shown; each _show_data call replaces it and reads its fields from here.
 */
public valvinix.mobile.valvinix.mcode._adapterlistticket _currentticketitem = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_bk = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbldate = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltime = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_id = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblmatn = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_subject = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblpasokh = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblback = null;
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
 * Gives each view field a new wrapper; LoadLayout in _initialize later binds the layout's views to
 * these wrappers.
 */
public String  _class_globals() throws Exception{
_rootpanel = new anywheresoftware.b4a.objects.PanelWrapper();
_currentticketitem = new valvinix.mobile.valvinix.mcode._adapterlistticket();
_pnl_bk = new anywheresoftware.b4a.objects.PanelWrapper();
_lbldate = new anywheresoftware.b4a.objects.LabelWrapper();
_lbltime = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl_id = new anywheresoftware.b4a.objects.LabelWrapper();
_lblmatn = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl_subject = new anywheresoftware.b4a.objects.LabelWrapper();
_lblpasokh = new anywheresoftware.b4a.objects.LabelWrapper();
_panel1 = new anywheresoftware.b4a.objects.PanelWrapper();
_lblback = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
/**
 * Returns the height _show_data gave _pnl_bk, plus 10 dip. Called before _show_data, it reflects
 * only the height from the layout.
 */
public int  _getbkheightwithmargin() throws Exception{
return (int) (_pnl_bk.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
}
/**
 * Removes _pnl_bk from the root panel before returning it, since an Android view with a parent
 * cannot be added to another container.
 */
public anywheresoftware.b4a.objects.PanelWrapper  _getbkpanel() throws Exception{
_pnl_bk.RemoveView();
return _pnl_bk;
}
public int  _getbkwidthwithmargin() throws Exception{
return (int) (_pnl_bk.getWidth()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
}
/**
 * The full-screen size is set before LoadLayout so the layout is built against a screen-sized
 * parent.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
_rootpanel.Initialize(ba,"");
_rootpanel.SetLayout((int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba));
_rootpanel.LoadLayout("L_RecMyTicket",ba);
return "";
}
/**
 * Click handler for the row; it returns at once, so tapping a ticket row opens nothing.
 */
public String  _pnl_bk_click() throws Exception{
return "";
}
/**
 * The caption prefixes are added to FldTozihat and FldAnswer before measuring, so the measured
 * heights include them.
 */
public String  _show_data(valvinix.mobile.valvinix.mcode._adapterlistticket _item) throws Exception{
anywheresoftware.b4a.objects.StringUtils _su = null;
int _htotal = 0;
int _hpasokh = 0;
_currentticketitem = _item;
_lbldate.setText(BA.ObjectToCharSequence(_currentticketitem.FldDate));
_lbltime.setText(BA.ObjectToCharSequence(_currentticketitem.FldTime));
_lbl_id.setText(BA.ObjectToCharSequence(_currentticketitem.FldCode));
_lbl_subject.setText(BA.ObjectToCharSequence(_currentticketitem.FldOnvan));
_lblmatn.setText(BA.ObjectToCharSequence("\u0634\u0631\u062d :"+_currentticketitem.FldTozihat));
_lblpasokh.setText(BA.ObjectToCharSequence("\u067e\u0627\u0633\u062e :"+_currentticketitem.FldAnswer));
_su = new anywheresoftware.b4a.objects.StringUtils();
// size the labels to their wrapped text, then grow the panels to fit
_lblmatn.setHeight(_su.MeasureMultilineTextHeight((android.widget.TextView)(_lblmatn.getObject()),BA.ObjectToCharSequence(_lblmatn.getText()))+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
// _lblback spans the subject label and the text label, so it must be sized after _lblmatn gets its
// new height.
_lblback.setHeight((int) (_lblmatn.getHeight()+_lbl_subject.getHeight()));
// The answer label gets exactly its measured height, without the 10 dip padding added to the text
// label.
_lblpasokh.setHeight(_su.MeasureMultilineTextHeight((android.widget.TextView)(_lblpasokh.getObject()),BA.ObjectToCharSequence(_lblpasokh.getText())));
// Bottom edge of the text label plus the subject height. For example, top 40, text 120 and subject
// 30 give 190.
_htotal = (int) (_lblmatn.getHeight()+_lblmatn.getTop()+_lbl_subject.getHeight());
_hpasokh = _lblpasokh.getHeight();
// Places the answer directly under the text label's bottom edge, so a long text cannot overlap it.
_lblpasokh.setTop((int) (_lblmatn.getHeight()+_lblmatn.getTop()));
// _panel1 holds both blocks: with the 190 above and a 60 px answer it becomes 250.
_panel1.setHeight((int) (_htotal+_hpasokh));
// _pnl_bk gets 10 dip more than _panel1, for example 260 at density 1. _getbkheightwithmargin then
// adds another 10 dip on top.
_pnl_bk.setHeight((int) (_htotal+_hpasokh+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
return "";
}
/**
 * Exposes _getbkpanel by the name "GETPANEL" and returns SubNotFound for any other name, after
 * recording the sender.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.fastSubCompare(sub, "GETPANEL") ? _getbkpanel() : BA.SubDelegator.SubNotFound;
}
}
