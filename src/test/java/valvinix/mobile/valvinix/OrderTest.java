/*
 * Covers the basket, checkout, the order list, order details and the discount report.
 * launchRegistered marks the app as registered by writing TblSetting and reloading the settings.
 * putInBasket copies a server TblKala row into the local TblSabad. Tests then click through the
 * screens and compare the shown texts with both the local basket and the server's TblFaktor.
 * Invoice numbers and discount sums are read from the server at run time, so the tests adapt to
 * its current data.
 */
package valvinix.mobile.valvinix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.sql.ResultSet;
import java.util.ArrayList;

/** act_sabadkharid, act_selpayment, act_mysefaresh, act_rizfactorshow, act_reptakhfifat. */
@RunWith(RobolectricTestRunner.class)
public class OrderTest {
    /**
     * The mobile number whose server orders and balance the assertions rely on.
     */
    private static final String MOB = "09121234567";

    /** The app at home as the stand-in's known customer, registered the way act_regusername leaves TblSetting. */
    private static void launchRegistered() throws Exception {
        AppHost.launch();
        // Written with the same values that registration leaves, then reloaded with _load_setting
        // before the next screen opens.
        mcode._execsql(null, "Update TblSetting Set FldRegister = 'Register', FldMob = '" + MOB + "', FldName = 'علی رضایی'");
        mcode._load_setting(null);
    }

    /** A basket row as cls_showkala4._refreshdisplay inserts it, from the stand-in's product. */
    private static void putInBasket(String code, int joz, int kol) throws Exception {
        // k.next() assumes the product exists. FldLink is left blank, min and max are 0, and each
        // Eshan field is "0,0".
        try (ResultSet k = AppHost.server.db().createStatement().executeQuery("Select * From TblKala Where FldC_Kala = '" + code + "'")) {
            k.next();
            mcode._execsql(null, "Insert Into TblSabad (FldC_kala,FldACode_C,FldN_Kala,FldFee,FldFeeBadAzTakhfif,FldN_Vahed,FldN_Vahed_Kol,"
                    + "FldMande,FldLink,FldTedadJoz,FldTedadKol,FldTedadKarton,FldMin,FldMax,Eshan1,Eshan2,Eshan3,Eshan4,Eshan5,FldEsh_C_Kala,FldFeeTip) "
                    + "Values ('" + code + "','" + k.getString("FldACode_C") + "','" + k.getString("FldN_Kala") + "','" + k.getString("FldFee") + "','"
                    + k.getString("FldFeeBadAzTakhfif") + "','" + k.getString("FldN_Vahed") + "','" + k.getString("FldN_Vahed_Kol") + "','"
                    + k.getString("FldMande") + "','','" + joz + "','" + kol + "','" + k.getString("FldTedadKarton") + "','0','0','0,0','0,0','0,0','0,0','0,0','','0')");
        }
    }

    /**
     * First column of the first row from the server, or null when there are no rows.
     */
    private static String one(String sql) throws Exception {
        try (ResultSet r = AppHost.server.db().createStatement().executeQuery(sql)) {
            return r.next() ? r.getString(1) : null;
        }
    }

    /**
     * All shown texts of the screen on top, in depth-first order.
     */
    private static ArrayList<String> screen() {
        return AppHost.texts(AppHost.current().getWindow().getDecorView(), new ArrayList<>());
    }

    private static int basketRows() throws Exception {
        return mcode._querycursor(null, "Select * From TblSabad").getRowCount();
    }

    @Test
    public void basketShowsRowsWithQuantitiesSumsAndTotal() throws Exception {
        launchRegistered();
        putInBasket("1001001", 2, 1);
        putInBasket("2002001", 3, 0);
        AppHost.click("button1");
        assertTrue(AppHost.current() instanceof act_sabadkharid);
        ArrayList<String> texts = screen();
        // 1001001: (2 + 1 x 12) x the discounted 40000; 2002001: 3 x 30000.
        assertTrue(texts.toString(), texts.contains("شیر کم چرب\n2 عدد - 1 کارتن\n560,000 تومان"));
        assertTrue(texts.toString(), texts.contains("نوشابه\n3 قوطی - 0 شیرینک\n90,000 تومان"));
        assertTrue(texts.toString(), texts.contains("جمع کل : 650,000 تومان"));
        // The app also keeps the total as a long in mcode._mablaghkol.
        assertEquals(650000L, mcode._mablaghkol);
    }

    @Test
    public void sendingStoresTheOrderEmptiesTheBasketAndOpensMyOrders() throws Exception {
        launchRegistered();
        putInBasket("1001001", 2, 1);
        putInBasket("2002001", 3, 0);
        // A name with double quotes; it is checked later to reach the server unchanged.
        HomeTest.sql("Update TblSabad Set FldN_Kala = ? Where FldC_Kala = '2002001'", "نوشابه \"زمزم\""); // quotes in a sent value
        // The new order is expected to take the next invoice number, so nothing else may write
        // TblFaktor during the test.
        int last = Integer.parseInt(one("Select Max(FldShomareFaktor) From TblFaktor"));
        AppHost.click("button1");
        AppHost.click("btn_sabt");
        assertTrue(screen().contains("مبلغ قابل پرداخت : 650,000 تومان"));
        AppHost.click("btn_send");

        String number = String.valueOf(last + 1);
        try (ResultSet r = AppHost.server.db().createStatement().executeQuery("Select * From TblFaktor Where FldShomareFaktor = " + number)) {
            // One server row per basket line, each repeating the order-wide values. Worked
            // discount: 14 units at 45,000 less 40,000 save 70,000, and the soft drink adds none.
            for (int i = 0; i < 2; i++) {
                assertTrue(r.next());
                assertEquals(MOB, r.getString("FldMobile"));
                assertEquals("650000", r.getString("FldTotalFaktor"));
                assertEquals(mcode._getdatecode(null), r.getString("FldDate"));
                assertTrue(r.getString("FldTime").matches("\\d\\d:\\d\\d:\\d\\d"));
                assertEquals("70000", r.getString("FldTakhfifKala"));
            }
        }
        assertEquals("نوشابه \"زمزم\"", one("Select FldN_Kala From TblFaktor Where FldC_Kala = '2002001' And FldShomareFaktor = " + number));
        assertEquals(0, basketRows());
        assertTrue(AppHost.current() instanceof act_mysefaresh);
        ArrayList<String> texts = screen();
        int at = texts.indexOf(number);
        assertTrue(texts.toString(), at >= 0);
        // The row's number, date, count, total and status, in the row layout's order.
        assertEquals(mcode._getdatecode(null), texts.get(at + 2));
        assertEquals("2", texts.get(at + 4));
        assertEquals("650,000", texts.get(at + 6));
        assertEquals("درحال بررسی", texts.get(at + 8));
    }

    @Test
    public void tappingAnOrderShowsItsLinesAndTotal() throws Exception {
        launchRegistered();
        AppHost.click("button3");
        assertTrue(AppHost.current() instanceof act_mysefaresh);
        act_mysefaresh orders = (act_mysefaresh) AppHost.current();
        int i = 0;
        while (!((cls_recmysefaresh) orders._clv1._getvalue(i))._currentsefareshitem.FldShomareFaktor.equals("1001")) i++;
        ((cls_recmysefaresh) orders._clv1._getvalue(i))._pnl_bk.getObject().performClick();
        AppHost.settle();
        assertTrue(AppHost.current() instanceof act_rizfactorshow);
        ArrayList<String> texts = screen();
        // Worked total: 80,000 + 180,000 = 260,000.
        assertTrue(texts.toString(), texts.contains("شیر کم چرب\n2 عدد - 0 کارتن\n80,000 تومان"));
        assertTrue(texts.toString(), texts.contains("نوشابه\n0 قوطی - 1 شیرینک\n180,000 تومان"));
        assertTrue(texts.toString(), texts.contains("جمع کل : 260,000 تومان"));
    }

    @Test
    public void discountReportListsTheOrdersDiscountsAndTheirSum() throws Exception {
        launchRegistered();
        AppHost.click("btn_menu");
        AppHost.click("pnl_takhfifat");
        assertTrue(AppHost.current() instanceof act_reptakhfifat);
        ArrayList<String> texts = screen();
        assertTrue(texts.toString(), texts.contains("فاکتور 1001 - 1403/02/20\nتخفیف : 10,000 تومان"));
        // Each order's discounts are the same on all its rows: kala + riali + vizhe, as service_conection adds them.
        long sum = Long.parseLong(one("Select Sum(k + r + v) From (Select Max(Cast(FldTakhfifKala As Int)) k, Max(Cast(FldTakhfifRiali As Int)) r, "
                + "Max(Cast(FldTakhfifVizhe As Int)) v From TblFaktor Where FldMobile = '" + MOB + "' Group By FldShomareFaktor) x"));
        // US locale so the sum is grouped with commas, as the screen shows it.
        assertTrue(texts.toString(), texts.contains(String.format(java.util.Locale.US, "جمع تخفیفات : %,d تومان", sum)));
    }

    @Test
    public void orderOverTheStockIsRefusedWithTheProductNamesAndTheBasketStays() throws Exception {
        launchRegistered();
        // One more unit than the server's stock, FldMande, so the order must be refused.
        putInBasket("1001003", Integer.parseInt(one("Select FldMande From TblKala Where FldC_Kala = '1001003'")) + 1, 0);
        putInBasket("2002001", 1, 0);
        String last = one("Select Max(FldShomareFaktor) From TblFaktor");
        AppHost.click("button1");
        AppHost.click("btn_sabt");
        AppHost.click("btn_send");
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains(": پنیر وجود"));
        // The refused order creates no invoice, keeps both basket rows and stays on the payment
        // screen.
        assertEquals(last, one("Select Max(FldShomareFaktor) From TblFaktor"));
        assertEquals(2, basketRows());
        assertTrue(AppHost.current() instanceof act_selpayment);
    }
}
