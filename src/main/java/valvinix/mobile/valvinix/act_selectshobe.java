/*
 * Lets the user pick the shop branch. Activity_create queues GetShobe on service_conection;
 * ShowShobe then builds one 70-dip row per item of mcode._shobelist. A click stores the branch
 * code both in mcode._setting and in TblSetting, queues GetSetting, opens act_home and closes this
 * screen.
 */
package valvinix.mobile.valvinix;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;

import b4a.example3.customlistview;

public class act_selectshobe extends B4AActivityBase {
    public static act_selectshobe mostCurrent;
    public static BA processBA;
public Common __c = null;
public cls_top_panel _toppanel = null;
public customlistview _clv1 = null;
public LabelWrapper _lbl_nshobe = null;
public LabelWrapper _lbl_address = null;

    public static Class<?> getObject() {
        return act_selectshobe.class;
    }

public static String  _process_globals() throws Exception{
return "";
}
public static String  _globals() throws Exception{
mostCurrent._toppanel = new valvinix.mobile.valvinix.cls_top_panel();
mostCurrent._clv1 = new customlistview();
mostCurrent._lbl_nshobe = new LabelWrapper();
mostCurrent._lbl_address = new LabelWrapper();
return "";
}
// The branches of the shop come back through ShowShobe.
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._toppanel._initialize(mostCurrent.activityBA,mostCurrent._activity,getObject(),Common.True,Common.False,Common.True,BA.ObjectToString("\u0627\u0646\u062a\u062e\u0627\u0628 \u0634\u0639\u0628\u0647"));
mostCurrent._toppanel._getbodypanel().LoadLayout("L_SelectShobe",mostCurrent.activityBA);
Common.CallSubDelayed(processBA,(Object)(service_conection.getObject()),"GetShobe");
return "";
}
public static String  _activity_resume() throws Exception{
mostCurrent._toppanel._refresh();
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
// One row per branch of shobelist: its name and address.
public static String  _showshobe() throws Exception{
mcode._adapterlistshobe _item = null;
PanelWrapper _p = null;
int _i = 0;
mostCurrent._clv1._clear();
{
final int step3 = 1;
final int limit3 = (int) (mcode._shobelist.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit3 ;_i = _i + step3 ) {
_item = (mcode._adapterlistshobe)(mcode._shobelist.Get(_i));
_p = new PanelWrapper();
_p.Initialize(mostCurrent.activityBA,"");
// The panel gets the list's width and 70 dip of height before the row layout loads, so the layout
// is placed within those bounds.
_p.SetLayout((int) (0),(int) (0),mostCurrent._clv1._asview().getWidth(),Common.DipToCurrent((int) (70)));
// Loading the layout points _lbl_nshobe and _lbl_address at this row's labels, so they are filled
// for this row before the next one replaces them.
_p.LoadLayout("L_RecShobe",mostCurrent.activityBA);
mostCurrent._lbl_nshobe.setText(BA.ObjectToCharSequence(_item.FldN_Shobe));
mostCurrent._lbl_address.setText(BA.ObjectToCharSequence(_item.FldAddress));
// The branch item is the row's value, which clv1_itemclick reads back.
mostCurrent._clv1._add((B4XViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), (Object)(_p.getObject()))),(Object)(_item));
 }
};
return "";
}
// The chosen branch becomes the one every request names; its settings are fetched and home opens.
public static String  _clv1_itemclick(int _index,Object _value) throws Exception{
mcode._adapterlistshobe _item = null;
List _args = null;
_item = (mcode._adapterlistshobe)(_value);
// The in-memory setting is updated first, so requests made from here on use it without rereading
// the table.
mcode._setting.CodeShobe = _item.FldC_Shobe;
_args = new List();
_args.Initialize();
_args.Add((Object)(_item.FldC_Shobe));
// The update has no Where clause, so every row of TblSetting gets the branch code.
mcode._db.ExecNonQuery2("Update TblSetting Set FldC_Shobe = ?",_args);
// GetSetting is only queued; act_home is started right after, so it may open before the settings
// arrive.
Common.CallSubDelayed(processBA,(Object)(service_conection.getObject()),"GetSetting");
Common.StartActivity(processBA,(Object)(act_home.getObject()));
// Finishing removes this screen from the back stack, so going back from home does not return to
// the branch list.
mostCurrent._activity.Finish();
return "";
}
}
