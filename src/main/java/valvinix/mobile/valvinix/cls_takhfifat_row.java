/*
 * Builds one row view from the L_Takhfifat_Row layout and puts a horizontal right-to-left list
 * where the pnl_hlv placeholder sits. The list is fed discounted items that mycode._loadlist
 * returns for the key ListKalaTakhfifi. The list raises its LV events back on this object:
 * _lv_getitemcount reports the size of _items, _lv_oncreateviewholder builds a row object per
 * holder, and _lv_onbindviewholder fills that object with the item at the given index. _initialize
 * must run before _show, which sets the title from a group record, reloads _items and tells the
 * list to redraw.
 */
package valvinix.mobile.valvinix;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * A titled row holding a horizontal right-to-left list of discounted items, each drawn by a
 * cls_reclistkaladefault.
 */
public class cls_takhfifat_row extends B4AClass.ImplB4AClass implements BA.SubDelegator{

	/**
	 * Shared by all instances of this class; the first innerInitialize fills it by reflection.
	 */
	private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
	private void innerInitialize(anywheresoftware.b4a.BA ba) throws Exception {
		if (this.ba == null) {
			this.ba = new anywheresoftware.b4a.BA(ba, this, htSubs, "valvinix.mobile.valvinix.cls_takhfifat_row");
			if (htSubs == null) {
				this.ba.loadHtSubs(this.getClass());
				htSubs = this.ba.htSubs;
			}
			
		}
		if (anywheresoftware.b4a.BA.isShellModeRuntimeCheck(this.ba))
			this.getClass().getMethod("_class_globals", cls_takhfifat_row.class).invoke(this, new Object[] {null});
		else
			this.ba.raiseEvent2(null, true, "class_globals", false);
	}
	
	public anywheresoftware.b4a.keywords.Common __c = null;
	public anywheresoftware.b4a.objects.PanelWrapper _rowpanel;
	public wir.hitex.recycler.Hitex_LayoutView _lv;
	public anywheresoftware.b4a.objects.LabelWrapper _lbl_title;
	public anywheresoftware.b4a.objects.PanelWrapper _pnl_bk;
	public anywheresoftware.b4a.objects.PanelWrapper _pnl_hlv;
	/**
	 * Backs the list adapter: its size is the item count, and each element is read as an
	 * mcode._adapterlistkala when bound.
	 */
	public anywheresoftware.b4a.objects.collections.List _items;
	public anywheresoftware.b4a.objects.LabelWrapper _label1;
	public anywheresoftware.b4a.objects.LabelWrapper _label2;
	public b4a.example.dateutils _dateutils;
	public valvinix.mobile.valvinix.main _main;
	public valvinix.mobile.valvinix.act_search _act_search;
	public valvinix.mobile.valvinix.act_home _act_home;
	public valvinix.mobile.valvinix.mcode _mcode;
	public valvinix.mobile.valvinix.act_regmobile _act_regmobile;
	public valvinix.mobile.valvinix.act_camera _act_camera;
	public valvinix.mobile.valvinix.act_dastebandi _act_dastebandi;
	public valvinix.mobile.valvinix.act_imageslideshow _act_imageslideshow;
	public valvinix.mobile.valvinix.act_listkaladefault _act_listkaladefault;
	public valvinix.mobile.valvinix.act_listkalamontakhab _act_listkalamontakhab;
	public valvinix.mobile.valvinix.act_listkalastakhfifdar _act_listkalastakhfifdar;
	public valvinix.mobile.valvinix.act_mysefaresh _act_mysefaresh;
	public valvinix.mobile.valvinix.act_newaddress _act_newaddress;
	public valvinix.mobile.valvinix.act_notif _act_notif;
	public valvinix.mobile.valvinix.act_qavanin _act_qavanin;
	public valvinix.mobile.valvinix.act_regcode _act_regcode;
	public valvinix.mobile.valvinix.act_regusername _act_regusername;
	public valvinix.mobile.valvinix.act_reptakhfifat _act_reptakhfifat;
	public valvinix.mobile.valvinix.act_rizfactorshow _act_rizfactorshow;
	public valvinix.mobile.valvinix.act_sabadkharid _act_sabadkharid;
	public valvinix.mobile.valvinix.act_sabtfaktor _act_sabtfaktor;
	public valvinix.mobile.valvinix.act_selectshobe _act_selectshobe;
	public valvinix.mobile.valvinix.act_selpayment _act_selpayment;
	public valvinix.mobile.valvinix.act_showkala _act_showkala;
	public valvinix.mobile.valvinix.act_showmaindastebandi _act_showmaindastebandi;
	public valvinix.mobile.valvinix.act_tamas _act_tamas;
	public valvinix.mobile.valvinix.act_ticketlist _act_ticketlist;
	public valvinix.mobile.valvinix.act_ticketsend _act_ticketsend;
	public valvinix.mobile.valvinix.imagedownloader _imagedownloader;
	public valvinix.mobile.valvinix.mycode _mycode;
	public valvinix.mobile.valvinix.payment _payment;
	public valvinix.mobile.valvinix.service_conection _service_conection;
	public valvinix.mobile.valvinix.starter _starter;
	public valvinix.mobile.valvinix.httputils2service _httputils2service;
public String  _class_globals() throws Exception{
_rowpanel = new anywheresoftware.b4a.objects.PanelWrapper();
_lv = new wir.hitex.recycler.Hitex_LayoutView();
_lbl_title = new anywheresoftware.b4a.objects.LabelWrapper();
_pnl_bk = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl_hlv = new anywheresoftware.b4a.objects.PanelWrapper();
_items = new anywheresoftware.b4a.objects.collections.List();
_label1 = new anywheresoftware.b4a.objects.LabelWrapper();
_label2 = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
public int  _getpanelheight() throws Exception{
return _pnl_bk.getHeight();
}
public anywheresoftware.b4a.objects.PanelWrapper  _getpanel() throws Exception{
// detach the row panel from its parent so the caller can add it elsewhere
_pnl_bk.RemoveView();
return _pnl_bk;
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
_items.Initialize();
_items.Clear();
_rowpanel.Initialize(ba,"");
// The row panel spans the whole screen while the layout loads into it; callers get pnl_bk through
// _getpanel, not this panel.
_rowpanel.SetLayout((int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba));
_rowpanel.LoadLayout("L_Takhfifat_Row",ba);
// With the event prefix LV, the list calls the _lv_ methods of this object to get its count and to
// create and bind holders.
_lv.Initializer(ba,"LV").ListView().Horizontal().RTL().Build();
_pnl_bk.setColor(valvinix.mobile.valvinix.mcode._setting.TopPanelBackColor);
// the list takes the place of the pnl_hlv placeholder
_pnl_bk.AddView((android.view.View)(_lv.getObject()),(int) (0),_pnl_hlv.getTop(),_pnl_hlv.getWidth(),_pnl_hlv.getHeight());
// Items are loaded before Show, so the list's first count query already sees them.
_items = valvinix.mobile.valvinix.mycode._loadlist(ba,"ListKalaTakhfifi");
_lv.Show();
return "";
}
/**
 * The list reads this whenever it needs its size, so replacing _items takes effect only after
 * notifyDataSetChanged.
 */
public int  _lv_getitemcount() throws Exception{
return _items.getSize();
}
public String  _lv_onbindviewholder(anywheresoftware.b4a.objects.PanelWrapper _itemview,int _index) throws Exception{
mcode._adapterlistkala _item = null;
valvinix.mobile.valvinix.cls_reclistkaladefault _cl = null;
// The index runs from 0 to the size reported by _lv_getitemcount minus one; the cast expects every
// loaded element to be an mcode._adapterlistkala.
_item = (mcode._adapterlistkala)(_items.Get(_index));
_cl = (valvinix.mobile.valvinix.cls_reclistkaladefault)(_itemview.getTag());
_cl._show_data(_item);
// After binding, the holder view takes the row object's padded width and height.
_itemview.setWidth(_cl._getpanelwidthpadded());
_itemview.setHeight(_cl._getpanelheightpadded());
return "";
}
/**
 * One cls_reclistkaladefault is built per recycled holder, not per item; binding later reuses it.
 */
public String  _lv_oncreateviewholder(anywheresoftware.b4a.objects.PanelWrapper _layoutview,int _viewtype) throws Exception{
valvinix.mobile.valvinix.cls_reclistkaladefault _cl = null;
_cl = new valvinix.mobile.valvinix.cls_reclistkaladefault();
_cl._initialize(ba);
_layoutview.AddView((android.view.View)(_cl._getpanel().getObject()),(int) (0),(int) (0),_cl._getpanelwidthpadded(),_cl._getpanelheightpadded());
// the row object is kept on the view for binding
_layoutview.setTag((Object)(_cl));
return "";
}
public String  _show(mcode._adapterlistgroohkala _parrent) throws Exception{
// The group record is kept on the list's tag, and its name becomes the row title.
_lv.setTag((Object)(_parrent));
_lbl_title.setText(BA.ObjectToCharSequence(_parrent.FldN_S_GroohKala));
_items = valvinix.mobile.valvinix.mycode._loadlist(ba,"ListKalaTakhfifi");
// Makes the list query the count again and rebind its holders with the newly loaded items.
_lv.notifyDataSetChanged();
return "";
}
/**
 * Only GETPANEL and SHOW can be called by name; SHOW expects its single argument to be an
 * mcode._adapterlistgroohkala.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "GETPANEL"))
	return _getpanel();
if (BA.fastSubCompare(sub, "SHOW"))
	return _show((mcode._adapterlistgroohkala) args[0]);
return BA.SubDelegator.SubNotFound;
}
}
