/*
 * Shows the main product groups as tiles. Activity_create reads the list saved in mycode under
 * MainGrooKala, which is empty when nothing was saved, and adds one cls_recmaingrookala tile per
 * group. Nothing is fetched from the server here, so the tiles show whatever list was saved before
 * the screen opened; with no saved list the screen stays empty.
 */
package valvinix.mobile.valvinix;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.collections.List;

import b4a.example3.customlistview;

public class act_showmaindastebandi extends B4AActivityBase {
    public static act_showmaindastebandi mostCurrent;
    public static BA processBA;
public cls_top_panel _toppanel = null;
public customlistview _clv1 = null;

    public static Class<?> getObject() {
        return act_showmaindastebandi.class;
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
List _groups = null;
int _i = 0;
cls_recmaingrookala _rec = null;
mostCurrent._toppanel._initialize(mostCurrent.activityBA,mostCurrent._activity,getObject(),Common.True,Common.True,Common.True,"دسته بندی کالاها");
mostCurrent._toppanel._getbodypanel().LoadLayout("L_ShowMainDasteBandi",mostCurrent.activityBA);
// One tile per main group.
_groups = mycode._loadlist(mostCurrent.activityBA,"MainGrooKala");
for (_i = 0; _i <= _groups.getSize()-1; _i++) {
_rec = new cls_recmaingrookala();
// The width is read after LoadLayout, so clv1 already has its layout size; each tile is 5 dip
// narrower than the list.
_rec._initialize(mostCurrent.activityBA,(int) (mostCurrent._clv1._asview().getWidth()-Common.DipToCurrent((int) (5))));
_rec._show_data((mcode._adapterlistgroohkala)(_groups.Get(_i)));
mostCurrent._clv1._add((B4XViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), (Object)(_rec._getpanel().getObject()))),(Object)(_rec));
// Resized after adding, using the index of the item just added and the tile's padded height.
mostCurrent._clv1._resizeitem((int) (mostCurrent._clv1._getsize()-1),_rec._getpanelheightpadded());
}
return "";
}
public static String  _activity_resume() throws Exception{
mostCurrent._toppanel._refresh();
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
}
