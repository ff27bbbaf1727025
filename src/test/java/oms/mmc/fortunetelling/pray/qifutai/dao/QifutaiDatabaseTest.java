package oms.mmc.fortunetelling.pray.qifutai.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import oms.mmc.fortunetelling.pray.qifutai.resources.JsonUtils;
import oms.mmc.fortunetelling.pray.qifutai.AltarTestApp;
import oms.mmc.fortunetelling.pray.qifutai.resources.WishStore;

/** QIFUTAI_DB: base data stored and read back through WishStore; upgrade keeps the lamp tables. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class QifutaiDatabaseTest {

    @After
    public void tearDown() {
        AltarTestApp.forgetAltarDatabase();
    }

    @Test
    public void baseDataIsStoredAndReadBackThroughWishStore() {
        Application app = RuntimeEnvironment.getApplication();
        WishStore.initContext(app);
        // WishStore keeps one session for the process: start from empty tables
        WishStore.getSession().getGodDao().deleteAll();
        WishStore.getSession().getLampDao().deleteAll();
        List<God> gods = JsonUtils.parseJsonArray(God.class,
                "[{\"id\":3,\"name\":\"财神\",\"type\":\"1\",\"faction\":1,\"sort\":2},"
                        + "{\"id\":1,\"name\":\"观音\",\"type\":\"1\",\"faction\":2,\"sort\":1}]");
        WishStore.getSession().getGodDao().insertOrReplaceInTx(gods);
        List<Lamp> lamps = JsonUtils.parseLamps("[{\"lamp_id\":\"7\",\"name\":\"平安灯\",\"pays\":[{\"pay_id\":\"p30\",\"price\":\"30\",\"explain\":\"30\"}]}]");
        WishStore.getSession().getLampDao().insertOrReplaceInTx(lamps);

        List<God> all = WishStore.getAllGods(app);
        assertEquals(Arrays.asList(1, 3), Arrays.asList(all.get(0).getId(), all.get(1).getId()));
        assertEquals(Integer.valueOf(2), WishStore.getGod(app, 1).getFaction());
        assertEquals("平安灯", WishStore.getLampById(app, "7").getName());
        assertNull(WishStore.getLampById(app, "8"));
    }

    @Test
    public void aLampWithoutPaysEndsTheLampParse() {
        // as at any parse error, the lamps read before it are returned
        assertEquals(1, JsonUtils.parseLamps("[{\"lamp_id\":\"7\",\"pays\":[]},{\"lamp_id\":\"8\"}]").size());
    }

    @Test
    public void lampWishIsSavedOncePerLampAndEditedInPlace() {
        Application app = RuntimeEnvironment.getApplication();
        WishStore.initContext(app);
        WishStore.clearUserLamps(app);
        UserLamp lamp = new UserLamp();
        lamp.setList_id("L7");
        lamp.setWish_name("张三");
        lamp.setWish_content("全家平安");
        WishStore.saveUserLamp(app, lamp, "L7");
        UserLamp edited = new UserLamp();
        edited.setWish_name("张三");
        edited.setWish_content("学业进步");
        WishStore.saveUserLamp(app, edited, "L7");
        WishStore.saveUserLamp(app, new UserLamp(), "");

        List<UserLamp> stored = WishStore.getSession().getUserLampDao().loadAll();
        assertEquals(1, stored.size());
        assertEquals("学业进步", WishStore.getUserLampByListId(app, "L7").getWish_content());
    }

    @Test
    public void upgradeFromOlderSchemaKeepsUserLampsAndRebuildsTheRest() {
        Application app = RuntimeEnvironment.getApplication();
        String name = "QIFUTAI_DB_UPGRADE";
        SQLiteOpenHelper old = new SQLiteOpenHelper(app, name, null, 45) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE \"USER_LAMP\" (\"ID\" INTEGER PRIMARY KEY, \"LIST_ID\" TEXT, \"LAMP_ID\" TEXT)");
                db.execSQL("CREATE TABLE \"GOD\" (\"ID\" INTEGER PRIMARY KEY, \"NAME\" TEXT)");
                ContentValues lamp = new ContentValues();
                lamp.put("LIST_ID", "L100");
                lamp.put("LAMP_ID", "7");
                db.insert("USER_LAMP", null, lamp);
                ContentValues god = new ContentValues();
                god.put("NAME", "旧数据");
                db.insert("GOD", null, god);
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        old.getWritableDatabase();
        old.close();

        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(app, name, null);
        DaoSession session = new DaoMaster(helper.getWritableDatabase()).newSession();
        List<UserLamp> userLamps = session.getUserLampDao().loadAll();
        assertEquals(1, userLamps.size());
        assertEquals("L100", userLamps.get(0).getList_id());
        assertNull(userLamps.get(0).getGod());
        assertTrue(session.getGodDao().loadAll().isEmpty());
        Cursor temp = helper.getReadableDatabase().rawQuery(
                "SELECT name FROM sqlite_master WHERE name LIKE '%_TEMP'", null);
        assertFalse(temp.moveToFirst());
        temp.close();
        assertNotNull(session.getLampDao());
    }
}
