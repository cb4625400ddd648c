/*
 * Shows the main product groups as a horizontal, right-to-left recycler list inside a panel that a
 * host detaches through GetPanel. _initialize loads the layout and places the list view over the
 * bounds of _pnl_hlv. If the stored setting WshowMainGroup is "True", it loads the "MainGrooKala"
 * list into _items and shows the list; otherwise it collapses the panel to height 0. The recycler
 * callbacks read _items, and each row is a cls_recshowmaingroupitem kept in the row view's tag
 * between create and bind.
 */
package valvinix.mobile.valvinix;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class cls_showmaingroupitems extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Same setup as the other classes: one BA per instance, a sub table shared by the class, then
     * class_globals recreates the fields.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "valvinix.mobile.valvinix.cls_showmaingroupitems");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", cls_showmaingroupitems.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlroot = null;
public wir.hitex.recycler.Hitex_LayoutView _listview = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_bk = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_hlv = null;
/**
 * Holds _adapterlistgroohkala entries; _loadlist replaces the whole object rather than filling it.
 */
public anywheresoftware.b4a.objects.collections.List _items = null;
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
_pnlroot = new anywheresoftware.b4a.objects.PanelWrapper();
_listview = new wir.hitex.recycler.Hitex_LayoutView();
_pnl_bk = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl_hlv = new anywheresoftware.b4a.objects.PanelWrapper();
_items = new anywheresoftware.b4a.objects.collections.List();
return "";
}
/**
 * Returns 0 when the setting is off, because _items then stays the empty list created in
 * _initialize.
 */
public int  _lv_getitemcount() throws Exception{
return _items.getSize();
}
/**
 * Creates one item object per view holder and sizes the row to the item's background width and
 * height; the view type is not used.
 */
public String  _lv_oncreateviewholder(anywheresoftware.b4a.objects.PanelWrapper _view,int _viewtype) throws Exception{
valvinix.mobile.valvinix.cls_recshowmaingroupitem _item = null;
_item = new valvinix.mobile.valvinix.cls_recshowmaingroupitem();
_item._initialize(ba);
_view.AddView((android.view.View)(_item._getpanel().getObject()),(int) (0),(int) (0),_item._getbkwidth(),_item._getbkheight());
// The item class is kept on the view so onBindViewHolder can reuse it
_view.setTag((Object)(_item));
return "";
}
/**
 * Reads the group at the position and the item object stored in the tag by OnCreateViewHolder,
 * then fills the item from the group.
 */
public String  _lv_onbindviewholder(anywheresoftware.b4a.objects.PanelWrapper _view,int _position) throws Exception{
valvinix.mobile.valvinix.mcode._adapterlistgroohkala _grp = null;
valvinix.mobile.valvinix.cls_recshowmaingroupitem _item = null;
_grp = (valvinix.mobile.valvinix.mcode._adapterlistgroohkala)(_items.Get(_position));
_item = (valvinix.mobile.valvinix.cls_recshowmaingroupitem)(_view.getTag());
_item._show_data(_grp);
// The row is resized after show_data, so it takes whatever background size the item reports once
// the data is filled in.
_view.setWidth(_item._getbkwidth());
_view.setHeight(_item._getbkheight());
return "";
}
/**
 * Detaches _pnl_bk from the layout root so the host can add it to its own container.
 */
public anywheresoftware.b4a.objects.PanelWrapper  _getpanel() throws Exception{
_pnl_bk.RemoveView();
return _pnl_bk;
}
/**
 * Returns 0 when the section was collapsed in _initialize.
 */
public int  _getpanelheight() throws Exception{
return _pnl_bk.getHeight();
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
// _items is initialized before any branch, so the item count works even when the list is never
// loaded.
_items.Initialize();
_items.Clear();
_pnlroot.Initialize(ba,"");
_pnlroot.SetLayout((int) (0),(int) (0),__c.PerXToCurrent((float) (100),ba),__c.PerYToCurrent((float) (100),ba));
_pnlroot.LoadLayout("L_ShowMainGroupItems",ba);
// The event prefix "LV" links the recycler to the _lv_ callbacks in this class.
_listview.Initializer(ba,"LV").ListView().Horizontal().RTL().Build();
// _pnl_hlv serves only as a placeholder: the list view takes its top, width and height, at left 0
// inside _pnl_bk.
_pnl_bk.AddView((android.view.View)(_listview.getObject()),(int) (0),_pnl_hlv.getTop(),_pnl_hlv.getWidth(),_pnl_hlv.getHeight());
// The section is collapsed when the setting turns it off
if ((_mycode._getsetting(ba,"data.dat","WshowMainGroup",BA.NumberToString(0))).equals("True")) { 
// A missing setting defaults to "0", which is not "True", so the section is hidden unless the
// setting was saved as "True".
_items = _mycode._loadlist(ba,"MainGrooKala");
_listview.Show();
 }else {
// A zero height makes _getpanelheight return 0, so hosts that stack panels by height leave no gap.
_pnl_bk.setHeight((int) (0));
 };
return "";
}
/**
 * The body is empty; it is reachable by name through callSub as SHOW.
 */
public String  _show() throws Exception{
return "";
}
    /**
     * Dispatches GETPANEL and SHOW; any other name returns SubNotFound.
     */
    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        BA.senderHolder.set(sender);
        if (BA.fastSubCompare(sub, "GETPANEL"))
			return _getpanel();
		else if (BA.fastSubCompare(sub, "SHOW"))
			return _show();
		return BA.SubDelegator.SubNotFound;
}
}
