/*
 * Builds a display card for one comment item. Initialize loads a full-screen layout into
 * mainpanel, fills the labels and a read-only rating bar from the item, and sizes pnl_1 and pnl_bk
 * to fit the measured comment text. Callers then take pnl_bk through getpanel, directly or through
 * callSub with "GETPANEL", and use getpanelheight and getpanelwidth, which add spacing, to place
 * it. Initialize must run before any other member, because innerInitialize creates ba and
 * class_globals allocates the view wrappers.
 */
package valvinix.mobile.valvinix;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class cls_showkala2 extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so every instance shares one sub lookup table, which the first instance to
     * initialize loads.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // ba is only created once per instance, but class_globals below runs on every call, so
        // calling initialize again replaces all view wrappers.
        if (ba == null) {
            ba = new anywheresoftware.b4a.BA(_ba, this, htSubs, "valvinix.mobile.valvinix.cls_showkala2");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode _class_globals is called by reflection; otherwise raiseEvent2 dispatches
        // the same sub by name.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", valvinix.mobile.valvinix.cls_showkala2.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _mainpanel = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_bk = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_comments = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_username = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_date = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_1 = null;
public valvinix.mobile.valvinix.mcode._adapterlistcomments _commentitem = null;
public flm.b4a.ratingbar.RatingBar _ratingbar1 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnreport = null;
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
public String  _btnreport_click() throws Exception{
// __c.True selects the long toast duration.
__c.ToastMessageShow(BA.ObjectToCharSequence("گزارش محتوای نامناسب برای این پیام ارسال گردید."),__c.True);
return "";
}
public String  _class_globals() throws Exception{
_mainpanel = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl_bk = new anywheresoftware.b4a.objects.PanelWrapper();
_lbl_comments = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl_username = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl_date = new anywheresoftware.b4a.objects.LabelWrapper();
_pnl_1 = new anywheresoftware.b4a.objects.PanelWrapper();
_commentitem = new valvinix.mobile.valvinix.mcode._adapterlistcomments();
_ratingbar1 = new flm.b4a.ratingbar.RatingBar();
_btnreport = new anywheresoftware.b4a.objects.ButtonWrapper();
return "";
}
public int  _getpanelheight() throws Exception{
// Adds 10dip of spacing below the card, e.g. a 120dip panel reports 130dip, converted to pixels.
return (int) (_pnl_bk.getHeight()+__c.DipToCurrent((int) (10)));
}
public anywheresoftware.b4a.objects.PanelWrapper  _getpanel() throws Exception{
// Detaches the panel from its current parent so the caller can add it to another container, since
// an Android view can have only one parent.
_pnl_bk.RemoveView();
return _pnl_bk;
}
public int  _getpanelwidth() throws Exception{
return (int) (_pnl_bk.getWidth()+__c.DipToCurrent((int) (5)));
}
public String  _initialize(anywheresoftware.b4a.BA _ba,valvinix.mobile.valvinix.mcode._adapterlistcomments _item) throws Exception{
innerInitialize(_ba);
_mainpanel.Initialize(ba,"");
// Sizes the host panel to 100% of the screen width and height before the layout is loaded into it.
_mainpanel.SetLayout((int) (0),(int) (0),__c.PerXToCurrent((float) (100),ba),__c.PerYToCurrent((float) (100),ba));
// Binds the layout's views to the matching fields, so the labels, panels and rating bar used below
// come from L_showKala2.
_mainpanel.LoadLayout("L_showKala2",ba);
_commentitem = _item;
try {
_lbl_comments.setText(BA.ObjectToCharSequence(_commentitem.CommentText));
_lbl_date.setText(BA.ObjectToCharSequence(_commentitem.CommentDate));
_lbl_username.setText(BA.ObjectToCharSequence(_commentitem.CommenterName));
// Double.parseDouble throws on a null or non-numeric Rate; the catch then skips the height steps
// below, leaving the layout's own sizes. For example, "3.5" shows three and a half stars.
_ratingbar1.setRating((float) (Double.parseDouble(_commentitem.Rate)));
// Disabled so the rating only displays the stored value and the user cannot change it.
_ratingbar1.setEnabled(__c.False);
// The measured text height plus 10dip of padding, so a long comment grows the label instead of
// being cut off.
_lbl_comments.setHeight(new anywheresoftware.b4a.objects.StringUtils().MeasureMultilineTextHeight(_lbl_comments.getObject(),BA.ObjectToCharSequence(_lbl_comments.getText()))+__c.DipToCurrent((int) (10)));
// Both panels get the same total, e.g. a 60dip comment, 20dip date, 10dip gap and 30dip rating bar
// give 120dip.
_pnl_1.setHeight((int) (_lbl_comments.getHeight()+_lbl_date.getHeight()+__c.DipToCurrent((int) (10))+_ratingbar1.getHeight()));
_pnl_bk.setHeight((int) (_lbl_comments.getHeight()+_lbl_date.getHeight()+__c.DipToCurrent((int) (10))+_ratingbar1.getHeight()));
 } 
       catch (Exception e) {
			ba.setLastException(e);
// Logs the exception text; the card is still returned with whatever fields were filled before the
// failure.
__c.LogImpl("654460432",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
public String  _pnl_bk_click() throws Exception{
return "";
}
public String  _ratingbar1_changed(float _rate) throws Exception{
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception{
BA.senderHolder.set(sender);
// Only GETPANEL is routed here by name; any other sub name returns SubNotFound.
return BA.fastSubCompare(sub, "GETPANEL") ? _getpanel() : BA.SubDelegator.SubNotFound;
}
}
