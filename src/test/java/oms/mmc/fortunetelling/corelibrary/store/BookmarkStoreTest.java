package oms.mmc.fortunetelling.corelibrary.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.database.Cursor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** a page added from the shop tab's menu shows in the bookmark list once; deleting by its row id removes it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BookmarkStoreTest {

    @Test
    public void addListDeleteAndNoDuplicateUrl() {
        Context context = RuntimeEnvironment.getApplication();
        assertTrue(BookmarkStore.addBookmark(context, "灵机首页", "http://127.0.0.1/home", null));
        assertFalse(BookmarkStore.addBookmark(context, "again", "http://127.0.0.1/home", null));
        assertTrue(BookmarkStore.addBookmark(context, "商城", "http://127.0.0.1/shop", null));

        Cursor cursor = BookmarkStore.queryBookmarks(context);
        assertEquals(2, cursor.getCount());
        cursor.moveToFirst();
        assertEquals("灵机首页", cursor.getString(cursor.getColumnIndex("title")));
        int id = cursor.getInt(cursor.getColumnIndex("_id"));
        cursor.close();

        assertEquals(1, BookmarkStore.deleteBookmark(context, id));
        cursor = BookmarkStore.queryBookmarks(context);
        assertEquals(1, cursor.getCount());
        cursor.moveToFirst();
        assertEquals("http://127.0.0.1/shop", cursor.getString(cursor.getColumnIndex("url")));
        cursor.close();
    }
}
