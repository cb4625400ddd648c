package valvinix.mobile.valvinix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import anywheresoftware.b4a.objects.collections.List;

import b4a.example3.customlistview;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class TicketNotifTest {
    private static final String MOB = "09121234567";

    /** Launches the app as the stand-in's known customer and opens the side menu's item. */
    private static void openFromMenu(String item) throws Exception {
        AppHost.launch();
        // The stand-in's known customer, registered the way act_regusername leaves TblSetting:
        // FldRegister, FldMob, FldName, then mcode._load_setting.
        List args = new List();
        args.Initialize();
        args.Add("Register");
        args.Add(MOB);
        args.Add("علی رضایی");
        mcode._db.ExecNonQuery2("Update TblSetting Set FldRegister = ?, FldMob = ?, FldName = ?", args);
        mcode._load_setting(null);
        AppHost.click("btn_menu");
        AppHost.click(item);
    }

    private static ArrayList<String> texts(customlistview clv, int i) {
        return AppHost.texts(clv._getpanel(i).getObject(), new ArrayList<>());
    }

    @Test
    public void sendsTicketAndShowsReply() throws Exception {
        openFromMenu("pnl_sendtiket");
        String subject = "کد تخفیف " + System.nanoTime();
        ((EditText) AppHost.view("txtsubject")).setText(subject);
        ((EditText) AppHost.view("txtmatn")).setText("کد تخفیف کار نمی کند");
        AppHost.click("btnsend");

        assertEquals("Ok", ShadowToast.getTextOfLatestToast());
        assertFalse(AppHost.current() instanceof act_ticketsend);
        PreparedStatement q = AppHost.server.db().prepareStatement("Select FldMobile, FldTozihat From TblTicket Where FldOnvan = ?");
        q.setString(1, subject);
        ResultSet r = q.executeQuery();
        assertTrue(r.next());
        assertEquals(MOB, r.getString(1));
        assertEquals("کد تخفیف کار نمی کند", r.getString(2));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // text is measured with real fonts only in this mode
    public void listsTicketsNewestFirstEachAsTallAsItsText() throws Exception {
        String subject = "مرجوعی " + System.nanoTime();
        String text = "کالای رسیده آسیب دیده بود و می خواهم آن را پس بدهم. ".repeat(6).trim();
        AppHost.newProcess();
        // A newer ticket of the customer, with a long text and the shop's answer.
        PreparedStatement add = AppHost.server.db().prepareStatement("Insert Into TblTicket (FldCode, FldMobile, FldOnvan, FldTozihat, FldAnswer) "
                + "Select CAST(MAX(CAST(FldCode AS int)) + 1 AS nvarchar), ?, ?, ?, 'پذیرفته شد' From TblTicket");
        add.setString(1, MOB);
        add.setString(2, subject);
        add.setString(3, text);
        add.executeUpdate();
        openFromMenu("pnl_mytiket");

        customlistview clv = act_ticketlist.mostCurrent._clv1;
        int last = clv._getsize() - 1;
        ArrayList<String> newest = texts(clv, 0);
        assertTrue(newest.contains(subject));
        assertTrue(newest.contains("شرح :" + text));
        assertTrue(newest.contains("پاسخ :پذیرفته شد"));
        assertTrue(texts(clv, last).contains("تاخیر در ارسال"));
        assertTrue(texts(clv, last).contains("پاسخ :پوزش می خواهیم، پیگیری شد"));
        assertTrue(clv._getpanel(0).getHeight() > clv._getpanel(last).getHeight() + 50);
    }

    @Test
    public void listsShownNoticesNewestFirst() throws Exception {
        openFromMenu("pnl_messages");
        customlistview clv = act_notif.mostCurrent._clv1;
        assertEquals(2, clv._getsize());
        assertTrue(texts(clv, 0).get(0).startsWith("تخفیف ویژه\nتا پایان هفته لبنیات با تخفیف\n1403/02/15"));
        assertTrue(texts(clv, 1).get(0).startsWith("ساعت کاری"));
    }

    @Test
    public void contactAndRulesOpenWithTheirTitles() throws Exception {
        openFromMenu("pnl_callus");
        assertTrue(AppHost.current() instanceof act_tamas);
        assertTrue(AppHost.texts(AppHost.view("lbl_title"), new ArrayList<>()).contains("تماس با ما"));
        AppHost.click("btn_back");
        AppHost.click("btn_menu");
        AppHost.click("pnl_setting");
        assertTrue(AppHost.current() instanceof act_qavanin);
        assertTrue(AppHost.texts(AppHost.view("lbl_title"), new ArrayList<>()).contains("قوانین و مقررات"));
    }

    @Test
    public void showInfoOpensTheBrowser() throws Exception {
        openFromMenu("pnl_showinfo");
        Intent browser = AppHost.otherIntents.get(AppHost.otherIntents.size() - 1);
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://www.shop.example", browser.getDataString());
    }
}
