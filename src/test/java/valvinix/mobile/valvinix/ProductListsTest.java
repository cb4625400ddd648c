package valvinix.mobile.valvinix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import anywheresoftware.b4a.objects.collections.List;
import b4a.example3.customlistview;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.sql.ResultSet;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class ProductListsTest {
    private static final String SHOWN = " And FldShow = 'True' Order by FldDate Desc";

    @Test
    public void categoriesOpenMainGroupsGroupsProductsAndTheProduct() throws Exception {
        AppHost.launch();
        AppHost.click("button5");
        assertTrue(AppHost.current() instanceof act_showmaindastebandi);
        assertEquals(column("Select GroupName From TblMainGroohKala Where Show = 'True' Order by FldRate"), titles());
        AppHost.click("pnl_bk");
        assertTrue(AppHost.current() instanceof act_dastebandi);
        assertEquals(column("Select FldN_S_GroohKala From TblGroohKala Where FldC_M_GroohKala = '10' Order by FldRate"), titles());
        AppHost.click("pnl_bk");
        assertTrue(AppHost.current() instanceof act_listkaladefault);
        ArrayList<String> codes = column("Select FldC_Kala From TblKala Where FldC_S_GroohKala = '1001'" + SHOWN);
        assertEquals(column("Select FldN_Kala From TblKala Where FldC_S_GroohKala = '1001'" + SHOWN), titles());
        AppHost.click("pnl_bk");
        assertTrue(AppHost.current() instanceof act_showkala);
        assertEquals(codes.get(0), act_showkala._kalalist.FldC_Kala);
    }

    @Test
    public void withoutMainGroupsCategoriesOpenEveryGroup() throws Exception {
        AppHost.launch();
        mycode._writesetting(null, "data.dat", "WshowMainGroup", "False");
        AppHost.click("button5");
        assertTrue(AppHost.current() instanceof act_dastebandi);
        assertEquals(column("Select FldN_S_GroohKala From TblGroohKala Where FldShow = 'True' Order by FldRate"), titles());
    }

    @Test
    public void groupQueryFollowsWTypeApk() throws Exception {
        AppHost.launch();
        mycode._writesetting(null, "data.dat", "WshowMainGroup", "False");
        mycode._writesetting(null, "data.dat", "WTypeApk", "1");
        AppHost.click("button5");
        AppHost.click("pnl_bk");
        // type 1: every product whose code starts with the group's main group code
        assertEquals(column("Select FldN_Kala From TblKala Where FldC_Kala Like '10%'" + SHOWN), titles());
        mycode._writesetting(null, "data.dat", "WTypeApk", "2");
        AppHost.current().finish();
        AppHost.settle();
        AppHost.click("pnl_bk");
        // type 2: products whose group is the group's row id; none in the sample data
        assertEquals(new ArrayList<String>(), titles());
        assertEquals("لیست کالا موجود نمی باشد", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void homeRowMoreListsThatGroupsProducts() throws Exception {
        AppHost.launch();
        HomeTest.in(HomeTest.row("کنسرو"), "lblmore").performClick();
        AppHost.settle();
        assertTrue(AppHost.current() instanceof act_listkaladefault);
        assertEquals(column("Select FldN_Kala From TblKala Where FldC_S_GroohKala = '1002'" + SHOWN), titles());
    }

    @Test
    public void menuOpensSelectedAndDiscountedLists() throws Exception {
        AppHost.launch();
        AppHost.click("btn_menu");
        AppHost.click("pnl_kalamontakhab");
        assertTrue(AppHost.current() instanceof act_listkalamontakhab);
        assertEquals(names(mycode._loadlist(null, "ListKalaMontakhab")), titles());
        AppHost.current().finish();
        AppHost.settle();
        AppHost.click("btn_menu");
        AppHost.click("pnl_takhfif");
        assertTrue(AppHost.current() instanceof act_listkalastakhfifdar);
        assertEquals(names(mycode._loadlist(null, "ListKalaTakhfifi")), titles());
    }

    @Test
    public void searchListsMatchingNamesOrNotFound() throws Exception {
        AppHost.launch();
        AppHost.click("btn_search");
        assertTrue(AppHost.current() instanceof act_search);
        search("آب");
        assertEquals(column("Select FldN_Kala From TblKala Where FldN_Kala Like N'%آب%'" + SHOWN), titles());
        assertTrue(titles().size() > 1);
        search("xyz");
        assertEquals(new ArrayList<String>(), titles());
        assertEquals("لیست کالا موجود نمی باشد", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void fullScreenShowsEveryPictureOfTheProduct() throws Exception {
        AppHost.launch();
        AppHost.click("btn_search");
        search("شیر کم چرب");
        AppHost.click("pnl_bk");
        AppHost.click("lbl_fullscreen");
        assertTrue(AppHost.current() instanceof act_imageslideshow);
        customlistview slides = act_imageslideshow.mostCurrent._clv1;
        assertEquals(column("Select FldLink From TblKala Where FldC_Kala = '1001001'").get(0).split(",").length, slides._getsize());
        for (int i = 0; i < slides._getsize(); i++) assertNotNull(((ImageView) slides._getpanel(i).getObject()).getDrawable());
    }

    private static void search(String text) throws Exception {
        ((EditText) AppHost.view("txtsearch")).setText(text);
        AppHost.click("btnsearch");
    }

    /** The titles of the rows of the list on screen, in order. */
    private static ArrayList<String> titles() {
        ArrayList<String> out = new ArrayList<>();
        for (View label : HomeTest.all(AppHost.view("clv1"), "lbl_title", new ArrayList<>())) out.add(((TextView) label).getText().toString());
        return out;
    }

    private static ArrayList<String> names(List kala) {
        ArrayList<String> out = new ArrayList<>();
        for (int i = 0; i < kala.getSize(); i++) out.add(((mcode._adapterlistkala) kala.Get(i)).FldN_Kala);
        return out;
    }

    private static ArrayList<String> column(String sql) throws Exception {
        ArrayList<String> out = new ArrayList<>();
        try (ResultSet r = AppHost.server.db().createStatement().executeQuery(sql)) {
            while (r.next()) out.add(r.getString(1));
        }
        return out;
    }
}
