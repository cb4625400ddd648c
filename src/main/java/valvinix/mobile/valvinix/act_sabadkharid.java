/*
 * Shows the shopping basket held in the local table TblSabad, one row per product with its amount,
 * and the basket total in a label. Each resume rereads the table, rebuilds the list, stores the
 * total in mcode._mablaghkol and refreshes the top panel. The save button then opens
 * act_selpayment, which shows that stored total, so the total must be computed here before that
 * screen is opened.
 */
package valvinix.mobile.valvinix;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.sql.SQL;

import b4a.example3.customlistview;

public class act_sabadkharid extends B4AActivityBase {
public static act_sabadkharid mostCurrent;
public static BA processBA;
public cls_top_panel _toppanel = null;
public customlistview _clv1 = null;
public LabelWrapper _lbl_total = null;
public ButtonWrapper _btn_sabt = null;

public static Class<?> getObject() {
return act_sabadkharid.class;
}
public static String  _process_globals() throws Exception{
return "";
}

public static String  _globals() throws Exception{
mostCurrent._toppanel = new cls_top_panel();
mostCurrent._clv1 = new customlistview();
mostCurrent._lbl_total = new LabelWrapper();
mostCurrent._btn_sabt = new ButtonWrapper();
return "";
}
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._toppanel._initialize(mostCurrent.activityBA,mostCurrent._activity,getObject(),Common.True,Common.False,Common.True,"\u0633\u0628\u062f \u062e\u0631\u06cc\u062f");
mostCurrent._toppanel._getbodypanel().LoadLayout("L_SabadKharid",mostCurrent.activityBA);
return "";
}
// The basket is read again on every resume, so it shows the rows as the product screen last wrote them.
public static String  _activity_resume() throws Exception{
SQL.CursorWrapper _cursor1 = null;
int _i = 0;
double _fee = 0;
double _sum = 0;
long _total = 0L;
// Clearing before reading keeps rows from an earlier resume from being shown twice.
mostCurrent._clv1._clear();
_cursor1 = mcode._querycursor(mostCurrent.activityBA,"Select * From TblSabad");
// With an empty basket the loop does not run, and the total stored and shown is 0.
for (_i = 0; _i <= _cursor1.getRowCount()-1; _i++) {
_cursor1.setPosition(_i);
// The same price as cls_showkala4: the discounted fee when it is a number above zero, else FldFee.
_fee = Double.parseDouble(_cursor1.GetString("FldFee"));
if (Common.IsNumber(_cursor1.GetString("FldFeeBadAzTakhfif")) && Double.parseDouble(_cursor1.GetString("FldFeeBadAzTakhfif"))>0) {
_fee = Double.parseDouble(_cursor1.GetString("FldFeeBadAzTakhfif"));
}
// A row's amount is (FldTedadJoz + FldTedadKol * FldTedadKarton) * fee: for example (1 + 2*6) *
// 800 = 10400.
_sum = (Double.parseDouble(_cursor1.GetString("FldTedadJoz"))+Double.parseDouble(_cursor1.GetString("FldTedadKol"))*Double.parseDouble(_cursor1.GetString("FldTedadKarton")))*_fee;
// The double amount is added to the long total and truncated at each step, so fractions are lost
// per row rather than once at the end.
_total = (long) (_total+_sum);
// Each row's value is the product code FldC_Kala, not the row data.
mostCurrent._clv1._addtextitem((Object)(_cursor1.GetString("FldN_Kala")+Common.CRLF+_cursor1.GetString("FldTedadJoz")+" "+_cursor1.GetString("FldN_Vahed")+" - "+_cursor1.GetString("FldTedadKol")+" "+_cursor1.GetString("FldN_Vahed_Kol")+Common.CRLF+Common.NumberFormat2(_sum,0,0,0,Common.True)+" "+mcode._vahedpool),(Object)(_cursor1.GetString("FldC_Kala")));
}
// The total is what the order is sent with (service_conection._sendfaktorjson).
mcode._mablaghkol = _total;
mostCurrent._lbl_total.setText(BA.ObjectToCharSequence("\u062c\u0645\u0639 \u06a9\u0644 : "+Common.NumberFormat2(_total,0,0,0,Common.True)+" "+mcode._vahedpool));
mostCurrent._toppanel._refresh();
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _btn_sabt_click() throws Exception{
// The payment screen reads mcode._mablaghkol, which the resume above has already set.
Common.StartActivity(processBA,(Object)(act_selpayment.getObject()));
return "";
}
}
