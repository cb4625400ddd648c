package valvinix.mobile.valvinix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.text.Spanned;
import android.text.style.StrikethroughSpan;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.sql.ResultSet;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class ShowKalaTest {
    private static final String SHORT_STOCK = "سفارش شما بیشتر از موجودی می باشد";

    @Test
    public void productShowsItsPicturesPricesDescriptionGiftsAndFullScreen() throws Exception {
        AppHost.launch();
        open("شیر کم چرب");
        ArrayList<String> shown = AppHost.texts(AppHost.view("clv1"), new ArrayList<>());
        for (String s : new String[]{"شیر کم چرب", "40,000", "45,000", "%11 تخفیف ", "تومان", "شیر پاستوریزه یک لیتری"})
            assertTrue(s, shown.contains(s));
        Spanned oldPrice = (Spanned) ((TextView) AppHost.view("lbl_fee")).getText();
        assertEquals(1, oldPrice.getSpans(0, oldPrice.length(), StrikethroughSpan.class).length);
        ViewGroup pager = (ViewGroup) ((ViewGroup) AppHost.view("pnlslider")).getChildAt(0);
        assertEquals(2, ((ViewGroup) pager.getChildAt(0)).getChildCount());

        AppHost.click("pnl_gift");
        String gifts = String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        assertTrue(gifts, gifts.contains("3 تا بخر") && gifts.contains("1 تا  ببر"));

        AppHost.click("lbl_fullscreen");
        assertTrue(AppHost.current() instanceof act_imageslideshow);
        assertEquals("1001001", act_imageslideshow._selectedkala.FldC_Kala);
    }

    @Test
    public void plusAndMinusChangeQuantityStockSumAndBasketRowWhichComesBackOnReopen() throws Exception {
        AppHost.launch();
        setting("FldShowMande", "1"); // as GetVaziatHesab stores it for the known customer
        open("شیر کم چرب");
        AppHost.click("btnupjoz");
        AppHost.click("btnupjoz");
        AppHost.click("btnupkol");
        assertShows("2", "1", "106", "560,000");
        assertEquals("2,1", basketRow("1001001"));
        assertEquals("1", text("lbl_vsabad"));
        AppHost.click("btndownjoz");
        assertShows("1", "1", "107", "520,000");
        AppHost.click("btnupkol");
        assertShows("1", "2", "95", "1,000,000"); // one carton more takes one carton from the stock
        AppHost.click("btndownkol");
        assertShows("1", "1", "107", "520,000");

        AppHost.launch();
        open("شیر کم چرب");
        assertEquals("1", text("lbltedadjoz"));
        assertEquals("1", text("lbltedadkol"));
        AppHost.click("btndownjoz");
        AppHost.click("btndownkol");
        assertNull(basketRow("1001001"));
        assertNull(AppHost.view("lbl_vsabad"));
    }

    @Test
    public void basketButtonIsForRegisteredUsersWithANonEmptyBasket() throws Exception {
        AppHost.launch();
        open("ماست");
        AppHost.click("btnupjoz");
        AppHost.click("pnl_gosabad");
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("جهت دسترسی"));
        register();
        AppHost.click("btndownjoz");
        AppHost.click("pnl_gosabad");
        assertEquals("سبد خرید شما خالی می باشد", ShadowToast.getTextOfLatestToast());
        AppHost.click("btnupjoz");
        AppHost.click("pnl_gosabad");
        assertTrue(AppHost.current() instanceof act_sabadkharid);
    }

    @Test
    public void stockRule() throws Exception {
        AppHost.launch();
        open("پنیر"); // stock 2, no cartons
        assertFalse(AppHost.view("btnupkol").isEnabled());
        AppHost.click("btnupjoz");
        AppHost.click("btnupjoz");
        AppHost.click("btnupjoz");
        assertEquals(SHORT_STOCK, ShadowToast.getTextOfLatestToast());
        assertEquals("2", text("lbltedadjoz"));
        assertEquals("", text("lbl_mojodi")); // FldShowMande 0 hides the stock
        type("lbltedadjoz", "3");
        assertEquals(SHORT_STOCK, ShadowToast.getTextOfLatestToast());
        assertEquals("2", text("lbltedadjoz"));

        setting("fldP_ForooshBishAzMojoodi", "1"); // the shop sells beyond stock
        open("پنیر");
        AppHost.click("btnupjoz");
        assertEquals("3", text("lbltedadjoz"));
    }

    @Test
    public void maximumAndTwoUnitRules() throws Exception {
        AppHost.launch();
        open("شیر کم چرب");
        act_showkala._kalalist.FldMax = "3"; // the shop's maximum for this product
        assertTrue(AppHost.view("btnupkol").isEnabled());
        for (int i = 0; i < 4; i++) AppHost.click("btnupjoz");
        assertEquals("مقدار انتخابی شما بیشتر از حد مجاز است.", ShadowToast.getTextOfLatestToast());
        assertEquals("3", text("lbltedadjoz"));
        type("lbltedadjoz", "2");
        assertEquals("2", text("lbltedadjoz"));
        type("lbltedadjoz", "4");
        assertEquals("مقدار انتخابی شما بیش از حد مجاز است", ShadowToast.getTextOfLatestToast());

        setting("fldDoVahedi", "0"); // the shop sells single units only
        open("شیر کم چرب");
        assertFalse(AppHost.view("btnupkol").isEnabled());
    }

    @Test
    public void commentsShowAndOnlyARegisteredUsersCommentOfThreeLettersIsSent() throws Exception {
        AppHost.launch();
        open("شیر کم چرب");
        ArrayList<String> shown = AppHost.texts(AppHost.view("clv1"), new ArrayList<>());
        assertTrue(shown.contains("کیفیت خوبی دارد") && shown.contains("رضا"));

        open("آب پرتقال");
        String text = "نظر 50% & +" + System.nanoTime(); // sent as a form value
        comment(text);
        assertEquals("جهت ارسال نظر باید ثبت نام کنید!", ShadowToast.getTextOfLatestToast());
        register();
        comment("خو");
        assertEquals("لطفا یک متن مناسب جهت ارسال وارد کنید", ShadowToast.getTextOfLatestToast());
        assertEquals(0, stored(text));
        comment(text);
        assertEquals(1, stored(text));
        assertTrue(AppHost.texts(AppHost.view("clv1"), new ArrayList<>()).contains(text));
    }

    /** Taps the product's card on home (back from the product screen first). */
    private static void open(String title) throws Exception {
        if (AppHost.current() instanceof act_showkala) AppHost.click("btn_back");
        HomeTest.card(title).performClick();
        AppHost.settle();
        assertTrue(AppHost.current() instanceof act_showkala);
    }

    /** Taps the label and types the number into the dialog, then OK. */
    private static void type(String label, String number) throws Exception {
        AppHost.click(label);
        ViewGroup dialog = (ViewGroup) act_showkala.mostCurrent._dialog._base.getObject();
        for (int i = 0; i < dialog.getChildCount(); i++)
            if (dialog.getChildAt(i) instanceof EditText) ((EditText) dialog.getChildAt(i)).setText(number);
        for (int i = 0; i < dialog.getChildCount(); i++)
            if (dialog.getChildAt(i) instanceof Button && ((Button) dialog.getChildAt(i)).getText().toString().equals("OK"))
                dialog.getChildAt(i).performClick();
        AppHost.settle();
    }

    private static void comment(String text) throws Exception {
        ((EditText) AppHost.view("txtcomments")).setText(text);
        AppHost.click("btnsend");
    }

    private static void assertShows(String units, String cartons, String stock, String sum) {
        assertEquals(units, text("lbltedadjoz"));
        assertEquals(cartons, text("lbltedadkol"));
        assertEquals(stock, text("lbl_mojodi"));
        assertEquals(sum, text("lblsumprice"));
    }

    private static String text(String name) {
        return ((TextView) AppHost.view(name)).getText().toString();
    }

    /** Units and cartons of the product's basket row, null when it has none. */
    private static String basketRow(String code) throws Exception {
        anywheresoftware.b4a.sql.SQL.CursorWrapper c = mcode._querycursor(null, "Select * From TblSabad");
        for (int i = 0; i < c.getRowCount(); i++) {
            c.setPosition(i);
            if (c.GetString("FldC_Kala").equals(code)) return c.GetString("FldTedadJoz") + "," + c.GetString("FldTedadKol");
        }
        return null;
    }

    private static void setting(String column, String value) {
        HomeTest.sql("Update TblSetting Set " + column + " = ?", value);
    }

    /** The local user, registered the way act_regusername leaves TblSetting. */
    private static void register() throws Exception {
        setting("FldRegister", "Register");
        setting("FldMob", "09121234567");
        setting("FldName", "علی رضایی");
        mcode._load_setting(null);
    }

    private static int stored(String text) throws Exception {
        try (ResultSet r = AppHost.server.db().createStatement().executeQuery(
                "Select Count(*) From TblComments Where ArticleCode = '2001001' And CommentText = N'" + text + "'")) {
            r.next();
            return r.getInt(1);
        }
    }
}
