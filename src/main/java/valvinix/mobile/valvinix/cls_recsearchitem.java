/*
 * Builds one product row for a search results list from a B4A layout and fills it from a product
 * record passed to show_data. The host calls initialize first, then show_data with a record, then
 * getpanel to detach the filled background panel and place it in its own container, using
 * getbkwidth and getbkheight for spacing. The record is kept in adapteritem so the background and
 * gift click handlers can later open the product screen or list the gift tiers. Exceptions in
 * show_data and in the gift handler are logged and not rethrown.
 */
package valvinix.mobile.valvinix;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4XViewWrapper;

public class cls_recsearchitem extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Method table shared by every instance: the first instance fills it by reflection, and later
     * instances pass it in when building their own BA.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Creates this instance's BA only once, then builds the view wrappers through class_globals,
     * by reflection in shell mode or as a raised event otherwise; initialize must run this before
     * it touches any view, since ba is null until then.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "valvinix.mobile.valvinix.cls_recsearchitem");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", valvinix.mobile.valvinix.cls_recsearchitem.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _rootpanel = null;
/**
 * Product record from the last show_data call, read by both click handlers.
 */
public valvinix.mobile.valvinix.mcode._adapterlistkala _adapteritem = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_bk = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_darsad = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_price = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_fee = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_title = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _img_kala = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblvahedpool = null;
/**
 * Styled text for the pre-discount price, rebuilt on each show_data call that takes the discount
 * branch.
 */
public anywheresoftware.b4a.agraham.richstring.RichStringBuilder.RichString _feetext = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_darsad = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_gift = null;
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
 * Gives every view field a fresh wrapper that is not yet initialized, so the layout load and
 * show_data have objects to work with.
 */
public String  _class_globals() throws Exception{
_rootpanel = new anywheresoftware.b4a.objects.PanelWrapper();
_adapteritem = new valvinix.mobile.valvinix.mcode._adapterlistkala();
_pnl_bk = new anywheresoftware.b4a.objects.PanelWrapper();
_lbl_darsad = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl_price = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl_fee = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl_title = new anywheresoftware.b4a.objects.LabelWrapper();
_img_kala = new anywheresoftware.b4a.objects.ImageViewWrapper();
_lblvahedpool = new anywheresoftware.b4a.objects.LabelWrapper();
_feetext = new anywheresoftware.b4a.agraham.richstring.RichStringBuilder.RichString();
_pnl_darsad = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl_gift = new anywheresoftware.b4a.objects.PanelWrapper();
return "";
}
/**
 * Row pitch in pixels: panel height plus 10 dip of spacing, so it reflects the panel's real size
 * only after the layout has been loaded.
 */
public int  _getbkheight() throws Exception{
return _pnl_bk.getHeight()+__c.DipToCurrent(10);
}
/**
 * Detaches the background panel from its current parent, which the layout load made rootpanel, so
 * the caller can add it to another container; the same panel object is returned on every call.
 */
public anywheresoftware.b4a.objects.PanelWrapper  _getpanel() throws Exception{
_pnl_bk.RemoveView();
return _pnl_bk;
}
/**
 * Works like getbkheight, but adds 5 dip to the width instead.
 */
public int  _getbkwidth() throws Exception{
return _pnl_bk.getWidth()+__c.DipToCurrent(5);
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
// rootpanel is sized to the full screen width and height so the loaded layout can place its views
// against it.
_rootpanel.Initialize(ba,"");
_rootpanel.SetLayout((int) (0),(int) (0),__c.PerXToCurrent((float) (100),ba),__c.PerYToCurrent((float) (100),ba));
// The views used by show_data and the click handlers come from this layout.
_rootpanel.LoadLayout("L_RecSearchItem",ba);
return "";
}
public String  _pnl_bk_click() throws Exception{
// Passes the stored record to the product screen through its static field before starting it, so
// the screen can read it when it opens.
act_showkala._kalalist = _adapteritem;
__c.StartActivity(ba,(Object)(act_showkala.getObject()));
return "";
}
/**
 * Builds one line per gift tier, with slots 1 to 5 holding Eshan1 to Eshan5, and shows them in an
 * async message box; slot 0 is never used, and a tier equal to "0,0" leaves its slot as an empty
 * string.
 */
public String  _pnl_gift_click() throws Exception{
String[] _e = null;
String _msg = "";
try {
_msg = "";
_e = new String[(int) (6)];
java.util.Arrays.fill(_e,"");
// each gift tier is stored as "buy,get"; "0,0" means no tier
if (_adapteritem.Eshan1.equals("0,0") == false) { 
// Example: Eshan1 "3,1" splits into "3" and "1", and these are placed between fixed text fragments
// to form the first tier's line.
_e[(int) (1)] = "\u062d\u0627\u0644\u062a \u0627\u0648\u0644: "+__c.Regex.Split(",",_adapteritem.Eshan1)[(int) (0)]+" \u062a\u0627 \u0628\u062e\u0631 ---------> "+__c.Regex.Split(",",_adapteritem.Eshan1)[(int) (1)]+" \u062a\u0627  \u0628\u0628\u0631";};
if (_adapteritem.Eshan2.equals("0,0") == false) { 
_e[(int) (2)] = "\u062d\u0627\u0644\u062a \u062f\u0648\u0645: "+__c.Regex.Split(",",_adapteritem.Eshan2)[(int) (0)]+" \u062a\u0627 \u0628\u062e\u0631 ---------> "+__c.Regex.Split(",",_adapteritem.Eshan2)[(int) (1)]+" \u062a\u0627  \u0628\u0628\u0631";};
if (_adapteritem.Eshan3.equals("0,0") == false) { 
_e[(int) (3)] = "\u062d\u0627\u0644\u062a \u0633\u0648\u0645: "+__c.Regex.Split(",",_adapteritem.Eshan3)[(int) (0)]+" \u062a\u0627 \u0628\u062e\u0631 ---------> "+__c.Regex.Split(",",_adapteritem.Eshan3)[(int) (1)]+" \u062a\u0627  \u0628\u0628\u0631";};
if (_adapteritem.Eshan4.equals("0,0") == false) { 
_e[(int) (4)] = "\u062d\u0627\u0644\u062a \u0686\u0647\u0627\u0631\u0645: "+__c.Regex.Split(",",_adapteritem.Eshan4)[(int) (0)]+" \u062a\u0627 \u0628\u062e\u0631 ---------> "+__c.Regex.Split(",",_adapteritem.Eshan4)[(int) (1)]+" \u062a\u0627  \u0628\u0628\u0631";};
if (_adapteritem.Eshan5.equals("0,0") == false) { 
_e[(int) (5)] = "\u062d\u0627\u0644\u062a \u067e\u0646\u062c\u0645: "+__c.Regex.Split(",",_adapteritem.Eshan5)[(int) (0)]+" \u062a\u0627 \u0628\u062e\u0631 ---------> "+__c.Regex.Split(",",_adapteritem.Eshan5)[(int) (1)]+" \u062a\u0627  \u0628\u0628\u0631";};
// Slots are joined with blank lines between them, so empty tiers still add line breaks.
_msg = ("\n"+_e[(int) (1)]+"\n"+"\n"+_e[(int) (2)]+"\n"+"\n"+_e[(int) (3)]+"\n"+"\n"+_e[(int) (4)]+"\n"+"\n"+_e[(int) (5)]);
__c.LogImpl("652363292",_msg,0);
// Trimming drops those line breaks, so the box appears only when at least one tier was filled.
if (_msg.trim().length()>0) { 
new B4XViewWrapper.XUI().MsgboxAsync(ba,BA.ObjectToCharSequence(_msg),BA.ObjectToCharSequence("\u0627\u0634\u0627\u0646\u062a\u06cc\u0648\u0646 \u0628\u0647 \u0634\u0631\u062d \u0630\u06cc\u0644 \u0645\u06cc \u0628\u0627\u0634\u062f:"));
 };
 } 
       catch (Exception e) {
			// Any failure is recorded and logged, and nothing is rethrown to the click event.
			ba.setLastException(e);
			
__c.LogImpl("652363298",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
/**
 * Fills the labels, the image and the panel visibility from one record; all prices arrive as
 * strings and are parsed with Double.parseDouble.
 */
public String  _show_data(valvinix.mobile.valvinix.mcode._adapterlistkala _item) throws Exception{
long _darsad = 0L;
try {
_lblvahedpool.setText(BA.ObjectToCharSequence(mcode._vahedpool));
// Stored before the later steps so that the click handlers and the error log see this record even
// if one of them fails.
_adapteritem = _item;
_lbl_title.setText(BA.ObjectToCharSequence(_item.FldN_Kala));
// A discounted price above zero selects the discount display: the discounted price becomes the
// main price, and the old price is shown with a percentage badge; otherwise the plain price is
// shown and both of those are hidden.
if ((double)(Double.parseDouble(_item.FldFeeBadAzTakhfif))>0) { 
_lbl_price.setText(BA.ObjectToCharSequence(__c.NumberFormat2(Double.parseDouble(_item.FldFeeBadAzTakhfif),(int) (0),(int) (0),(int) (0),__c.True)));
// original price shown struck through
_feetext.Initialize(BA.ObjectToCharSequence(__c.NumberFormat(Double.parseDouble(_item.FldFee),(int) (0),(int) (3))));
_feetext.Strikethrough((int) (0),_feetext.getLength());
// Colors the whole struck text with a fixed ARGB value.
_feetext.Color(-7895161,(int) (0),_feetext.getLength());
_lbl_fee.setText(BA.ObjectToCharSequence(_feetext.getObject()));
// discount percentage
_darsad = (long) (100-(100*Double.parseDouble(_item.FldFeeBadAzTakhfif))/(double)Double.parseDouble(_item.FldFee));
_lbl_darsad.setText(BA.ObjectToCharSequence("%"+__c.NumberFormat2(_darsad,(int) (0),(int) (1),(int) (0),__c.True)+" \u062a\u062e\u0641\u06cc\u0641 "));
_lbl_fee.setVisible(__c.True);
_pnl_darsad.setVisible(__c.True);
 }else {
_lbl_price.setText(BA.ObjectToCharSequence(__c.NumberFormat2(Double.parseDouble(_item.FldFee),(int) (0),(int) (0),(int) (0),__c.True)));
_lbl_fee.setVisible(__c.False);
_pnl_darsad.setVisible(__c.False);
 };
// Visibility of the gift panel follows Eshan1 alone.
if (_item.Eshan1.equals("0,0") == false) { 
_pnl_gift.setVisible(__c.True);
 }else {
_pnl_gift.setVisible(__c.False);
 };
// Links shorter than 5 characters after trimming, including empty ones, get the bundled
// placeholder image.
if (_item.FldLink.trim().length()<5) { 
_img_kala.setBitmap((android.graphics.Bitmap)(__c.LoadBitmap(__c.File.getDirAssets(),"nothing2.png").getObject()));
 }else {
String[] _links = null;
// FldLink may hold several comma-separated links, and only the first one is loaded into the image
// view.
_links = __c.Regex.Split(",",_item.FldLink);
if (_links.length>0) { 
mycode._loadimage(ba,_links[(int) (0)],_img_kala);
_img_kala.setEnabled(__c.True);
 };
 };
// This check runs last, so it overrides the visibility set above: when FldFeeCall is "1", the fee
// label shows a fixed text and the price and currency labels are hidden.
if ((_item.FldFeeCall).equals(BA.NumberToString(1))) { 
_lbl_fee.setVisible(__c.True);
_lblvahedpool.setVisible(__c.False);
_lbl_fee.setText(BA.ObjectToCharSequence("\u0644\u0637\u0641\u0627 \u062a\u0645\u0627\u0633 \u0628\u06af\u06cc\u0631\u06cc\u062f"));
_lbl_price.setVisible(__c.False);
 };
if (true) return "";
 } 
       catch (Exception e) {
			ba.setLastException(e);
			
// Logs the product name and the exception and disables the image view; the row keeps whatever was
// set before the failure.
__c.LogImpl("652035629",_adapteritem.FldN_Kala,0);
_img_kala.setEnabled(__c.False);
__c.LogImpl("652035631",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.fastSubCompare(sub, "GETPANEL") ? _getpanel() : BA.SubDelegator.SubNotFound;
}
}
