/*
 * Shows one product row in a cart screen and keeps the local TblSabad basket table in step with
 * it. Each count button changes the loose-unit count (FldTedadJoz) or the carton count
 * (FldTedadkol) on the shared kalaItem, and adjusts the displayed stock FldMande. Every button
 * then calls _refreshdisplay, which redraws the labels and recomputes the total price. It also
 * deletes, updates or inserts the item's TblSabad row, then asks act_showkala to Refresh.
 * _initialize must run before any other member: it loads the layout and reads any existing basket
 * row into kalaItem.
 */
package valvinix.mobile.valvinix;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class cls_showkala4 extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	/**
	 * Sub lookup table shared by every instance; it is filled only once, by the first instance
	 * that initializes.
	 */
	private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper rootPanel = null;
/**
 * Product state edited by the buttons and written to TblSabad; the object passed to _initialize is
 * held directly, not copied.
 */
public valvinix.mobile.valvinix.mcode._adapterlistkala kalaItem = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_bk = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _lbl_codekala = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _lbl_mojodi = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _lbl_tedaddarkarton = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _pnl_karton = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _pnl_adadi = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _lblvahedjoz = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _lblvahedkol = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _btnupkol = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _btndownkol = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _lbltedadkol = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _btndownjoz = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _lbltedadjoz = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _btnupjoz = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_gosabad = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblsumprice = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblshowvahedpool = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_sumprice = null;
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
 * Creates the BA only on the first call. It then runs class_globals, by reflection in shell mode
 * or as a raised event otherwise, so the fields get fresh wrapper objects before the layout is
 * loaded.
 */
private void innerInitialize(BA _ba) throws Exception {
if (ba == null) {
ba = new BA(_ba, this, htSubs, "valvinix.mobile.valvinix.cls_showkala4");
if (htSubs == null) {
ba.loadHtSubs(this.getClass());
htSubs = ba.htSubs;
}
}
if (BA.isShellModeRuntimeCheck(ba)) {
this.getClass().getMethod("_class_globals", valvinix.mobile.valvinix.cls_showkala4.class).invoke(this, new Object[] {null});
} else {
ba.raiseEvent2(null, true, "class_globals", false);
}
}
/**
 * Redraws the counts, stock and total, then makes TblSabad match kalaItem. The button handlers
 * call it after every change, so it can run many times for one item.
 */
public String  _refreshdisplay() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cursor1 = null;
int _i = 0;
boolean _found = false;
_lbltedadjoz.setText(BA.ObjectToCharSequence(kalaItem.FldTedadJoz));
_lbltedadkol.setText(BA.ObjectToCharSequence(kalaItem.FldTedadkol));
// Stock is shown only when showmande is the string "1"; any other value blanks the label.
if (_mcode._showmande.equals(BA.NumberToString(1))) { 
_lbl_mojodi.setText(BA.ObjectToCharSequence(kalaItem.FldMande));
 }else {
_lbl_mojodi.setText(BA.ObjectToCharSequence(""));
 };
// The discounted fee is used only if it parses as a number and is above zero; otherwise FldFee is
// used. For example, 3 units, 2 cartons of 12 and a fee of 1000 give (3+2*12)*1000 = 27000,
// formatted with no decimals and with grouping.
if (anywheresoftware.b4a.keywords.Common.IsNumber(kalaItem.FldFeeBadAzTakhfif)) { 
if (Double.parseDouble(kalaItem.FldFeeBadAzTakhfif)>0) { 
_lblsumprice.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat2((kalaItem.FldTedadJoz+kalaItem.FldTedadkol*kalaItem.FldTedadKarton)*(double)(Double.parseDouble(kalaItem.FldFeeBadAzTakhfif)),(int) (0),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.True)));
 }else {
_lblsumprice.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat2((kalaItem.FldTedadJoz+kalaItem.FldTedadkol*kalaItem.FldTedadKarton)*(double)(Double.parseDouble(kalaItem.FldFee)),(int) (0),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.True)));
 };
 }else {
_lblsumprice.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat2((kalaItem.FldTedadJoz+kalaItem.FldTedadkol*kalaItem.FldTedadKarton)*(double)(Double.parseDouble(kalaItem.FldFee)),(int) (0),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.True)));
 };
_cursor1 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_cursor1 = _mcode._querycursor(ba,"Select * From TblSabad");
// Update or delete the basket row of this item; insert it when it is not in the basket yet
{
final int step = 1;
// The limit is rowCount-1, so an empty table skips the loop and the item falls through to the
// insert check.
final int limit = (int) (_cursor1.getRowCount()-1);
_i = (int) (0) ;
for (;_i <= limit ;_i = _i + step ) {
_cursor1.setPosition(_i);
// Only the first matching row is changed, because of the break below.
if ((_cursor1.GetString("FldC_Kala")).equals(kalaItem.FldC_Kala)) { 
// Both counts at zero removes the row, so a basket row never holds an all-zero quantity.
if (kalaItem.FldTedadJoz==0 && kalaItem.FldTedadkol==0) { 
_mcode._execsql(ba,"Delete From TblSabad Where FldC_Kala = '"+_sqltext(kalaItem.FldC_Kala)+"'");
 }else {
// The counts are written as quoted text. The item code goes through _sqltext so that a quote
// inside the code does not end the SQL string.
_mcode._execsql(ba,"Update TblSabad Set FldTedadJoz = '"+BA.NumberToString(kalaItem.FldTedadJoz)+"',FldTedadKol = '"+BA.NumberToString(kalaItem.FldTedadkol)+"' Where  FldC_kala = '"+_sqltext(kalaItem.FldC_Kala)+"'");
 };
_found = true;
break;
 };
 }
};
// A new row is added only when some quantity is positive. Clicking down on an item that is not in
// the basket therefore writes nothing.
if (!_found) { 
if (kalaItem.FldTedadJoz>0 || kalaItem.FldTedadkol>0) { 
// Copies the product's descriptive fields and both counts into a new basket row. The fee tip value
// comes from _mcode, not from the item.
_mcode._execsql(ba,"Insert Into TblSabad (FldC_kala,FldACode_C,FldN_Kala,FldFee,FldFeeBadAzTakhfif,FldN_Vahed,FldN_Vahed_Kol,FldMande,FldLink,FldTedadJoz,FldTedadKol,FldTedadKarton,FldMin,FldMax,Eshan1,Eshan2,Eshan3,Eshan4,Eshan5,FldEsh_C_Kala,FldFeeTip) Values ('"+_sqltext(kalaItem.FldC_Kala)+"','"+_sqltext(kalaItem.FldACode_C)+"','"+_sqltext(kalaItem.FldN_Kala)+"','"+_sqltext(kalaItem.FldFee)+"','"+_sqltext(kalaItem.FldFeeBadAzTakhfif)+"','"+_sqltext(kalaItem.FldN_Vahed)+"','"+_sqltext(kalaItem.FldN_Vahed_Kol)+"','"+BA.NumberToString(kalaItem.FldMande)+"','"+_sqltext(kalaItem.FldLink1)+"','"+BA.NumberToString(kalaItem.FldTedadJoz)+"','"+BA.NumberToString(kalaItem.FldTedadkol)+"','"+BA.NumberToString(kalaItem.FldTedadKarton)+"','"+_sqltext(kalaItem.FldMin)+"','"+_sqltext(kalaItem.FldMax)+"','"+_sqltext(kalaItem.Eshan1)+"','"+_sqltext(kalaItem.Eshan2)+"','"+_sqltext(kalaItem.Eshan3)+"','"+_sqltext(kalaItem.Eshan4)+"','"+_sqltext(kalaItem.Eshan5)+"','"+_sqltext(kalaItem.Esh_C_Kala)+"','"+_sqltext(_mcode._feetip)+"')");
 };
 };
_cursor1.Close();
// Refresh on act_showkala is queued rather than called at once. It runs after the current event
// finishes.
anywheresoftware.b4a.keywords.Common.CallSubDelayed(ba,(Object)(_act_showkala.getObject()),"Refresh");
return "";
}
/**
 * Removes one loose unit and returns it to the displayed stock. At zero, nothing changes but the
 * display still refreshes.
 */
public String  _btndownjoz_click() throws Exception{
int _n = 0;
// The float count is cast to int before it is decremented.
_n = (int) (kalaItem.FldTedadJoz);
if (_n>0) { 
_n = (int) (_n-1);
kalaItem.FldMande = (int) (kalaItem.FldMande+1);
kalaItem.FldTedadJoz = (float) (_n);
 };
_refreshdisplay();
return "";
}
/**
 * Works like _btndownjoz_click but a whole carton at a time. FldMande grows by FldTedadKarton per
 * step.
 */
public String  _btndownkol_click() throws Exception{
int _n = 0;
_n = (int) (kalaItem.FldTedadkol);
// Lowering stops at zero cartons. One carton goes back to the stock.
if (_n>0) { 
_n = (int) (_n-1);
kalaItem.FldMande = (int) (kalaItem.FldMande+kalaItem.FldTedadKarton);
kalaItem.FldTedadkol = (int) (_n);
 };
_refreshdisplay();
return "";
}
/**
 * Adds one loose unit and takes one from FldMande. The overstocksaleflag string decides how strict
 * this is. With "1", stock is not checked and FldMande can go below zero. With "0", stock and the
 * FldMax limit are enforced. With any other value, nothing changes.
 */
public String  _btnupjoz_click() throws Exception{
if (_mcode._overstocksaleflag.equals(BA.NumberToString(1))) { 
kalaItem.FldTedadJoz = (float) (kalaItem.FldTedadJoz+1);
kalaItem.FldMande = (int) (kalaItem.FldMande-1);
 }else if(_mcode._overstocksaleflag.equals(BA.NumberToString(0))) { 
if (kalaItem.FldMande>0) { 
// FldMax is parsed on each click, and a value of 0 or less means no upper limit.
if ((Double.parseDouble(kalaItem.FldMax)>0)) { 
// The limit counts cartons and loose units together. With a max of 10, cartons of 6, 1 carton and
// 3 units: 6+3=9 < 10 allows the click, giving 10. The next click sees 10 and shows a toast that
// the chosen amount is over the allowed limit.
if ((kalaItem.FldTedadkol*kalaItem.FldTedadKarton+kalaItem.FldTedadJoz)<Double.parseDouble(kalaItem.FldMax)) { 
kalaItem.FldTedadJoz = (float) (kalaItem.FldTedadJoz+1);
kalaItem.FldMande = (int) (kalaItem.FldMande-1);
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("مقدار انتخابی شما بیشتر از حد مجاز است."),anywheresoftware.b4a.keywords.Common.True);
 };
 }else {
kalaItem.FldTedadJoz = (float) (kalaItem.FldTedadJoz+1);
kalaItem.FldMande = (int) (kalaItem.FldMande-1);
 };
 }else {
// Shown when FldMande is 0 or less under the strict flag: a toast saying the order is more than
// the stock.
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("سفارش شما بیشتر از موجودی می باشد"),anywheresoftware.b4a.keywords.Common.True);
 };
 };
_refreshdisplay();
return "";
}
/**
 * Adds one carton and subtracts a full carton's units from FldMande. Under flag "0", a whole
 * carton must be in stock. With FldMande 10 and cartons of 12, the click is refused with a toast.
 */
public String  _btnupkol_click() throws Exception{
int _n = 0;
_n = (int) (kalaItem.FldTedadkol);
if (_mcode._overstocksaleflag.equals(BA.NumberToString(1))) { 
_n = (int) (_n+1);
kalaItem.FldMande = (int) (kalaItem.FldMande-(kalaItem.FldTedadKarton));
 }else if(_mcode._overstocksaleflag.equals(BA.NumberToString(0))) { 
if (kalaItem.FldMande>=kalaItem.FldTedadKarton) { 
_n = (int) (_n+1);
kalaItem.FldMande = (int) (kalaItem.FldMande-(kalaItem.FldTedadKarton));
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("سفارش شما بیشتر از موجودی می باشد"),anywheresoftware.b4a.keywords.Common.True);
 };
 };
// Runs on every path. When no increment happened, it writes back the unchanged count.
kalaItem.FldTedadkol = (int) (_n);
_refreshdisplay();
return "";
}
/**
 * Gives every view field a fresh, empty wrapper. The real views come from the layout loaded in
 * _initialize.
 */
public String  _class_globals() throws Exception{
rootPanel = new anywheresoftware.b4a.objects.PanelWrapper();
kalaItem = new valvinix.mobile.valvinix.mcode._adapterlistkala();
_pnl_bk = new anywheresoftware.b4a.objects.PanelWrapper();
_lbl_codekala = new anywheresoftware.b4a.objects.B4XViewWrapper();
_lbl_mojodi = new anywheresoftware.b4a.objects.B4XViewWrapper();
_lbl_tedaddarkarton = new anywheresoftware.b4a.objects.B4XViewWrapper();
_pnl_karton = new anywheresoftware.b4a.objects.B4XViewWrapper();
_pnl_adadi = new anywheresoftware.b4a.objects.B4XViewWrapper();
_lblvahedjoz = new anywheresoftware.b4a.objects.B4XViewWrapper();
_lblvahedkol = new anywheresoftware.b4a.objects.B4XViewWrapper();
_btnupkol = new anywheresoftware.b4a.objects.B4XViewWrapper();
_btndownkol = new anywheresoftware.b4a.objects.B4XViewWrapper();
_lbltedadkol = new anywheresoftware.b4a.objects.B4XViewWrapper();
_btndownjoz = new anywheresoftware.b4a.objects.B4XViewWrapper();
_lbltedadjoz = new anywheresoftware.b4a.objects.B4XViewWrapper();
_btnupjoz = new anywheresoftware.b4a.objects.B4XViewWrapper();
_pnl_gosabad = new anywheresoftware.b4a.objects.PanelWrapper();
_lblsumprice = new anywheresoftware.b4a.objects.LabelWrapper();
_lblshowvahedpool = new anywheresoftware.b4a.objects.LabelWrapper();
_pnl_sumprice = new anywheresoftware.b4a.objects.PanelWrapper();
return "";
}
/**
 * Height of the background panel plus a 10 dip gap, for spacing rows placed one under another.
 */
public int  _getbkheightwithgap() throws Exception{
return (int) (_pnl_bk.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
}
/**
 * Detaches the background panel from its current parent and returns it. An Android view can have
 * only one parent, so the caller must call this before adding the panel elsewhere.
 */
public anywheresoftware.b4a.objects.PanelWrapper  _getpanel() throws Exception{
_pnl_bk.RemoveView();
return _pnl_bk;
}
/**
 * Width of the background panel plus a 5 dip gap.
 */
public int  _getbkwidthwithgap() throws Exception{
return (int) (_pnl_bk.getWidth()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
}
/**
 * Must run first. It sets up the BA, builds a full-screen root panel and loads L_showKala4 into
 * it. It then sets kalaItem and reads its basket state before filling the labels.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,valvinix.mobile.valvinix.mcode._adapterlistkala _kala) throws Exception{
innerInitialize(_ba);
rootPanel.Initialize(ba,"");
rootPanel.SetLayout((int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba));
rootPanel.LoadLayout("L_showKala4",ba);
kalaItem = _kala;
// Panel colors come from the app settings. The text color is stored as a numeric string and parsed
// to an int color.
_pnl_sumprice.setColor(_mcode._setting.TopPanelBackColor);
_pnl_gosabad.setColor(_mcode._setting.TopPanelBackColor);
_lblsumprice.setTextColor((int) (Double.parseDouble(_mcode._setting.ButtonTextColor)));
_lblshowvahedpool.setTextColor((int) (Double.parseDouble(_mcode._setting.ButtonTextColor)));
// Runs before the labels are filled, so values from a saved basket row replace the ones passed in.
_loadkala();
// Any failure while filling labels or setting enabled states is logged with the item name and the
// exception. It is not thrown, so the row still appears.
try {
_lblshowvahedpool.setText(BA.ObjectToCharSequence("قیمت کل "+"\""+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_mcode._vahedpool))+"\""));
_lbl_codekala.setText(BA.ObjectToCharSequence(kalaItem.FldACode_C));
_lbl_tedaddarkarton.setText(BA.ObjectToCharSequence(kalaItem.FldTedadKarton));
_lbl_mojodi.setText(BA.ObjectToCharSequence(kalaItem.FldMande));
_lbltedadjoz.setText(BA.ObjectToCharSequence(kalaItem.FldTedadJoz));
_lblvahedjoz.setText(BA.ObjectToCharSequence("تعداد به "+kalaItem.FldN_Vahed));
_lbltedadkol.setText(BA.ObjectToCharSequence(kalaItem.FldTedadkol));
_lblvahedkol.setText(BA.ObjectToCharSequence("تعداد به "+kalaItem.FldN_Vahed_Kol));
// The carton row is enabled only when dounit is "1".
if (_mcode._dounit.equals(BA.NumberToString(1))) { 
_setkartonenabled(anywheresoftware.b4a.keywords.Common.True);
 }else {
_setkartonenabled(anywheresoftware.b4a.keywords.Common.False);
 };
// A carton size of zero disables the carton row whatever dounit says.
if (kalaItem.FldTedadKarton==0) { 
_setkartonenabled(anywheresoftware.b4a.keywords.Common.False);
 };
// This overwrites the stock label set a few lines above whenever showmande is not "1".
if (_mcode._showmande.equals(BA.NumberToString(1))) { 
_lbl_mojodi.setText(BA.ObjectToCharSequence(kalaItem.FldMande));
 }else {
_lbl_mojodi.setText(BA.ObjectToCharSequence(""));
 };
// When FldFeeCall is "1", both the carton and loose-unit rows are disabled, so no quantity can be
// entered.
if (kalaItem.FldFeeCall.equals(BA.NumberToString(1))) { 
_setkartonenabled(anywheresoftware.b4a.keywords.Common.False);
_setjozenabled(anywheresoftware.b4a.keywords.Common.False);
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("64194345",kalaItem.FldN_Kala,0);
anywheresoftware.b4a.keywords.Common.LogImpl("64194346",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
/**
 * Forwards the tap on the loose-unit count label at once to the handler of the same name in
 * act_showkala. The next method does the same for the carton label.
 */
public String  _lbltedadjoz_click() throws Exception{
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,(Object)(_act_showkala.getObject()),"LblTedadJoz_Click");
return "";
}
public String  _lbltedadkol_click() throws Exception{
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,(Object)(_act_showkala.getObject()),"LblTedadkol_Click");
return "";
}
/**
 * Loads the saved basket row for this item code into kalaItem, if there is one. Numeric columns
 * are read as text, parsed as double and then cast, so "3.0" becomes 3.
 */
public String  _loadkala() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cursor1 = null;
_cursor1 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_cursor1 = _mcode._querycursor(ba,"Select * From TblSabad where FldC_Kala='"+_sqltext(kalaItem.FldC_Kala)+"'");
// Only the first matching row is read.
if (_cursor1.getRowCount()>0) { 
_cursor1.setPosition((int) (0));
kalaItem.FldC_Kala = _cursor1.GetString("FldC_Kala");
kalaItem.FldN_Kala = _cursor1.GetString("FldN_Kala");
kalaItem.FldFee = _cursor1.GetString("FldFee");
kalaItem.FldFeeBadAzTakhfif = _cursor1.GetString("FldFeeBadAzTakhfif");
kalaItem.FldN_Vahed = _cursor1.GetString("FldN_Vahed");
kalaItem.FldN_Vahed_Kol = _cursor1.GetString("FldN_Vahed_Kol");
kalaItem.FldLink = _cursor1.GetString("FldLink");
kalaItem.FldTedadJoz = (float) (Double.parseDouble(_cursor1.GetString("FldTedadJoz")));
kalaItem.FldTedadkol = (int) (Double.parseDouble(_cursor1.GetString("FldTedadKol")));
kalaItem.FldTedadKarton = (int) (Double.parseDouble(_cursor1.GetString("FldTedadKarton")));
kalaItem.TozihatKala = _cursor1.GetString("FldTozihat");
kalaItem.FldMande = (int) (Double.parseDouble(_cursor1.GetString("FldMande")));
kalaItem.FldMin = _cursor1.GetString("FldMin");
kalaItem.FldMax = _cursor1.GetString("FldMax");
kalaItem.FldACode_C = _cursor1.GetString("FldACode_C");
 }else {
// With no saved row, only the two counts are reset to zero. The other fields keep the values
// passed to _initialize.
kalaItem.FldTedadJoz = (float) (0);
kalaItem.FldTedadkol = (int) (0);
 };
_cursor1.Close();
return "";
}
/**
 * Copies the basket counts for this item into kalaItem, then refreshes, which writes them back to
 * TblSabad.
 */
public String  _loadbasketquantities() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cursor1 = null;
int _i = 0;
_cursor1 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_cursor1 = _mcode._querycursor(ba,"Select * From TblSabad");
{
final int step = 1;
final int limit = (int) (_cursor1.getRowCount()-1);
_i = (int) (0) ;
for (;_i <= limit ;_i = _i + step ) {
_cursor1.setPosition(_i);
// The loop has no break, so when several rows match, the last one's counts win. If no row matches,
// the current counts are kept.
if ((_cursor1.GetString("FldC_Kala")).equals(kalaItem.FldC_Kala)) { 
// Negative or zero stored counts become 0.
if ((double)(Double.parseDouble(_cursor1.GetString("FldTedadJoz")))>0) { 
kalaItem.FldTedadJoz = (float) (Double.parseDouble(_cursor1.GetString("FldTedadJoz")));
 }else {
kalaItem.FldTedadJoz = (float) (0);
 };
if ((double)(Double.parseDouble(_cursor1.GetString("FldTedadKol")))>0) { 
kalaItem.FldTedadkol = (int) (Double.parseDouble(_cursor1.GetString("FldTedadKol")));
 }else {
kalaItem.FldTedadkol = (int) (0);
 };
 };
 }
};
_cursor1.Close();
_refreshdisplay();
return "";
}
/**
 * Turns the loose-unit count label and its two buttons on or off. The panel is white when enabled
 * and a fixed opaque tint when disabled.
 */
public String  _setjozenabled(boolean _b) throws Exception{
if (_b) { 
_pnl_adadi.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_lbltedadjoz.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_btndownjoz.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_btnupjoz.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 }else {
_pnl_adadi.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (246),(int) (242),(int) (233)));
_lbltedadjoz.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_btndownjoz.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_btnupjoz.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Same as _setjozenabled but for the carton row. Later calls override earlier ones, which is why
 * the checks in _initialize are applied in order.
 */
public String  _setkartonenabled(boolean _b) throws Exception{
if (_b) { 
_pnl_karton.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_lbltedadkol.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_btnupkol.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_btndownkol.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 }else {
_pnl_karton.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (246),(int) (242),(int) (233)));
_lbltedadkol.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_btnupkol.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_btndownkol.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Taps on the background panel do nothing.
 */
public String  _pnl_bk_click() throws Exception{
return "";
}
/**
 * Converts any value to text and doubles each single quote, so "a'b" becomes "a''b" inside a
 * quoted SQL literal. A null value becomes the text "null".
 */
private static String _sqltext(Object _v) {
return String.valueOf(_v).replace("'", "''");
}
/**
 * Opens the basket activity only when the registration check in _mcode passes and TblSabad has at
 * least one row. An empty basket shows a toast saying the cart is empty.
 */
public String  _pnl_gosabad_click() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cursor1 = null;
if (_mcode._checkregistered(ba)) { 
_cursor1 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_cursor1 = _mcode._querycursor(ba,"Select * From TblSabad");
if (_cursor1.getRowCount()>0) { 
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(_act_sabadkharid.getObject()));
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("سبد خرید شما خالی می باشد"),anywheresoftware.b4a.keywords.Common.True);
 };
_cursor1.Close();
 };
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Records the sender, then dispatches by sub name. Only GETPANEL and the two label-click subs are
// reachable this way; any other name returns SubNotFound.
BA.senderHolder.set(sender);
return BA.fastSubCompare(sub, "GETPANEL") ? _getpanel()
 : BA.fastSubCompare(sub, "LBLTEDADJOZ_CLICK") ? _lbltedadjoz_click()
 : BA.fastSubCompare(sub, "LBLTEDADKOL_CLICK") ? _lbltedadkol_click() : BA.SubDelegator.SubNotFound;
}
}
