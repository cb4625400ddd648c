/*
 * Shows one horizontal row of items for a single group. _initialize loads the row layout and
 * places a right-to-left list inside _pnl_bk at _pnl_hlv's bounds, then posts a query to the store
 * service through httpjob. The job calls back JOBDONE through callSub. The JSON reply is turned
 * into mcode._adapterlistkala records in kalaList, and the list's lv_* callbacks draw them with
 * one cls_reclistkaladefault per view holder. _initialize must run before getPanel, getPanelHeight
 * or any callback, because it creates ba and the wrapper fields those calls use.
 */
package valvinix.mobile.valvinix;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.util.HashMap;

import wir.hitex.recycler.Hitex_LayoutView;

public class cls_kalagrouprow extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so it is shared by every instance; the first innerInitialize fills it by reflection
     * and later instances reuse it.
     */
    private static HashMap<String, Method> htSubs;
    public Common common = null;
    public PanelWrapper rowPanel = null;
	public Hitex_LayoutView listView = null;
	public LabelWrapper _lbl_title = null;
	public PanelWrapper _pnl_bk = null;
	public PanelWrapper _pnl_hlv = null;
	public List kalaList = null;
	public mcode._adapterlistgroohkala groupItem = null;
	public LabelWrapper _lbl_split = null;
	public httpjob httpJob = null;
	public dateutils dateUtils = null;
	public main mainModule = null;
	public act_search _act_search = null;
	public act_home _act_home = null;
	public mcode mainCode = null;
	public act_regmobile _act_regmobile = null;
	public act_camera _act_camera = null;
	public act_dastebandi _act_dastebandi = null;
	public act_imageslideshow _act_imageslideshow = null;
	public act_listkaladefault _act_listkaladefault = null;
	public act_listkalamontakhab _act_listkalamontakhab = null;
	public act_listkalastakhfifdar _act_listkalastakhfifdar = null;
	public act_mysefaresh _act_mysefaresh = null;
	public act_newaddress _act_newaddress = null;
	public act_notif _act_notif = null;
	public act_qavanin _act_qavanin = null;
	public act_regcode _act_regcode = null;
	public act_regusername _act_regusername = null;
	public act_reptakhfifat _act_reptakhfifat = null;
	public act_rizfactorshow _act_rizfactorshow = null;
	public act_sabadkharid _act_sabadkharid = null;
	public act_sabtfaktor _act_sabtfaktor = null;
	public act_selectshobe _act_selectshobe = null;
	public act_selpayment _act_selpayment = null;
	public act_showkala _act_showkala = null;
	public act_showmaindastebandi _act_showmaindastebandi = null;
	public act_tamas _act_tamas = null;
	public act_ticketlist _act_ticketlist = null;
	public act_ticketsend _act_ticketsend = null;
	public imagedownloader imageLoader = null;
	public mycode myCode = null;
	public payment paymentModule = null;
	public service_conection _service_conection = null;
	public starter starterModule = null;
	public httputils2service httpUtils = null;

    // Dispatches subs that are called by name through CallSub.
    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
			// Stores the caller so the dispatched sub can read it as Sender.
			BA.senderHolder.set(sender);
		// Names are matched with fastSubCompare; unknown names return SubNotFound, and args[0]
		// must already have the type that sub's cast expects.
		return BA.fastSubCompare(sub, "GETPANEL") ? getPanel()
				: BA.fastSubCompare(sub, "JOBDONE") ? _jobdone((httpjob) args[0])
				: BA.fastSubCompare(sub, "SHOW") ? _show((mcode._adapterlistgroohkala) args[0])
				: BA.SubDelegator.SubNotFound;
	}
/**
 * Creates the BA context only on the first call, then runs class_globals on every call, which
 * replaces the wrapper fields with new objects; shell mode invokes it by reflection instead of
 * raising the event.
 */
private void innerInitialize(BA _ba) throws Exception {
if (ba == null) {
ba = new BA(_ba, this, htSubs, "valvinix.mobile.valvinix.cls_kalagrouprow");
if (htSubs == null) {
ba.loadHtSubs(this.getClass());
htSubs = ba.htSubs;
}
  
}
if (BA.isShellModeRuntimeCheck(ba)) 
	   this.getClass().getMethod("_class_globals", valvinix.mobile.valvinix.cls_kalagrouprow.class).invoke(this, new Object[] {null});
else
    ba.raiseEvent2(null, true, "class_globals", false);
}

    public int getPanelHeight() throws Exception{
return _pnl_bk.getHeight();
}

/**
 * Detaches _pnl_bk from its current parent before returning it, because an Android view can have
 * only one parent when the caller adds it elsewhere.
 */
public PanelWrapper getPanel() throws Exception{
_pnl_bk.RemoveView();
return _pnl_bk;
}

/**
 * Creates empty wrappers only; the module reference fields stay null here.
 */
public String _class_globals() throws Exception{
rowPanel = new PanelWrapper();
listView = new Hitex_LayoutView();
_lbl_title = new LabelWrapper();
_pnl_bk = new PanelWrapper();
_pnl_hlv = new PanelWrapper();
kalaList = new List();
groupItem = new mcode._adapterlistgroohkala();
_lbl_split = new LabelWrapper();
httpJob = new httpjob();
return "";
}
/**
 * innerInitialize runs first because every later line needs ba and the fresh wrappers it creates.
 */
public String _initialize(BA ba,mcode._adapterlistgroohkala _item) throws Exception{
innerInitialize(ba);
groupItem = _item;
kalaList.Initialize();
kalaList.Clear();
rowPanel.Initialize(this.ba,"");
// The row panel covers 100% of screen width and height while the layout loads.
rowPanel.SetLayout((int) (0),(int) (0),common.PerXToCurrent((float) (100),this.ba),common.PerYToCurrent((float) (100),this.ba));
rowPanel.LoadLayout("L_KalaGroupRow",this.ba);
// Horizontal right-to-left list; its "LV" events are handled by the lv_* subs below.
listView.Initializer(this.ba,"LV").ListView().Horizontal().RTL().Build();
_lbl_title.setText(BA.ObjectToCharSequence(_item.FldN_S_GroohKala));
// _pnl_hlv is read after LoadLayout, so the list takes the top, width and height that the layout
// gave it inside _pnl_bk.
_pnl_bk.AddView((android.view.View)(listView.getObject()),(int) (0),_pnl_hlv.getTop(),_pnl_hlv.getWidth(),_pnl_hlv.getHeight());
listView.Show();
_lbl_split.setColor(mcode._setting.TopPanelBackColor);
// The job is named by the group's FldId and targets this instance, so JOBDONE comes back to
// _jobdone here.
httpJob._initialize(this.ba,groupItem.FldId,this);
// Example: with WTypeApk 2 and FldId "12", Query is "Select * From TblKala Where FldC_S_GroohKala
// = '12'  And FldShow = 'True' Order by FldDate Desc " followed by the branch code and api key.
httpJob._poststring("https://"+mcode._setting.Url+"/storeservice.asmx/GetAndroid","Query="+_load_query_bytype()+" And FldShow = 'True' Order by FldDate Desc &Code="+mcode._setting.CodeShobe+"&apikey1="+mcode._setting.ApiKey);
return "";
}
/**
 * A failed job does nothing. A "No Result" body shows a toast and hides the progress dialog. Any
 * other body is parsed into the list.
 */
public String _jobdone(httpjob _job) throws Exception{
String _s = "";
if (_job._success==anywheresoftware.b4a.keywords.Common.True) { 
_s = _job._getstring();
if ((_s).equals("No Result")) { 
common.ToastMessageShow(BA.ObjectToCharSequence("کالایی یافت نشد"),common.True);
common.ProgressDialogHide();
 }else {
loadKalaRows(_s);
 };
 };
return "";
}
public String _lbl_title_click() throws Exception{
_lblmore_click();
return "";
}
/**
 * The group is passed to the next activity through its static _groupitem, which must be set before
 * StartActivity.
 */
public String _lblmore_click() throws Exception{
act_listkaladefault._groupitem = groupItem;
common.StartActivity(ba,(Object)(act_listkaladefault.getObject()));
return "";
}
// Builds the product query according to the configured app type.
public String _load_query_bytype() throws Exception{
String _querytosend = "";
_querytosend = "";
switch ((int) Double.parseDouble(mycode._getsetting(ba,"data.dat","WTypeApk",BA.NumberToString(1)))) {
case 1: {
_querytosend = "Select * From TblKala Where FldC_Kala Like '"+groupItem.FldC_M_GroohKala+"%' ";
 break; }
case 2: {
_querytosend = "Select * From TblKala Where FldC_S_GroohKala = '"+groupItem.FldId+"' ";
 break; }
case 3: {
_querytosend = "Select * From TblKala Where FldC_S_GroohKala = '"+groupItem.FldC_S_GroohKala+"' ";
 break; }
default:
 break;
}
;
anywheresoftware.b4a.keywords.Common.LogImpl("646333967",_querytosend,0);
return _querytosend;
}
/**
 * Expects the body to be a top-level JSON array of objects. kalaList is cleared first, so each
 * reply replaces the rows instead of appending. An empty array gives limit -1, so the loop never
 * runs and the list is shown empty.
 */
public String  loadKalaRows(String _s) throws Exception{
List _rows = null;
anywheresoftware.b4a.objects.collections.Map _qmap = null;
JSONParser _parser = null;
mcode._adapterlistkala _row = null;
_rows = new List();
_qmap = new anywheresoftware.b4a.objects.collections.Map();
_parser = new JSONParser();
_parser.Initialize(_s.trim());
_rows = _parser.NextArray();
kalaList.Clear();
{
final int step6 = 1;
final int limit6 = (int) (_rows.getSize()-1);
for (int _i = (int) (0) ; (step6 > 0 && _i <= limit6) || (step6 < 0 && _i >= limit6); _i = ((int)(0 + _i + step6)) ) {
_row = new mcode._adapterlistkala();
// Each array element is cast to a map, so an element that is not a JSON object fails the cast.
_qmap = (anywheresoftware.b4a.objects.collections.Map)(AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (Map.MyMap)(_rows.Get(_i))));
_row.FldC_Kala = BA.ObjectToString(_qmap.Get((Object)("FldC_Kala")));
_row.FldN_Kala = BA.ObjectToString(_qmap.Get((Object)("FldN_Kala")));
_row.FldACode_C = BA.ObjectToString(_qmap.Get((Object)("FldACode_C")));
_row.FldN_Vahed_Kol = BA.ObjectToString(_qmap.Get((Object)("FldN_Vahed_Kol")));
_row.FldN_Vahed = BA.ObjectToString(_qmap.Get((Object)("FldN_Vahed")));
// Numbers are cut to int, so a FldMande of 3.7 becomes 3.
_row.FldMande = (int) (BA.ObjectToNumber(_qmap.Get((Object)("FldMande"))));
_row.FldTedadKarton = (int) (BA.ObjectToNumber(_qmap.Get((Object)("FldTedadKarton"))));
// The price column depends on the configured fee type.
switch (BA.switchObjectToInt(mcode._feetip,BA.NumberToString(0),BA.NumberToString(1),BA.NumberToString(2),BA.NumberToString(3),BA.NumberToString(4),BA.NumberToString(5),BA.NumberToString(6),BA.NumberToString(7),BA.NumberToString(8),BA.NumberToString(9),BA.NumberToString(10))) {
case 0: {
// Only type 0 keeps both the list price and the price after discount. Every other type copies one
// column into FldFee and sets FldFeeBadAzTakhfif to "0". For example, type "3" reads FldTipFee3.
_row.FldFee = BA.ObjectToString(_qmap.Get((Object)("FldFee")));
_row.FldFeeBadAzTakhfif = BA.ObjectToString(_qmap.Get((Object)("FldFeeBadAzTakhfif")));
 break; }
case 1: {
_row.FldFee = BA.ObjectToString(_qmap.Get((Object)("FldFee")));
_row.FldFeeBadAzTakhfif = BA.NumberToString(0);
 break; }
case 2: {
_row.FldFee = BA.ObjectToString(_qmap.Get((Object)("FldFeeBadAzTakhfif")));
_row.FldFeeBadAzTakhfif = BA.NumberToString(0);
 break; }
case 3: {
_row.FldFee = BA.ObjectToString(_qmap.Get((Object)("FldTipFee3")));
_row.FldFeeBadAzTakhfif = BA.NumberToString(0);
 break; }
case 4: {
_row.FldFee = BA.ObjectToString(_qmap.Get((Object)("FldTipFee4")));
_row.FldFeeBadAzTakhfif = BA.NumberToString(0);
 break; }
case 5: {
_row.FldFee = BA.ObjectToString(_qmap.Get((Object)("FldTipFee5")));
_row.FldFeeBadAzTakhfif = BA.NumberToString(0);
 break; }
case 6: {
_row.FldFee = BA.ObjectToString(_qmap.Get((Object)("FldTipFee6")));
_row.FldFeeBadAzTakhfif = BA.NumberToString(0);
 break; }
case 7: {
_row.FldFee = BA.ObjectToString(_qmap.Get((Object)("FldTipFee7")));
_row.FldFeeBadAzTakhfif = BA.NumberToString(0);
 break; }
case 8: {
_row.FldFee = BA.ObjectToString(_qmap.Get((Object)("FldTipFee8")));
_row.FldFeeBadAzTakhfif = BA.NumberToString(0);
 break; }
case 9: {
_row.FldFee = BA.ObjectToString(_qmap.Get((Object)("FldTipFee9")));
_row.FldFeeBadAzTakhfif = BA.NumberToString(0);
 break; }
case 10: {
_row.FldFee = BA.ObjectToString(_qmap.Get((Object)("FldTipFee10")));
_row.FldFeeBadAzTakhfif = BA.NumberToString(0);
 break; }
}
;
_row.FldTozihat = mycode._is_null(ba,BA.ObjectToString(_qmap.Get((Object)("FldTozihat"))));
_row.FldLink = mycode._is_null(ba,BA.ObjectToString(_qmap.Get((Object)("FldLink"))));
// First entry of the comma separated link list.
_row.FldLink1 = anywheresoftware.b4a.keywords.Common.Regex.Split(",",BA.ObjectToString(_qmap.Get((Object)("FldLink"))))[(int) (0)];
_row.FldMin = BA.ObjectToString(_qmap.Get((Object)("FldMin")));
_row.FldMax = BA.ObjectToString(_qmap.Get((Object)("FldMax")));
_row.Eshan1 = BA.ObjectToString(_qmap.Get((Object)("Eshan1")));
_row.Eshan2 = BA.ObjectToString(_qmap.Get((Object)("Eshan2")));
_row.Eshan3 = BA.ObjectToString(_qmap.Get((Object)("Eshan3")));
_row.Eshan4 = BA.ObjectToString(_qmap.Get((Object)("Eshan4")));
_row.Eshan5 = BA.ObjectToString(_qmap.Get((Object)("Eshan5")));
_row.Esh_C_Kala = BA.ObjectToString(_qmap.Get((Object)("FldEsh_C_Kala")));
_row.Esh_N_Kala = BA.ObjectToString(_qmap.Get((Object)("FldEsh_N_Kala")));
_row.FldFeeCall = BA.ObjectToString(_qmap.Get((Object)("FldFeeCall")));
kalaList.Add((Object)(_row));
 }
};
// Makes the list call _lv_getitemcount again and rebind the visible holders with the new rows.
listView.notifyDataSetChanged();
return "";
}
/**
 * The list's item count always equals kalaList's size, so positions passed to binding stay within
 * 0 to size-1.
 */
public int _lv_getitemcount() throws Exception{
return kalaList.getSize();
}
/**
 * Reuses the cls_reclistkaladefault stored in the holder's tag by _lv_oncreateviewholder, fills it
 * with the row at this position, and sizes the holder to its padded width and height.
 */
public String _lv_onbindviewholder(anywheresoftware.b4a.objects.PanelWrapper _vh,int _position) throws Exception{
mcode._adapterlistkala _row = null;
valvinix.mobile.valvinix.cls_reclistkaladefault _rec = null;
_row = (mcode._adapterlistkala)(kalaList.Get(_position));
_rec = (valvinix.mobile.valvinix.cls_reclistkaladefault)(_vh.getTag());
_rec._show_data(_row);
_vh.setWidth(_rec._getpanelwidthpadded());
_vh.setHeight(_rec._getpanelheightpadded());
return "";
}
/**
 * Creates one row view per holder and stores it in the tag so later bindings can reuse it.
 */
public String _lv_oncreateviewholder(anywheresoftware.b4a.objects.PanelWrapper _vh,int _viewtype) throws Exception{
valvinix.mobile.valvinix.cls_reclistkaladefault _rec = null;
_rec = new valvinix.mobile.valvinix.cls_reclistkaladefault();
_rec._initialize(ba);
_vh.AddView((android.view.View)(_rec._getpanel().getObject()),(int) (0),(int) (0),_rec._getpanelwidthpadded(),_rec._getpanelheightpadded());
_vh.setTag((Object)(_rec));
return "";
}
public String _panel1_click() throws Exception{
return "";
}
/**
 * Changes only the title and groupItem. It sends no new query, so kalaList keeps the rows fetched
 * for the group given to _initialize.
 */
public String _show(mcode._adapterlistgroohkala _item) throws Exception{
_lbl_title.setText(BA.ObjectToCharSequence(_item.FldN_S_GroohKala));
groupItem = _item;
return "";
}
}
