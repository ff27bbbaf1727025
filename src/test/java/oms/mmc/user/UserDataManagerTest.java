package oms.mmc.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.ContentValues;
import android.database.ContentObserver;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

/** People and records are stored as serialized blobs; a blob whose CRC32 no longer matches is rejected. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UserDataManagerTest {

    @After
    public void close() {
        UserDataManager.closeInstance();
    }

    @Test
    public void personAndRecordRoundTrip() {
        Application app = RuntimeEnvironment.getApplication();
        PersonMap male = PersonMap.newInstance("张三", 1, 447465600000L, 0, "EightCharacters");
        male.putBoolean("key_person_is_example", true);
        Uri uri = UserDataManager.addPerson(app, male);
        assertEquals("1", uri.getLastPathSegment());

        PersonMap read = UserDataManager.getPerson(app, male.getID());
        assertEquals("张三", read.getName());
        assertEquals(447465600000L, read.getDateTime());
        assertEquals(true, read.getBoolean("key_person_is_example", false));

        PersonMap female = PersonMap.newInstance("李四", 0, 478483200000L, 0, "BaZiHeHun");
        RecordMap record = RecordMap.newInstance(male, female);
        UserDataManager.addRecord(app, record);
        List<RecordMap> records = UserDataManager.getAllRecords(app);
        assertEquals(1, records.size());
        assertEquals(2, records.get(0).getPersons().size());
        assertEquals(2, UserDataManager.getAllPersons(app).size());
    }

    // the person lists (PersonListMainFragment, PersonManagerActivity) watch USER_URI: saving a record with its
    // persons must reach them
    @Test
    public void savingARecordNotifiesThePersonLists() {
        Application app = RuntimeEnvironment.getApplication();
        final int[] changes = new int[1];
        app.getContentResolver().registerContentObserver(UserDataManager.USER_URI, true, new ContentObserver(null) {
            @Override
            public void onChange(boolean selfChange) {
                changes[0]++;
            }
        });
        UserDataManager.addRecord(app, RecordMap.newInstance(PersonMap.newInstance("张三", 1, 447465600000L, 0, "BaZiHeHun"),
                PersonMap.newInstance("李四", 0, 478483200000L, 0, "BaZiHeHun")));
        assertEquals(1, changes[0]);
    }

    @Test
    public void tamperedBlobIsRejected() {
        Application app = RuntimeEnvironment.getApplication();
        PersonMap p = PersonMap.newInstance("王五", 1, 0L, 0, "SDK");
        UserDataManager.addPerson(app, p);
        assertNotNull(UserDataManager.getPerson(app, p.getID()));

        SQLiteDatabase db = new DatabaseHelper(app).getWritableDatabase();
        ContentValues v = new ContentValues();
        v.put("data_fp", "0");
        db.update("person", v, "person_id=?", new String[] {p.getID()});
        db.close();

        assertNull(UserDataManager.getPerson(app, p.getID()));
        assertEquals(0, UserDataManager.getAllPersons(app).size());
    }
}
