/*
 * Builds one horizontal row of items: it loads a layout into a full-screen panel and adds a
 * right-to-left list view over the area of _pnl_hlv inside _pnl_bk. The rows come from a list that
 * _mycode._loadlist loads. The list view calls back through its "LV" events. The create event
 * builds a cls_reclistkaladefault for each holder and keeps it on the holder, the bind event
 * reuses that object to show the entry at a position, and the count event reports the list size.
 * _initialize must run before any other member, because it runs _class_globals, which creates the
 * wrappers every other method uses.
 */
package valvinix.mobile.valvinix;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class cls_kalamontakhabrow extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Creates this instance's BA only once. The sub lookup table htSubs is static, so it is filled
     * by the first instance and then shared by all later ones.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "valvinix.mobile.valvinix.cls_kalamontakhabrow");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // Either branch ends up running _class_globals, which replaces every null view field with
        // a fresh wrapper.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", valvinix.mobile.valvinix.cls_kalamontakhabrow.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }
    public anywheresoftware.b4a.keywords.Common __c = null;
    public anywheresoftware.b4a.objects.PanelWrapper _layoutpanel = null;
    public wir.hitex.recycler.Hitex_LayoutView _listview = null;
    public anywheresoftware.b4a.objects.LabelWrapper _lbl_title = null;
    public anywheresoftware.b4a.objects.PanelWrapper _pnl_bk = null;
    public anywheresoftware.b4a.objects.PanelWrapper _pnl_hlv = null;
    /**
     * Each element is cast to mcode._adapterlistkala on bind, so the loaded list must hold only
     * that type.
     */
    public anywheresoftware.b4a.objects.collections.List _items = null;
    public anywheresoftware.b4a.objects.LabelWrapper _lbl_split = null;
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
public String  _class_globals() throws Exception{
_layoutpanel = new anywheresoftware.b4a.objects.PanelWrapper();
_listview = new wir.hitex.recycler.Hitex_LayoutView();
_lbl_title = new anywheresoftware.b4a.objects.LabelWrapper();
_pnl_bk = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl_hlv = new anywheresoftware.b4a.objects.PanelWrapper();
_items = new anywheresoftware.b4a.objects.collections.List();
_lbl_split = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
/**
 * Reports the height that the loaded layout gives _pnl_bk, which lets a host size its slot for
 * this row.
 */
public int  _getpanelheight() throws Exception{
return _pnl_bk.getHeight();
}
public anywheresoftware.b4a.objects.PanelWrapper  _getpanel() throws Exception{
// Detach the panel from the loaded layout so it can be added to another parent
_pnl_bk.RemoveView();
return _pnl_bk;
}
public String  _initialize(BA _ba) throws Exception{
innerInitialize(_ba);
_items.Initialize();
_items.Clear();
_layoutpanel.Initialize(ba,"");
// The layout is loaded into a panel of 100% by 100% of the current screen, so percentage-based
// layout values resolve against the full screen before _pnl_bk is detached.
_layoutpanel.SetLayout((int) (0),(int) (0),__c.PerXToCurrent((float) (100),ba),__c.PerYToCurrent((float) (100),ba));
_layoutpanel.LoadLayout("L_KalaMontakhabRow",ba);
// Horizontal right-to-left list raising the "LV" events
_listview.Initializer(ba,"LV").ListView().Horizontal().RTL().Build();
_lbl_split.setColor(_mcode._setting.TopPanelBackColor);
// Needs the layout loaded above, since it reads _pnl_hlv's bounds; for example, if the top is 40,
// width 300 and height 150, the list is placed at 0,40 with size 300x150, over _pnl_hlv.
_pnl_bk.AddView(_listview.getObject(),(int) (0),_pnl_hlv.getTop(),_pnl_hlv.getWidth(),_pnl_hlv.getHeight());
// The loaded list replaces the one created above, and it must be in place before Show so the first
// count query sees it.
_items = _mycode._loadlist(ba,"ListKalaMontakhab");
_listview.Show();
return "";
}
public String  _lblmore_click() throws Exception{
// Opens the full list screen; nothing is passed to it here.
__c.StartActivity(ba,_act_listkalamontakhab.getObject());
return "";
}
public int  _lv_getitemcount() throws Exception{
// An empty list makes the view show no items.
return _items.getSize();
}
/**
 * Relies on the create event having stored a cls_reclistkaladefault in the item's tag; the
 * position indexes _items directly. After the data is shown, the item is resized to the row's
 * padded size, because a recycled holder may keep an older size.
 */
public String  _lv_onbindviewholder(anywheresoftware.b4a.objects.PanelWrapper _pclitem,int _pclposition) throws Exception{
valvinix.mobile.valvinix.mcode._adapterlistkala _lstad = null;
valvinix.mobile.valvinix.cls_reclistkaladefault _rec = null;
_lstad = (valvinix.mobile.valvinix.mcode._adapterlistkala)(_items.Get(_pclposition));
_rec = (valvinix.mobile.valvinix.cls_reclistkaladefault)(_pclitem.getTag());
_rec._show_data(_lstad);
_pclitem.setWidth(_rec._getpanelwidthpadded());
_pclitem.setHeight(_rec._getpanelheightpadded());
return "";
}
/**
 * Runs only when the list needs a new holder; recycled holders skip this, so one row object serves
 * many positions.
 */
public String  _lv_oncreateviewholder(anywheresoftware.b4a.objects.PanelWrapper _pclitem,int _viewtype) throws Exception{
valvinix.mobile.valvinix.cls_reclistkaladefault _rec = null;
_rec = new valvinix.mobile.valvinix.cls_reclistkaladefault();
_rec._initialize(ba);
_pclitem.AddView(_rec._getpanel().getObject(),(int) (0),(int) (0),_rec._getpanelwidthpadded(),_rec._getpanelheightpadded());
// The row object is kept on the item so the bind event can reuse it
_pclitem.setTag(_rec);
return "";
}
/**
 * Stores the group on the list's tag, sets the title and asks the list to rebind; _items itself is
 * not reloaded here.
 */
public String  _show(valvinix.mobile.valvinix.mcode._adapterlistgroohkala _lstad) throws Exception{
_listview.setTag(_lstad);
_lbl_title.setText(BA.ObjectToCharSequence(_lstad.FldN_S_GroohKala));
_listview.notifyDataSetChanged();
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub,"GETPANEL"))
	return _getpanel();
if (BA.fastSubCompare(sub,"SHOW"))
	return _show((valvinix.mobile.valvinix.mcode._adapterlistgroohkala) args[0]);
return BA.SubDelegator.SubNotFound;
}
}
