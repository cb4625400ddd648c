package valvinix.mobile.valvinix;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.collections.List;

import b4a.example3.customlistview;

public class act_listkalastakhfifdar extends B4AActivityBase {
    public static act_listkalastakhfifdar mostCurrent;
    public static BA processBA;
public cls_top_panel _toppanel = null;
public customlistview _clv1 = null;

    public static Class<?> getObject() {
        return act_listkalastakhfifdar.class;
    }

    public static String _process_globals() throws Exception {
        return "";
    }

public static String  _globals() throws Exception{
mostCurrent._toppanel = new valvinix.mobile.valvinix.cls_top_panel();
mostCurrent._clv1 = new customlistview();
return "";
}
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._toppanel._initialize(mostCurrent.activityBA,mostCurrent._activity,getObject(),Common.True,Common.True,Common.True,"کالاهای تخفیف دار");
mostCurrent._toppanel._getbodypanel().LoadLayout("L_ListKalaStakhfifdar",mostCurrent.activityBA);
_createlistview();
return "";
}
public static String  _activity_resume() throws Exception{
mostCurrent._toppanel._refresh();
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
// One product card per product of the list the splash saved as ListKalaTakhfifi.
public static String  _createlistview() throws Exception{
List _items = null;
int _i = 0;
cls_reclistkaladefault _rec = null;
_items = mycode._loadlist(mostCurrent.activityBA,"ListKalaTakhfifi");
mostCurrent._clv1._clear();
for (_i = 0; _i <= _items.getSize()-1; _i++) {
_rec = new cls_reclistkaladefault();
_rec._initialize(mostCurrent.activityBA);
_rec._show_data((mcode._adapterlistkala)(_items.Get(_i)));
mostCurrent._clv1._add((B4XViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), (Object)(_rec._getpanel().getObject()))),(Object)(_rec));
mostCurrent._clv1._resizeitem((int) (mostCurrent._clv1._getsize()-1),_rec._getpanelheightpadded());
}
return "";
}
}
