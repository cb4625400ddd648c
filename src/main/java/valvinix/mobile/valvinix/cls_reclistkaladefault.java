/*
 * Builds one product card for a list. initialize loads the card layout into a full-screen root
 * panel. show_data fills the views from an mcode._adapterlistkala record and keeps that record as
 * the current item. getpanel hands the card panel to the caller, which can space cells with the
 * padded width and height helpers. Both tap handlers read the stored item: a tap on the card opens
 * act_showkala with it, and a tap on the gift panel shows the record's gift offers in a dialog.
 * Call initialize and then show_data before any click or getpanel.
 */
package valvinix.mobile.valvinix;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class cls_reclistkaladefault extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Reflected sub table shared by every instance. The first instance fills it through
     * loadHtSubs, and later instances pass the cached map into their own BA.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
	private void innerInitialize(BA _ba) throws Exception {
        // The BA wrapper is created once per instance. A repeated call reuses it but still reruns
        // class_globals below, which replaces every view and item field with a fresh empty object.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "valvinix.mobile.valvinix.cls_reclistkaladefault");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode class_globals is invoked by reflection; otherwise it is raised as an
        // event. Either way the fields exist before initialize continues.
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", valvinix.mobile.valvinix.cls_reclistkaladefault.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _rootpanel = null;
/**
 * Record last passed to show_data; both click handlers read it. A click before show_data sees the
 * empty record built in class_globals.
 */
public valvinix.mobile.valvinix.mcode._adapterlistkala _currentitem = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_bk = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_darsad = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_price = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_fee = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_title = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _img_kala = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblvahedpool = null;
public anywheresoftware.b4a.agraham.richstring.RichStringBuilder.RichString _strike = null;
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
public String  _class_globals() throws Exception{
_rootpanel = new anywheresoftware.b4a.objects.PanelWrapper();
_currentitem = new valvinix.mobile.valvinix.mcode._adapterlistkala();
_pnl_bk = new anywheresoftware.b4a.objects.PanelWrapper();
_lbl_darsad = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl_price = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl_fee = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl_title = new anywheresoftware.b4a.objects.LabelWrapper();
_img_kala = new anywheresoftware.b4a.objects.ImageViewWrapper();
_lblvahedpool = new anywheresoftware.b4a.objects.LabelWrapper();
_strike = new anywheresoftware.b4a.agraham.richstring.RichStringBuilder.RichString();
_pnl_darsad = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl_gift = new anywheresoftware.b4a.objects.PanelWrapper();
return "";
}
public int  _getpanelheightpadded() throws Exception{
// Cell height for the caller is the card height plus 10 dip of spacing. For example, a 150 px card
// on a density-2 screen gives 150 + 20 = 170 px.
return (int) (_pnl_bk.getHeight()+__c.DipToCurrent((int) (10)));
}
public anywheresoftware.b4a.objects.PanelWrapper  _getpanel() throws Exception{
// Detaches the item panel so the caller can add it to its own container
_pnl_bk.RemoveView();
return _pnl_bk;
}
public int  _getpanelwidthpadded() throws Exception{
// Same as the height helper but with 5 dip of horizontal spacing. For example, a card 200 px wide
// at density 2 gives 210 px.
return (int) (_pnl_bk.getWidth()+__c.DipToCurrent((int) (5)));
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
_rootpanel.Initialize(ba,"");
// Root panel spans 100% of the screen width and height. LoadLayout then places the L_RecSearchItem
// views, which must supply pnl_bk, the labels, the panels and the image that the other methods
// use.
_rootpanel.SetLayout((int) (0),(int) (0),__c.PerXToCurrent((float) (100),ba),__c.PerYToCurrent((float) (100),ba));
_rootpanel.LoadLayout("L_RecSearchItem",ba);
return "";
}
public String  _pnl_bk_click() throws Exception{
// The static field must be set before StartActivity, because act_showkala takes the item to
// display from it.
act_showkala._kalalist = _currentitem;
__c.StartActivity(ba,(Object)(act_showkala.getObject()));
return "";
}
public String  _pnl_gift_click() throws Exception{
String[] _gift = null;
int _i = 0;
String _msg = "";
try { 
// Slots 1 to 5 map to Eshan1 to Eshan5, and slot 0 is never read. Every slot starts empty so that
// unset offers add no text to the message.
_gift = new String[(int) (6)];
{
final int step2 = 1;
final int limit2 = (int) (_gift.length-1);
_i = (int) (0) ;
for (;_i <= limit2 ;_i = _i + step2 ) {
_gift[_i] = "";
 }
};
// Each Eshan field holds "buy,get" counts; "0,0" means no gift offer
if ((_currentitem.Eshan1).equals("0,0") == false) { 
// Split puts the buy count at index 0 and the get count at index 1; for example "3,1" fills slot 1
// with 3 and 1. A value without a comma makes index 1 throw, and the catch below logs it.
final String[] _esh = __c.Regex.Split(",",_currentitem.Eshan1);
_gift[(int) (1)] = "حالت اول: "+_esh[(int) (0)]+" تا بخر ---------> "+_esh[(int) (1)]+" تا  ببر";
 };
if ((_currentitem.Eshan2).equals("0,0") == false) { 
final String[] _esh = __c.Regex.Split(",",_currentitem.Eshan2);
_gift[(int) (2)] = "حالت دوم: "+_esh[(int) (0)]+" تا بخر ---------> "+_esh[(int) (1)]+" تا  ببر";
 };
if ((_currentitem.Eshan3).equals("0,0") == false) { 
final String[] _esh = __c.Regex.Split(",",_currentitem.Eshan3);
_gift[(int) (3)] = "حالت سوم: "+_esh[(int) (0)]+" تا بخر ---------> "+_esh[(int) (1)]+" تا  ببر";
 };
if ((_currentitem.Eshan4).equals("0,0") == false) { 
final String[] _esh = __c.Regex.Split(",",_currentitem.Eshan4);
_gift[(int) (4)] = "حالت چهارم: "+_esh[(int) (0)]+" تا بخر ---------> "+_esh[(int) (1)]+" تا  ببر";
 };
if ((_currentitem.Eshan5).equals("0,0") == false) { 
final String[] _esh = __c.Regex.Split(",",_currentitem.Eshan5);
_gift[(int) (5)] = "حالت پنجم: "+_esh[(int) (0)]+" تا بخر ---------> "+_esh[(int) (1)]+" تا  ببر";
 };
_msg = "";
// Slots are joined with blank lines, so empty slots leave only CRLFs. For example, with only
// Eshan2 set, the text is the slot 2 line surrounded by line breaks.
_msg = "" +__c.CRLF+_gift[(int) (1)]+__c.CRLF+__c.CRLF+_gift[(int) (2)]+__c.CRLF+__c.CRLF+_gift[(int) (3)]+__c.CRLF+__c.CRLF+_gift[(int) (4)]+__c.CRLF+__c.CRLF+_gift[(int) (5)];
__c.LogImpl("649020956",_msg,0);
// Trimming removes those line breaks, so the dialog appears only when at least one Eshan field
// differs from "0,0".
if (_msg.trim().length()>0) { 
new anywheresoftware.b4a.objects.B4XViewWrapper.XUI().MsgboxAsync(ba,BA.ObjectToCharSequence(_msg),BA.ObjectToCharSequence("اشانتیون به شرح ذیل می باشد:"));
 };
 } 
       catch (Exception e26) {
			// Any failure, such as a malformed Eshan value, is recorded and logged here instead of
			// propagating out of the click event.
			ba.setLastException(e26);
__c.LogImpl("649020962",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
public String  _show_data(valvinix.mobile.valvinix.mcode._adapterlistkala _kala) throws Exception{
String[] _esh = null;
long _darsad = 0L;
try { 
// The currency unit label is read from the shared mcode setting on every call.
_lblvahedpool.setText(BA.ObjectToCharSequence(mcode._vahedpool));
// The record is stored before any parsing, so the click handlers and the error log below refer to
// this record even if a later step throws.
_currentitem = _kala;
_lbl_title.setText(BA.ObjectToCharSequence(_kala.FldN_Kala));
// A positive after-discount price selects the discounted display; zero or less shows the plain
// fee. A non-numeric value throws and jumps to the catch, leaving the views partly filled.
if ((double)(Double.parseDouble(_kala.FldFeeBadAzTakhfif))>0) { 
_lbl_price.setText(BA.ObjectToCharSequence(__c.NumberFormat2(Double.parseDouble(_kala.FldFeeBadAzTakhfif),(int) (0),(int) (0),(int) (0),__c.True)));
// Original price shown struck through in gray
_strike.Initialize(BA.ObjectToCharSequence(__c.NumberFormat(Double.parseDouble(_kala.FldFee),(int) (0),(int) (3))));
_strike.Strikethrough((int) (0),_strike.getLength());
_strike.Color((int) (-7895161),(int) (0),_strike.getLength());
_lbl_fee.setText(BA.ObjectToCharSequence(_strike.getObject()));
// Discount percentage relative to the original price
_darsad = (long) ((100-((100*Double.parseDouble(_kala.FldFeeBadAzTakhfif))/(double)Double.parseDouble(_kala.FldFee))));
_lbl_darsad.setText(BA.ObjectToCharSequence("%"+__c.NumberFormat2(_darsad,(int) (0),(int) (1),(int) (0),__c.True)+" تخفیف "));
_lbl_fee.setVisible(__c.True);
_pnl_darsad.setVisible(__c.True);
 }else {
_lbl_price.setText(BA.ObjectToCharSequence(__c.NumberFormat2(Double.parseDouble(_kala.FldFee),(int) (0),(int) (0),(int) (0),__c.True)));
_lbl_fee.setVisible(__c.False);
_pnl_darsad.setVisible(__c.False);
 };
mycode._fit_label_txtline(ba,_lbl_title,(int) (1));
// Only Eshan1 decides whether the gift panel shows. Offers in Eshan2 to Eshan5 with Eshan1 set to
// "0,0" leave the panel hidden.
if ((_kala.Eshan1).equals("0,0") == false) { 
_pnl_gift.setVisible(__c.True);
 }else {
_pnl_gift.setVisible(__c.False);
 };
// A link shorter than five characters after trimming counts as missing and gets the bundled
// placeholder. Otherwise FldLink is treated as a comma-separated list, and only its first entry is
// loaded.
if (_kala.FldLink.trim().length()<5) { 
_img_kala.setBitmap((android.graphics.Bitmap)(__c.LoadBitmap(__c.File.getDirAssets(),"nothing2.png").getObject()));
 }else {
_esh = __c.Regex.Split(",",_kala.FldLink);
if (_esh.length>0) { 
mycode._loadimage(ba,_esh[(int) (0)],_img_kala);
_img_kala.setEnabled(__c.True);
 };
 };
// A call-for-price record overrides the price display chosen above. The struck fee label is reused
// to show the call message, and the price and currency unit labels are hidden.
if ((_kala.FldFeeCall).equals(BA.NumberToString(1))) { 
_lbl_fee.setVisible(__c.True);
_lblvahedpool.setVisible(__c.False);
_lbl_fee.setText(BA.ObjectToCharSequence("لطفا تماس بگیرید"));
_lbl_price.setVisible(__c.False);
 };
 } 
       catch (Exception e77) {
			ba.setLastException(e77);
// Logs the product name first and then the exception, and disables the image view.
__c.LogImpl("648693294",_currentitem.FldN_Kala,0);
_img_kala.setEnabled(__c.False);
__c.LogImpl("648693296",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
// Only GETPANEL is dispatched directly; any other sub name returns SubNotFound to the caller.
return BA.fastSubCompare(sub, "GETPANEL") ? _getpanel() : BA.SubDelegator.SubNotFound;
}
}
