package valvinix.mobile.valvinix;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.sql.SQL;

public class act_selpayment extends B4AActivityBase {
public static act_selpayment mostCurrent;
public static BA processBA;
public cls_top_panel _toppanel = null;
public LabelWrapper _lbl_total = null;
public ButtonWrapper _btn_send = null;

public static Class<?> getObject() {
return act_selpayment.class;
}
public static String  _process_globals() throws Exception{
return "";
}
public static String  _globals() throws Exception{
mostCurrent._toppanel = new cls_top_panel();
mostCurrent._lbl_total = new LabelWrapper();
mostCurrent._btn_send = new ButtonWrapper();
return "";
}
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._toppanel._initialize(mostCurrent.activityBA,mostCurrent._activity,getObject(),Common.True,Common.False,Common.True,"\u062b\u0628\u062a \u0633\u0641\u0627\u0631\u0634");
mostCurrent._toppanel._getbodypanel().LoadLayout("L_SelPayment",mostCurrent.activityBA);
return "";
}
public static String  _activity_resume() throws Exception{
// mcode._mablaghkol holds the basket total that act_sabadkharid computed.
mostCurrent._lbl_total.setText(BA.ObjectToCharSequence("\u0645\u0628\u0644\u063a \u0642\u0627\u0628\u0644 \u067e\u0631\u062f\u0627\u062e\u062a : "+Common.NumberFormat2(mcode._mablaghkol,0,0,0,Common.True)+" "+mcode._vahedpool));
mostCurrent._toppanel._refresh();
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * Stamps the basket rows with the date code, the time and the order's discounts, then sends them
 * (service_conection.LoadSendFaktor). The server's answer comes back as NextPage or a toast.
 */
public static String  _btn_send_click() throws Exception{
SQL.CursorWrapper _cursor1 = null;
int _i = 0;
double _takhfif = 0;
List _args = null;
_cursor1 = mcode._querycursor(mostCurrent.activityBA,"Select * From TblSabad");
for (_i = 0; _i <= _cursor1.getRowCount()-1; _i++) {
_cursor1.setPosition(_i);
// The product discount of a row: its units times what the discounted fee saves on FldFee.
if (Common.IsNumber(_cursor1.GetString("FldFeeBadAzTakhfif")) && Double.parseDouble(_cursor1.GetString("FldFeeBadAzTakhfif"))>0) {
// Rows without a positive discounted fee add nothing. For example, 2 + 1 × 6 units at FldFee 5000
// and a discounted fee of 4500 add 8 × 500 = 4000.
_takhfif = _takhfif+(Double.parseDouble(_cursor1.GetString("FldTedadJoz"))+Double.parseDouble(_cursor1.GetString("FldTedadKol"))*Double.parseDouble(_cursor1.GetString("FldTedadKarton")))*(Double.parseDouble(_cursor1.GetString("FldFee"))-Double.parseDouble(_cursor1.GetString("FldFeeBadAzTakhfif")));
}
}
// Every row carries the whole order's discounts, as the server's order list reads them with max().
_args = new List();
_args.Initialize();
_args.Add((Object)(mcode._getdatecode(mostCurrent.activityBA)));
_args.Add((Object)(Common.DateTime.Time(Common.DateTime.getNow())));
// Cut toward zero to a whole number before it is stored as text.
_args.Add((Object)(BA.NumberToString((long) (_takhfif))));
// There is no Where clause, so the same date, time and discounts go on every basket row. An empty
// basket updates nothing yet is still sent.
mcode._db.ExecNonQuery2("Update TblSabad Set FldDate = ?, FldTime = ?, FldTakhfifKala = ?, FldTakhfifRiali = '0', FldTakhfifVizhe = '0'",_args);
// Queued after the update above, so the service reads the stamped rows.
Common.CallSubDelayed(processBA,(Object)(service_conection.getObject()),"LoadSendFaktor");
return "";
}
// Called by service_conection when the server stored the order: the basket is already empty.
public static String  _nextpage() throws Exception{
Common.StartActivity(processBA,(Object)(act_mysefaresh.getObject()));
// Finished so Back from the order list does not return to payment.
mostCurrent._activity.Finish();
return "";
}
}
