/*
 * Checks the home screen and where its views lead, under Robolectric with native graphics so
 * bitmaps decode and pixels can be read. Views are found by tag. card is the parent of a shown
 * lbl_title that also holds img_kala, and row is the parent of a lbl_title that also holds
 * pnl_hlv. opens clicks and reads the next recorded intent without settling, so the target screen
 * is never built and the clicks stay on home. Pictures are compared by their centre pixel.
 */
package valvinix.mobile.valvinix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.sql.PreparedStatement;
import java.util.ArrayList;

import anywheresoftware.b4a.objects.collections.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeTest {
    /**
     * The toast expected when an unregistered user taps anything that needs an account.
     */
    static final String REGISTER = "جهت دسترسی به این قسمت ثبت نام کنید یا وارد حساب خود شوید";

    @Test
    public void homeShowsTheChipsTheDiscountedAndSelectedRowsAndOneRowPerGroup() throws Exception {
        AppHost.launch();
        ArrayList<String> texts = AppHost.texts(AppHost.current().getWindow().getDecorView(), new ArrayList<>());
        // Every chip, section and group title must be among the shown texts.
        for (String t : new String[]{"مواد غذایی", "نوشیدنی", "پیشنهاد ویژه", "کالاهای منتخب", "لبنیات", "کنسرو", "آبمیوه", "نوشابه"})
            assertTrue(t, texts.contains(t));
        // The second half searches the whole screen, so that product must not be shown anywhere on
        // home.
        assertTrue(AppHost.texts(row("لبنیات"), new ArrayList<>()).contains("پنیر") && !texts.contains("دوغ"));
        assertTrue(AppHost.texts(row("آبمیوه"), new ArrayList<>()).contains("آب سیب"));
    }

    @Test
    public void cardShowsPriceOldPriceStruckAndPercentOrTheCallText() throws Exception {
        AppHost.launch();
        View milk = card("شیر کم چرب");
        assertEquals("40,000", text(milk, "lbl_price"));
        CharSequence old = ((TextView) in(milk, "lbl_fee")).getText();
        assertEquals("45,000", old.toString());
        // Exactly one strikethrough span must cover the old price.
        assertEquals(1, ((Spanned) old).getSpans(0, old.length(), StrikethroughSpan.class).length);
        // Worked example: (45,000 - 40,000) / 45,000 is about 11.1%, shown as 11.
        assertEquals("%11 تخفیف ", text(milk, "lbl_darsad"));
        View yogurt = card("ماست");
        assertEquals("60,000", text(yogurt, "lbl_price"));
        // A product with no discount hides both the old price and the percent label.
        assertFalse(in(yogurt, "lbl_fee").isShown() || in(yogurt, "lbl_darsad").isShown());
        View apple = card("آب سیب");
        // This card shows the call text in lbl_fee and hides the price.
        assertEquals("لطفا تماس بگیرید", text(apple, "lbl_fee"));
        assertFalse(in(apple, "lbl_price").isShown());
    }

    @Test
    public void cardPicturesComeFromTheServerThenFromTheCacheAndTheLogoWhenTheyFail() throws Exception {
        // Only a fresh process, not a launch, so the server rows can be changed before the app
        // loads them.
        AppHost.newProcess();
        // Rewrites one product's picture path from /img/ to /none/ so that its download fails.
        PreparedStatement link = AppHost.server.db().prepareStatement("UPDATE TblKala SET FldLink = REPLACE(FldLink, ?, ?) WHERE FldC_Kala = '2001002'");
        link.setString(1, "/img/");
        link.setString(2, "/none/");
        link.executeUpdate();
        // آب پرتقال's picture is a page that answers with text, not an image.
        String base = "https://" + AppHost.server.host() + ":" + AppHost.server.httpsPort();
        String text = "http://" + AppHost.server.host() + ":" + AppHost.server.httpPort() + "/api/get?id=3";
        PreparedStatement page = AppHost.server.db().prepareStatement("UPDATE TblKala SET FldLink = ? WHERE FldC_Kala = '2001001'");
        page.setString(1, text);
        page.executeUpdate();
        // The finally block restores both rows so later tests see the server data unchanged; the
        // page row is assumed to have held base + "/img/k6.png".
        try {
            AppHost.launch();
        } finally {
            link.setString(1, "/none/");
            link.setString(2, "/img/");
            link.executeUpdate();
            page.setString(1, base + "/img/k6.png");
            page.executeUpdate();
        }
        // Compares only the low 24 bits (RGB, no alpha) with a colour computed from the image
        // path's hashCode.
        assertEquals("/img/k8.png".hashCode() * 0x9E3779B1 & 0xFFFFFF, pixel(card("نوشابه")) & 0xFFFFFF);
        assertEquals(asset("nothing2.png"), pixel(card("لوبیا")));
        assertEquals(asset("Logo.png"), pixel(card("آب سیب")));
        assertEquals(asset("Logo.png"), pixel(card("آب پرتقال")));
        // A download that returned text is not kept in the image cache under its URL's file name.
        assertFalse(new java.io.File(starter._imagefolder, imagedownloader._filename(text)).exists());
        java.io.File cached = new java.io.File(starter._imagefolder, imagedownloader._filename(base + "/img/k8.png"));
        assertTrue(cached.exists());
        // Overwrites the cached picture with a red 8x8 PNG; after button6 reopens home, the card
        // must show red, which proves the cache is read instead of the server.
        try (FileOutputStream out = new FileOutputStream(cached)) {
            Bitmap red = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
            red.eraseColor(Color.RED);
            red.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        AppHost.click("button6");
        assertEquals(Color.RED, pixel(card("نوشابه")));
    }

    @Test
    public void cardsAndMoreOpenTheirScreens() throws Exception {
        AppHost.launch();
        assertEquals("act_showkala", opens(card("پنیر")));
        assertEquals("پنیر", act_showkala._kalalist.FldN_Kala);
        assertEquals("act_listkalamontakhab", opens(AppHost.view("lblmore")));
        assertEquals("act_listkaladefault", opens(in(row("کنسرو"), "lblmore")));
        assertEquals("کنسرو", act_listkaladefault._groupitem.FldN_S_GroohKala);
    }

    @Test
    public void bottomButtonsAndMenuItemsOpenTheirScreensAndRegisteredOnesAskANewUserToRegister() throws Exception {
        AppHost.launch();
        // Pairs of tag and expected screen. null for btn_menu means that no activity starts, and
        // pnl_showinfo yields the VIEW action because its intent has no component.
        String[][] expected = {{"button2", "act_notif"}, {"button5", "act_showmaindastebandi"}, {"button6", "act_home"},
                {"btn_search", "act_search"}, {"btn_menu", null}, {"pnl_login", "act_regmobile"},
                {"pnl_kalamontakhab", "act_listkalamontakhab"}, {"pnl_takhfif", "act_listkalastakhfifdar"},
                {"pnl_messages", "act_notif"}, {"pnl_takhfifat", "act_reptakhfifat"}, {"pnl_setting", "act_qavanin"},
                {"pnl_callus", "act_tamas"}, {"pnl_showinfo", "android.intent.action.VIEW"}};
        // btn_menu opens the side menu, whose items follow.
        for (String[] e : expected) assertEquals(e[0], e[1], opens(AppHost.view(e[0])));
        // For an unregistered user these start nothing and show REGISTER. The toast is reset first
        // so that a missing toast reads as null, not an earlier one.
        for (String name : new String[]{"pnl_mysefaresh", "pnl_mytiket", "pnl_sendtiket", "button1", "button3", "button4"}) {
            ShadowToast.reset();
            assertNull(name, opens(AppHost.view(name)));
            assertEquals(name, REGISTER, ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void sideMenuShowsTheAccountBalanceAndExitResetsTheAccount() throws Exception {
        AppHost.launch();
        // Registers directly in the local database and adds one basket row.
        sql("Update TblSetting Set FldRegister = 'Register', FldMob = ?, FldName = ?", "09121234567", "علی رضایی");
        sql("Insert Into TblSabad (FldC_Kala, FldN_Kala) Values (?, ?)", "1001001", "شیر کم چرب");
        AppHost.click("button6");
        // Finishing the new home screen makes settle restart and resume the one below it, which
        // must then count the one basket row.
        AppHost.current().finish();
        AppHost.settle();
        assertEquals("1", ((TextView) AppHost.view("lbl_vsabad")).getText().toString());
        AppHost.click("btn_menu");
        assertEquals("علی رضایی", ((TextView) AppHost.view("lbl_username")).getText().toString());
        assertEquals("مانده حساب : 250,000 تومان  (بستانکار) ", ((TextView) AppHost.view("lbl_mojodiashkhas")).getText().toString());
        // Exit must bring back the default user-name label, empty TblSabad and leave the app
        // unregistered.
        AppHost.click("pnl_exit");
        AppHost.click("btn_menu");
        assertEquals("نام کاربری", ((TextView) AppHost.view("lbl_username")).getText().toString());
        assertEquals(0, mcode._querycursor(act_home.processBA, "Select * From TblSabad").getRowCount());
        assertFalse(mcode._checkregistered(act_home.processBA));
    }

    /**
     * Runs the statement on the app's own database, with the values bound in order through a B4A
     * List.
     */
    static void sql(String statement, Object... values) {
        List args = new List();
        args.Initialize();
        for (Object v : values) args.Add(v);
        mcode._db.ExecNonQuery2(statement, args);
    }

    /** Clicks the view and names the screen it starts (null when none). */
    static String opens(View v) {
        // The intent is taken out of Robolectric's record here, so AppHost.settle never creates
        // that activity.
        v.performClick();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (started == null) return null;
        // Worked example: a short class name ".act_showkala" becomes "act_showkala"; intents with
        // no component report their action.
        return started.getComponent() == null ? started.getAction() : started.getComponent().getShortClassName().substring(1);
    }

    /**
     * Depth-first over every view, hidden ones included, with an exact and case-sensitive tag
     * match, unlike AppHost.find.
     */
    static ArrayList<View> all(View v, String tag, ArrayList<View> out) {
        if (tag.equals(v.getTag())) out.add(v);
        if (v instanceof ViewGroup g) for (int i = 0; i < g.getChildCount(); i++) all(g.getChildAt(i), tag, out);
        return out;
    }

    /**
     * First match in depth-first order, or null.
     */
    static View in(View parent, String tag) {
        ArrayList<View> found = all(parent, tag, new ArrayList<>());
        return found.isEmpty() ? null : found.get(0);
    }

    /**
     * Throws when the card has no view with the tag.
     */
    static String text(View card, String tag) {
        return ((TextView) in(card, tag)).getText().toString();
    }

    /** The first product card with this title. */
    static View card(String title) {
        for (View v : all(AppHost.current().getWindow().getDecorView(), "lbl_title", new ArrayList<>())) {
            View parent = (View) v.getParent();
            // The title must be shown, and its parent must hold a picture, which separates cards
            // from rows that use the same tag.
            if (v.isShown() && ((TextView) v).getText().toString().equals(title) && in(parent, "img_kala") != null) return parent;
        }
        throw new AssertionError("no card " + title);
    }

    /** The home row with this title. */
    static View row(String title) {
        // No isShown check here: a row is told apart by holding a pnl_hlv list.
        for (View v : all(AppHost.current().getWindow().getDecorView(), "lbl_title", new ArrayList<>()))
            if (((TextView) v).getText().toString().equals(title) && in((View) v.getParent(), "pnl_hlv") != null)
                return (View) v.getParent();
        throw new AssertionError("no row " + title);
    }

    static int asset(String name) throws Exception {
        Bitmap b = BitmapFactory.decodeStream(RuntimeEnvironment.getApplication().getAssets().open(name));
        // The centre pixel of the decoded asset, compared with a card's centre pixel.
        return b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
    }

    static int pixel(View card) {
        // Assumes the picture is a BitmapDrawable and reads its centre pixel.
        Bitmap b = ((BitmapDrawable) ((ImageView) in(card, "img_kala")).getDrawable()).getBitmap();
        return b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
    }
}
