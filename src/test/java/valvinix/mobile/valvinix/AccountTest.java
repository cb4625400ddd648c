/*
 * Drives the account screens end to end under Robolectric. Each test launches the app through
 * AppHost, clicks views by tag and types into text views, then checks three things: the activity
 * on top, the app's local TblSetting row and the shop server's database. Activation codes are read
 * straight from the server's TblActiveCode, so a code must already be stored for the number when
 * the code screen appears. toCodeScreen brings the app to code entry, and setting and server each
 * read one value from the local or remote database.
 */
package valvinix.mobile.valvinix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import anywheresoftware.b4a.sql.SQL;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    @Test
    public void newUserRegistersFromTheMenu() throws Exception {
        // The number is typed in Eastern Arabic-Indic digits, while the server lookup and the
        // stored FldMob use ASCII digits, so this test also checks that the digits are converted.
        toCodeScreen("۰۹۳۵۷۰۰۰۰۰۷");
        type("txt_code", server("Select FldCode From TblActiveCode Where FldMob = ?", "09357000007"));
        AppHost.click("btn_send");
        assertTrue(AppHost.current() instanceof act_regusername);
        // A number with no customer record leaves the name field empty, unlike the known customer
        // in knownCustomerFindsNameAndAddressFilledIn.
        assertEquals("", text("txt_name"));
        type("txt_name", "مریم احمدی");
        type("txt_address", "شیراز");
        AppHost.click("btn_send");

        assertTrue(AppHost.current() instanceof act_home);
        assertEquals("09357000007", setting("FldMob"));
        assertEquals("مریم احمدی", setting("FldName"));
        assertEquals("Register", setting("FldRegister"));
        assertEquals("مریم احمدی,شیراز,11111111", server("Select CONCAT(FldName, ',', FldAddress, ',', FldToken) From TblMoshakhasat Where FldMob = ?", "09357000007"));
        // Once registered, the side menu shows the stored name, and pnl_mysefaresh opens the
        // orders screen instead of only showing a toast.
        AppHost.click("btn_menu");
        assertEquals("مریم احمدی", text("lbl_username"));
        AppHost.click("pnl_mysefaresh");
        assertTrue(AppHost.current() instanceof act_mysefaresh);
    }

    @Test
    public void wrongCodeShowsTheToastAndClearsTheField() throws Exception {
        toCodeScreen("09357000008");
        String code = server("Select FldCode From TblActiveCode Where FldMob = ?", "09357000008");
        // Picks whichever of two codes differs from the server's, so the typed code is always
        // wrong; a null code from server() would throw here.
        type("txt_code", code.equals("12345") ? "54321" : "12345");
        AppHost.click("btn_send");
        assertTrue(AppHost.current() instanceof act_regcode);
        assertEquals("کد فعالسازی اشتباه است", ShadowToast.getTextOfLatestToast());
        assertEquals("", text("txt_code"));
        // FldMob keeps its initial value "0", so a wrong code stores nothing.
        assertEquals("0", setting("FldMob"));
    }

    @Test
    public void knownCustomerFindsNameAndAddressFilledIn() throws Exception {
        String mob = "09121234567";
        // Read before launch and compared as "name,address" against the two fields joined with a
        // comma.
        String known = server("Select CONCAT(FldName, ',', FldAddress) From TblMoshakhasat Where FldMob = ?", mob);
        toCodeScreen(mob);
        type("txt_code", server("Select FldCode From TblActiveCode Where FldMob = ?", mob));
        AppHost.click("btn_send");
        assertTrue(AppHost.current() instanceof act_regusername);
        assertEquals(known, text("txt_name") + "," + text("txt_address"));
    }

    @Test
    public void changeBranchListsTheBranchesAndLoadsTheChosenOnesSettings() throws Exception {
        AppHost.launch();
        // Overwrites the local fldV_Pool so the last assertion can only pass if choosing a branch
        // reloads it from the server.
        mcode._execsql(null, "Update TblSetting Set fldV_Pool = 'x'");
        AppHost.click("btn_menu");
        AppHost.click("pnl_changeshobe");
        assertTrue(AppHost.current() instanceof act_selectshobe);
        ArrayList<String> names = new ArrayList<>();
        // The names the branch screen is expected to list: every server branch whose FldC_Shobe
        // starts with '117'.
        try (ResultSet r = AppHost.server.db().createStatement().executeQuery(
                "Select FldN_Shobe From TblMain Where FldC_Shobe Like '117%'")) {
            while (r.next()) names.add(r.getString(1));
        }
        // texts collects only shown views, so containsAll allows other labels, and the size check
        // below rules out extra rows.
        ArrayList<String> shown = AppHost.texts(AppHost.view("clv1"), new ArrayList<>());
        assertTrue(shown.containsAll(names));
        assertEquals(names.size(), ((act_selectshobe) AppHost.current())._clv1._getsize());

        // Clicks the parent of the second row's panel (index 1); settle then lets the app load
        // that branch and return home.
        View row = ((act_selectshobe) AppHost.current())._clv1._getpanel(1).getObject();
        ((View) row.getParent()).performClick();
        AppHost.settle();
        assertTrue(AppHost.current() instanceof act_home);
        // Maps the clicked name back to its code, so branch names are assumed unique.
        String chosen = server("Select FldC_Shobe From TblMain Where FldN_Shobe = ?", names.get(1));
        assertEquals(chosen, mcode._setting.CodeShobe);
        assertEquals(chosen, setting("FldC_Shobe"));
        assertEquals(server("Select fldV_Pool From TblSetting", null), setting("fldV_Pool"));
    }

    /** From the home screen, the menu's login, the mobile number typed and sent. */
    private static void toCodeScreen(String mobile) throws Exception {
        AppHost.launch();
        AppHost.click("btn_menu");
        AppHost.click("pnl_login");
        type("txt_mobile", mobile);
        AppHost.click("btn_send");
        // Fails early if sending the number did not reach the code screen.
        assertTrue(AppHost.current() instanceof act_regcode);
    }

    /**
     * Sets the text directly; view() returns null when no shown view has the tag, and the cast
     * call then throws.
     */
    private static void type(String name, String text) {
        ((TextView) AppHost.view(name)).setText(text);
    }

    private static String text(String name) {
        return ((TextView) AppHost.view(name)).getText().toString();
    }

    /**
     * Reads the first row of TblSetting, so that table must hold at least one row.
     */
    private static String setting(String column) throws Exception {
        SQL.CursorWrapper c = mcode._querycursor(null, "Select * From TblSetting");
        c.setPosition(0);
        return c.GetString(column);
    }

    /**
     * Runs the query on the server's JDBC connection with at most one string parameter (none when
     * arg is null) and returns the first column of the first row, or null when there is no row.
     */
    private static String server(String sql, String arg) throws Exception {
        try (PreparedStatement ps = AppHost.server.db().prepareStatement(sql)) {
            if (arg != null) ps.setString(1, arg);
            try (ResultSet r = ps.executeQuery()) {
                return r.next() ? r.getString(1) : null;
            }
        }
    }
}
