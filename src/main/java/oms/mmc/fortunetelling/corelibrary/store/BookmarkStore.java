/*
 * Keeps bookmarks in one SQLite table through a lazily made singleton, whose context is the one
 * passed on first use. addBookmark skips a URL already stored and otherwise inserts the title, the
 * URL and an optional PNG thumbnail. queryBookmarks hands back the open cursor, and deleteBookmark
 * removes a row by its id. Cursors are registered on bookmarkUri, and writes notify that URI, so
 * the cursors see the changes.
 */
package oms.mmc.fortunetelling.corelibrary.store;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.graphics.Bitmap;
import android.net.Uri;

import com.velviria.core.log.Logger;

import java.io.ByteArrayOutputStream;

import oms.mmc.fortunetelling.corelibrary.database.BookmarkHistoryDbHelper;

public class BookmarkStore {
    public static final Uri bookmarkUri = Uri.parse("content://oms.mmc.fortunetelling.provider/bookmark");
    static BookmarkStore instance = null;
    private Context context;
    private BookmarkHistoryDbHelper dbHelper;

    private BookmarkStore(Context context) {
        this.context = context;
        this.dbHelper = new BookmarkHistoryDbHelper(context);
    }

    public static boolean addBookmark(Context context, String title, String url, Bitmap thumbnail) {
        // A url that already has a bookmark is not added again and the call returns false; query
        // returns null on a failure, which throws here; the count cursor is closed after counting.
        Cursor countCursor = getInstance(context).query(bookmarkUri, "url=?", new String[]{url});
        int bookmarkCount = countCursor.getCount();
        countCursor.close();
        if (bookmarkCount > 0) {
            return false;
        }
        ContentValues values = new ContentValues();
        values.put("title", title);
        values.put("url", url);
        if (thumbnail != null) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // PNG is lossless, so the quality of 100 has no effect; the bytes are stored as a blob
            // under thumbnail.
            thumbnail.compress(Bitmap.CompressFormat.PNG, 100, baos);
            values.put("thumbnail", baos.toByteArray());
        }
        getInstance(context).insert(bookmarkUri, values);
        return true;
    }

    public static Cursor queryBookmarks(Context context) {
        // The caller owns this cursor and must close it; it is null if the query fails.
        return getInstance(context).query(bookmarkUri, null, null);
    }

    public static int deleteBookmark(Context context, int id) {
        // Returns the number of rows deleted for that _id, or 0 when none matches.
        return getInstance(context).delete(bookmarkUri, "_id=?", new String[]{String.valueOf(id)});
    }

    private static BookmarkStore getInstance(Context context) {
        BookmarkStore bookmarkStore;
        synchronized (BookmarkStore.class) {
            // Built once; the context of the first call is kept from then on.
            if (instance == null) {
                instance = new BookmarkStore(context);
            }
            bookmarkStore = instance;
        }
        return bookmarkStore;
    }

    private Cursor query(Uri uri, String where, String[] args) {
        Cursor c;
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        qb.setTables("BOOKMARKS");
        try {
            SQLiteDatabase db = this.dbHelper.getReadableDatabase();
            c = qb.query(db, null, where, args, null, null, null, null);
            if (c != null) {
                // Watching bookmarkUri lets the notice sent by insert and delete reach this
                // cursor's observers.
                c.setNotificationUri(this.context.getContentResolver(), uri);
            }
        } catch (Exception e) {
            // The error is logged and turns into a null cursor.
            String message = e.getMessage();
            Logger.error(message);
            c = null;
        }
        return c;
    }

    private Uri insert(Uri uri, ContentValues initialValues) {
        SQLiteDatabase db = this.dbHelper.getWritableDatabase();
        long rowId = db.insert("BOOKMARKS", null, initialValues);
        if (rowId != -1) {
            notifyBookmarkChanged();
        }
        // On failure the row id is -1, so the URI ends in /-1 and no notice is sent.
        return Uri.withAppendedPath(uri, String.valueOf(rowId));
    }

    private int delete(Uri uri, String where, String[] args) {
        SQLiteDatabase db = this.dbHelper.getWritableDatabase();
        long rowId = db.delete("BOOKMARKS", where, args);
        if (rowId != -1) {
            notifyBookmarkChanged();
        }
        return (int) rowId;
    }

    private void notifyBookmarkChanged() {
        ContentResolver resolver = this.context.getContentResolver();
        resolver.notifyChange(bookmarkUri, null, false);
    }
}
