package valvinix.mobile.valvinix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.sql.SQL;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.sql.ResultSet;

@RunWith(RobolectricTestRunner.class)
public class SplashSyncTest {
    @Test
    public void splashSyncsSettingsAndListsThenOpensHome() throws Exception {
        AppHost.launch();
        assertTrue(AppHost.current() instanceof act_home);

        SQL.CursorWrapper setting = mcode._querycursor(null, "Select * From TblSetting");
        setting.setPosition(0);
        assertEquals("تومان", setting.GetString("fldV_Pool"));
        assertEquals("1", setting.GetString("fldDoVahedi"));
        assertEquals("ارسال عادی", setting.GetString("fldErsal_Tozih1"));
        assertEquals("ارسال فوری 'پیک'", setting.GetString("fldErsal_Tozih2")); // a quote in a setting
        assertEquals("3", mycode._getsetting(null, "data.dat", "WTypeApk", ""));
        assertEquals("True", mycode._getsetting(null, "data.dat", "WshowMainGroup", ""));
        try (ResultSet s = AppHost.server.db().createStatement().executeQuery("Select * From TblSetting")) {
            s.next();
            assertEquals(s.getString("fldPay"), setting.GetString("fldPay"));
            assertEquals(s.getString("KharidBishAzIn"), mycode._getsetting(null, "data.dat", "KharidBishAzIn", ""));
            assertEquals(s.getString("KharidBishAzOut"), mycode._getsetting(null, "data.dat", "KharidBishAzOut", ""));
        }

        assertEquals(count("TblGroohKala Where FldShow = 'True'"), mycode._loadlist(null, "GrooKala").getSize());
        assertEquals(count("TblMainGroohKala Where Show = 'True'"), mycode._loadlist(null, "MainGrooKala").getSize());
        assertEquals(count("TblKala Where FldShow = 'True'"), mycode._loadlist(null, "ListKalaMontakhab").getSize());
        List discounted = mycode._loadlist(null, "ListKalaTakhfifi");
        assertEquals(count("TblKala Where FldFeeBadAzTakhfif <> 0 And FldShow = 'True'"), discounted.getSize());
        for (int i = 0; i < discounted.getSize(); i++) {
            mcode._adapterlistkala kala = (mcode._adapterlistkala) discounted.Get(i);
            try (ResultSet k = AppHost.server.db().createStatement()
                    .executeQuery("Select * From TblKala Where FldC_Kala = '" + kala.FldC_Kala + "'")) {
                k.next();
                assertEquals(k.getString("FldFee"), kala.FldFee);
                assertEquals(k.getString("FldFeeBadAzTakhfif"), kala.FldFeeBadAzTakhfif);
                assertEquals(k.getString("FldLink"), kala.FldLink);
                assertEquals(k.getString("FldLink").split(",")[0], kala.FldLink1);
                assertEquals(k.getString("FldEsh_C_Kala"), kala.Esh_C_Kala);
                assertEquals(k.getString("FldN_Kala"), kala.FldN_Kala);
            }
        }
    }

    @Test
    public void planCheckPicksTheServer() throws Exception {
        assertEquals("Url1", serverAfterPlanCheck("3", null));
        assertEquals("Url2", serverAfterPlanCheck("4", null));
        assertEquals("Url1", serverAfterPlanCheck("4", "127.0.0.1:1"));
    }

    /** Which of the two servers the splash chose for the plan, with the plan check at planUrl (the stand-in when null). */
    private static String serverAfterPlanCheck(String plan, String planUrl) throws Exception {
        AppHost.newProcess();
        AppHost.activities.add(Robolectric.buildActivity(main.class).setup());
        AppHost.idleFor(50);
        AppHost.pointAtServer();
        mcode._setting.Url2 = "localhost:" + AppHost.server.httpsPort();
        mcode._setting.plan = plan;
        if (planUrl != null) mcode._setting.PlanUrl = planUrl;
        AppHost.settle();
        return mcode._setting.Url.equals(mcode._setting.Url1) ? "Url1" : mcode._setting.Url.equals(mcode._setting.Url2) ? "Url2" : mcode._setting.Url;
    }

    private static int count(String from) throws Exception {
        try (ResultSet r = AppHost.server.db().createStatement().executeQuery("Select Count(*) From " + from)) {
            r.next();
            return r.getInt(1);
        }
    }
}
