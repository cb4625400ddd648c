/*
 * Shows the lines of one order, whose number is in _shomarefaktor and also in the title.
 * Activity_create queues GetSefareshRiz for that number; CreateListView then turns
 * mcode._factorlist into one text row per line and adds a last row with the total it is handed.
 * Each line's amount is recomputed here from its quantities and fee, while the last row uses the
 * passed total as it is.
 */
package valvinix.mobile.valvinix;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import b4a.example3.customlistview;

public class act_rizfactorshow extends B4AActivityBase {
public static act_rizfactorshow mostCurrent;
public static BA processBA;
// The number of the order whose lines are shown, set before the activity starts.
public static String _shomarefaktor = "";
public cls_top_panel _toppanel = null;
public customlistview _clv1 = null;

public static Class<?> getObject() {
return act_rizfactorshow.class;
}
public static String  _process_globals() throws Exception{
// Reset at process start; if no caller sets it, the title and the request both carry an empty
// order number.
_shomarefaktor = "";
return "";
}
public static String  _globals() throws Exception{
mostCurrent._toppanel = new cls_top_panel();
mostCurrent._clv1 = new customlistview();
return "";
}
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._toppanel._initialize(mostCurrent.activityBA,mostCurrent._activity,getObject(),Common.True,Common.False,Common.True,"\u0641\u0627\u06a9\u062a\u0648\u0631 "+_shomarefaktor);
mostCurrent._toppanel._getbodypanel().LoadLayout("L_RizFactorShow",mostCurrent.activityBA);
// The lines come back in mcode._factorlist through CreateListView, with the order's total.
Common.CallSubDelayed2(processBA,(Object)(service_conection.getObject()),"GetSefareshRiz",(Object)(_shomarefaktor));
return "";
}
public static String  _activity_resume() throws Exception{
mostCurrent._toppanel._refresh();
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _createlistview(Object _total) throws Exception{
mcode._adapterlistsefareshriz _item = null;
double _fee = 0;
int _i = 0;
mostCurrent._clv1._clear();
for (_i = 0; _i <= mcode._factorlist.getSize()-1; _i++) {
_item = (mcode._adapterlistsefareshriz)(mcode._factorlist.Get(_i));
// The fee the line was sold at: the discounted fee when there is one, as in the basket.
_fee = Double.parseDouble(_item.FldFee);
// IsNumber is checked first, so a blank or non-numeric discounted fee falls back to FldFee without
// throwing; a zero one falls back too.
if (Common.IsNumber(_item.FldFeeBadAzTakhfif) && Double.parseDouble(_item.FldFeeBadAzTakhfif)>0) {
_fee = Double.parseDouble(_item.FldFeeBadAzTakhfif);
}
// The amount is (FldTedadJoz + FldTedadKol * FldTedadKarton) * fee: 2 singles and 3 cartons of 12
// at a fee of 500 give (2 + 3*12) * 500 = 19000. Each of these fields must parse as a number, or
// parseDouble throws.
mostCurrent._clv1._addtextitem((Object)(_item.FldN_Kala+Common.CRLF+_item.FldTedadJoz+" "+_item.FldN_Vahed+" - "+_item.FldTedadKol+" "+_item.FldN_Vahed_Kol+Common.CRLF+Common.NumberFormat2((Double.parseDouble(_item.FldTedadJoz)+Double.parseDouble(_item.FldTedadKol)*Double.parseDouble(_item.FldTedadKarton))*_fee,0,0,0,Common.True)+" "+mcode._vahedpool),(Object)(_item));
}
// The total comes from the caller through ObjectToNumber, so it need not equal the sum of the rows
// above.
mostCurrent._clv1._addtextitem((Object)("\u062c\u0645\u0639 \u06a9\u0644 : "+Common.NumberFormat2(BA.ObjectToNumber(_total),0,0,0,Common.True)+" "+mcode._vahedpool),(Object)(""));
return "";
}
}
