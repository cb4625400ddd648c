/*
 * Builds one product card for a list item. initialize loads a layout into a full-screen root
 * panel, fills an image slider from comma-separated links, and fills in the name, price, discount
 * and gift indicator from the item record. Callers take the card's background panel through
 * getpanel, either directly or by name through callSub, and can read its size. A tap can open a
 * full-screen slideshow of the same item or show a message box of gift rules. initialize must run
 * first, because it creates the BA context and every view.
 */
package valvinix.mobile.valvinix;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.PanelWrapper;

import java.lang.reflect.Method;
import java.util.HashMap;

public class cls_showkala1 extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	/**
	 * Static sub-name-to-method cache shared by all instances; the first instance to initialize
	 * fills it and later instances reuse it.
	 */
	private static HashMap<String, Method> htSubs;
	public Common __c = null;
	public PanelWrapper _pnlroot = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_bk = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlslider = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_kalaname = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblvahedpool = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_price = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_fee = null;
public anywheresoftware.b4a.objects.LabelWrapper _label1 = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_gift = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_darsad = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_darsad = null;
public anywheresoftware.b4a.agraham.richstring.RichStringBuilder.RichString _richfee = null;
/**
 * Item record given to initialize; the price labels and both click handlers read it.
 */
public mcode._adapterlistkala _kaladata = null;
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
 * Creates this instance's BA context only once, then runs class_globals to create the view
 * wrappers. In shell mode it calls class_globals by reflection; otherwise it raises the
 * class_globals event.
 */
private void innerInitialize(BA _ba) throws Exception {
    if (ba == null) {
		ba = new anywheresoftware.b4a.BA(_ba, this, htSubs, "valvinix.mobile.valvinix.cls_showkala1");
        // The first instance loads the sub table from this class and stores it statically for
        // later instances.
        if (htSubs == null) {
			ba.loadHtSubs(this.getClass());
            htSubs = ba.htSubs;
        }
    }
    if (BA.isShellModeRuntimeCheck(ba))
		this.getClass().getMethod("_class_globals", cls_showkala1.class).invoke(this, new Object[] {null});
    else
        ba.raiseEvent2(null, true, "class_globals", false);
}

/**
 * Replaces every view field with a fresh uninitialized wrapper and resets _kaladata. For this
 * reason it must run before the real item is assigned.
 */
public String _class_globals() throws Exception{
_pnlroot = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl_bk = new anywheresoftware.b4a.objects.PanelWrapper();
_pnlslider = new anywheresoftware.b4a.objects.PanelWrapper();
_lbl_kalaname = new anywheresoftware.b4a.objects.LabelWrapper();
_lblvahedpool = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl_price = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl_fee = new anywheresoftware.b4a.objects.LabelWrapper();
_label1 = new anywheresoftware.b4a.objects.LabelWrapper();
_pnl_gift = new anywheresoftware.b4a.objects.PanelWrapper();
_lbl_darsad = new anywheresoftware.b4a.objects.LabelWrapper();
_pnl_darsad = new anywheresoftware.b4a.objects.PanelWrapper();
_richfee = new anywheresoftware.b4a.agraham.richstring.RichStringBuilder.RichString();
_kaladata = new valvinix.mobile.valvinix.mcode._adapterlistkala();
return "";
}
public int  _getpnlbkheight() throws Exception{
return _pnl_bk.getHeight();
}
// Detaches pnl_bk from its current parent so the caller can add it elsewhere
public anywheresoftware.b4a.objects.PanelWrapper  _getpanel() throws Exception{
_pnl_bk.RemoveView();
return _pnl_bk;
}
public int  _getpnlbkwidth() throws Exception{
return _pnl_bk.getWidth();
}
public String  _initialize(anywheresoftware.b4a.BA _ba,valvinix.mobile.valvinix.mcode._adapterlistkala _kala) throws Exception{
// Runs first so that BA exists and class_globals has already reset the fields; otherwise the item
// assigned next would be overwritten.
innerInitialize(_ba);
_kaladata = _kala;
_pnlroot.Initialize(ba,"");
// Root panel spans 100% of the current width and height, so the loaded layout is sized against the
// full screen.
_pnlroot.SetLayout((int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba));
// Must come before the slider setup, which reads _pnlslider's width and height after the layout
// has sized it.
_pnlroot.LoadLayout("L_showKala1",ba);
com.porya.pagerbullet.PagerBulletAdapter _adapter = new com.porya.pagerbullet.PagerBulletAdapter();
_adapter.Initialize(ba);
String[] _linkimg = new String[(int) (0)];
java.util.Arrays.fill(_linkimg,"");
// One slider page per comma-separated image link
_linkimg = anywheresoftware.b4a.keywords.Common.Regex.Split(",",_kaladata.FldLink);
{
final int step = 1;
// Inclusive loop bound: links "a,b,c" give length 3 and limit 2, so pages 0..2 are built. A
// zero-length split array skips the loop.
final int limit = (int) (_linkimg.length-1);
for (int _i = 0;_i <= limit ;_i = _i + step ) {
ir.photo.view.HitexPhotoView _img = new ir.photo.view.HitexPhotoView();
_img.Initialize(ba,"ph");
// Zooming is turned off, so the three scale levels set next only apply if zoom is enabled
// elsewhere.
_img.setZoomable(anywheresoftware.b4a.keywords.Common.False);
_img.SetScaleLevels((float) (0.9),(float) (2),(float) (4));
// The photo view's underlying ImageView is wrapped so the shared image loader can fill it from the
// link.
valvinix.mobile.valvinix.mycode._loadimage(ba,_linkimg[_i],anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ImageViewWrapper(), (android.widget.ImageView)(_img.getObject())));
_adapter.AddPage((android.view.View)(_img.getObject()));
 }
};
com.porya.pagerbullet.PagerBulletWrapper _pb = new com.porya.pagerbullet.PagerBulletWrapper();
_pb.Initialize(ba,_adapter,"pb");
// Pager is inset 2 px on every side, hence width and height minus 4.
_pnlslider.AddView((android.view.View)(_pb.getObject()),(int) (2),(int) (2),(int) (_pnlslider.getWidth()-4),(int) (_pnlslider.getHeight()-4));
// Every price field is parsed with Double.parseDouble. A non-numeric value throws and skips the
// remaining label setup, leaving earlier labels already set.
try {
_lblvahedpool.setText(BA.ObjectToCharSequence(valvinix.mobile.valvinix.mcode._vahedpool));
_lbl_kalaname.setText(BA.ObjectToCharSequence(_kaladata.FldN_Kala));
// The discounted branch runs only when the after-discount price is positive. A value of 0 shows
// the plain fee with the struck-through fee and the percentage hidden.
if ((double)(Double.parseDouble(_kaladata.FldFeeBadAzTakhfif))>0) { 
// NumberFormat2 with zero fraction digits and grouping on turns 1234567.4 into "1,234,567".
_lbl_price.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(_kaladata.FldFeeBadAzTakhfif),(int) (0),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.True)));
// Original price shown struck through in grey
_richfee.Initialize(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat(Double.parseDouble(_kaladata.FldFee),(int) (0),(int) (3))));
_richfee.Strikethrough((int) (0),_richfee.getLength());
_richfee.Color((int) (0xff87868b),(int) (0),_richfee.getLength());
_lbl_fee.setText(BA.ObjectToCharSequence(_richfee.getObject()));
// Discount percentage
long _darsad = (long) (100-100*Double.parseDouble(_kaladata.FldFeeBadAzTakhfif)/(double)Double.parseDouble(_kaladata.FldFee));
// Grouping is on and at least one integer digit is kept, so 0 still prints as "0".
_lbl_darsad.setText(BA.ObjectToCharSequence("%"+anywheresoftware.b4a.keywords.Common.NumberFormat2(_darsad,(int) (0),(int) (1),(int) (0),anywheresoftware.b4a.keywords.Common.True)+" تخفیف "));
_lbl_fee.setVisible(anywheresoftware.b4a.keywords.Common.True);
_pnl_darsad.setVisible(anywheresoftware.b4a.keywords.Common.True);
 }else {
_lbl_price.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(_kaladata.FldFee),(int) (0),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.True)));
_lbl_fee.setVisible(anywheresoftware.b4a.keywords.Common.False);
_pnl_darsad.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
// Only the first gift rule decides whether the gift marker shows, even though the click handler
// lists all five rules.
if ((_kaladata.Eshan1).equals("0,0") == false) { 
_pnl_gift.setVisible(anywheresoftware.b4a.keywords.Common.True);
 }else {
_pnl_gift.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
// Price is given on request: show the call hint instead of the price
if ((_kaladata.FldFeeCall).equals(BA.NumberToString(1))) { 
_lbl_fee.setVisible(anywheresoftware.b4a.keywords.Common.True);
_lblvahedpool.setVisible(anywheresoftware.b4a.keywords.Common.False);
_lbl_fee.setText(BA.ObjectToCharSequence("لطفا تماس بگیرید"));
_lbl_price.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
 } 
       catch (Exception e) {
			// Logs the item name and then the exception, so the failing record can be identified.
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("653870646",_kaladata.FldN_Kala,0);
anywheresoftware.b4a.keywords.Common.LogImpl("653870647",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
public String  _lbl_fullscreen_click() throws Exception{
// The static field is set before the activity starts, so the slideshow reads this card's item.
valvinix.mobile.valvinix.act_imageslideshow._selectedkala = _kaladata;
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(valvinix.mobile.valvinix.act_imageslideshow.getObject()));
return "";
}
public String  _pnl_bk_click() throws Exception{
return "";
}
public String  _pnl_gift_click() throws Exception{
try {
// Six slots, with index 0 never written. Slots 1..5 match Eshan1..Eshan5, and any skipped slot
// stays "".
String[] _eshan = new String[(int) (6)];
java.util.Arrays.fill(_eshan,"");
String[] _eshan1 = new String[(int) (0)];
java.util.Arrays.fill(_eshan1,"");
String[] _eshan2 = new String[(int) (0)];
java.util.Arrays.fill(_eshan2,"");
String[] _eshan3 = new String[(int) (0)];
java.util.Arrays.fill(_eshan3,"");
String[] _eshan4 = new String[(int) (0)];
java.util.Arrays.fill(_eshan4,"");
String[] _eshan5 = new String[(int) (0)];
java.util.Arrays.fill(_eshan5,"");
// Each gift rule is "buy,get"; "0,0" means no rule
if ((_kaladata.Eshan1).equals("0,0") == false) { 
// A value such as "3,1" splits into ["3","1"], giving a line built from 3 and 1. The code assumes
// at least two parts after the split; fewer parts throw an index error, which the catch logs.
_eshan1 = anywheresoftware.b4a.keywords.Common.Regex.Split(",",_kaladata.Eshan1);
_eshan[(int) (1)] = "حالت اول: "+_eshan1[(int) (0)]+" تا بخر ---------> "+_eshan1[(int) (1)]+" تا  ببر";
 };
if ((_kaladata.Eshan2).equals("0,0") == false) { 
_eshan2 = anywheresoftware.b4a.keywords.Common.Regex.Split(",",_kaladata.Eshan2);
_eshan[(int) (2)] = "حالت دوم: "+_eshan2[(int) (0)]+" تا بخر ---------> "+_eshan2[(int) (1)]+" تا  ببر";
 };
if ((_kaladata.Eshan3).equals("0,0") == false) { 
_eshan3 = anywheresoftware.b4a.keywords.Common.Regex.Split(",",_kaladata.Eshan3);
_eshan[(int) (3)] = "حالت سوم: "+_eshan3[(int) (0)]+" تا بخر ---------> "+_eshan3[(int) (1)]+" تا  ببر";
 };
if ((_kaladata.Eshan4).equals("0,0") == false) { 
_eshan4 = anywheresoftware.b4a.keywords.Common.Regex.Split(",",_kaladata.Eshan4);
_eshan[(int) (4)] = "حالت چهارم: "+_eshan4[(int) (0)]+" تا بخر ---------> "+_eshan4[(int) (1)]+" تا  ببر";
 };
if ((_kaladata.Eshan5).equals("0,0") == false) { 
_eshan5 = anywheresoftware.b4a.keywords.Common.Regex.Split(",",_kaladata.Eshan5);
_eshan[(int) (5)] = "حالت پنجم: "+_eshan5[(int) (0)]+" تا بخر ---------> "+_eshan5[(int) (1)]+" تا  ببر";
 };
// Slots are joined with blank lines between them, so an absent rule leaves extra empty lines in
// the message.
String _txt = BA.ObjectToString("")+anywheresoftware.b4a.keywords.Common.CRLF+_eshan[(int) (1)]+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.CRLF+_eshan[(int) (2)]+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.CRLF+_eshan[(int) (3)]+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.CRLF+_eshan[(int) (4)]+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.CRLF+_eshan[(int) (5)];
anywheresoftware.b4a.keywords.Common.LogImpl("654263844",_txt,0);
// When no rule is present the text holds only line breaks, which trim() strips to empty, so no
// message box is shown.
if (_txt.trim().length()>0) { 
// MsgboxAsync returns immediately without waiting for the user.
anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_xui.MsgboxAsync(ba,BA.ObjectToCharSequence(_txt),BA.ObjectToCharSequence("اشانتیون به شرح ذیل می باشد:"));
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("654263850",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
public String  _show_data() throws Exception{
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Stores the sender so a sub called by name can read it as Sender.
BA.senderHolder.set(sender);
// GETPANEL is the only sub that can be called by name; any other name returns SubNotFound.
return BA.fastSubCompare(sub, "GETPANEL") ? _getpanel() : BA.SubDelegator.SubNotFound;
}
}
