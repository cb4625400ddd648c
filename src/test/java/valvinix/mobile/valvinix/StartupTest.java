package valvinix.mobile.valvinix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class StartupTest {
    @Test
    public void splashCopiesAndUpgradesTheDatabaseAndLoadsTheSettings() throws Exception {
        AppHost.newProcess();
        AppHost.activities.add(Robolectric.buildActivity(main.class).setup());
        AppHost.idleFor(300);

        File db = new File(anywheresoftware.b4a.objects.streams.File.getDirInternal() + "/Valvinix", "db101001.db");
        assertTrue(db.exists());
        assertTrue(new File(db.getParentFile(), "Atach").isDirectory());
        SQLiteDatabase sql = SQLiteDatabase.openDatabase(db.getPath(), null, SQLiteDatabase.OPEN_READONLY);
        try (Cursor setting = sql.rawQuery("Select * From TblSetting", null);
             Cursor sabad = sql.rawQuery("Select * From TblSabad", null)) {
            assertTrue(Arrays.asList(setting.getColumnNames()).containsAll(Arrays.asList("FldShowMande", "FldC_Shobe",
                    "fldImageSliderLink", "FldColorPanelTop", "FldBorderButton", "fldGridKala", "fldGridGroohKala")));
            assertTrue(Arrays.asList(sabad.getColumnNames()).containsAll(Arrays.asList("FldTakhfifKala", "FldTakhfifRiali",
                    "FldTakhfifVizhe", "FldACode_C")));
            setting.moveToFirst();
            assertEquals("117001", setting.getString(setting.getColumnIndexOrThrow("FldC_Shobe")));
        }
        sql.close();
        assertEquals("0", mcode._showmande);
        assertEquals("None", mcode._linkimageslider);
        assertEquals("117001", mcode._setting.CodeShobe);
        assertEquals(Arrays.asList("Valvinix"), AppHost.texts(AppHost.current().getWindow().getDecorView(), new java.util.ArrayList<>()));
    }
}
