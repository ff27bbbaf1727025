/*
 * Exposes a dream table through the standard ContentProvider calls, using one helper created in
 * onCreate. Each call first maps the URI through a static UriMatcher. The collection URI uses the
 * caller's selection as is, while a single-row URI ANDs an _id clause in front of it. Delete,
 * insert and update write through a writable database, notify observers of DreamUri.dreamUri only
 * when something changed, and close the database before returning; query hands back an open
 * cursor.
 */
package oms.mmc.fortunetelling.hexagramssing.zhougong.dream.provider;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

public class DreamProvider extends ContentProvider {
    private static UriMatcher uriMatcher = new UriMatcher(-1);
    private DreamDatabaseHelper dbHelper;

    static {
        // Code 1 is the dream collection and code 2 is one row, with # matching the numeric id
        // segment.
        uriMatcher.addURI("oms.mmc.app.dream.provider.dream", "dream", 1);
        uriMatcher.addURI("oms.mmc.app.dream.provider.dream", "dream/#", 2);
    }

    private void notifyDreamChanged() {
        getContext().getContentResolver().notifyChange(DreamUri.dreamUri, null);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        switch (uriMatcher.match(uri)) {
            case 1:
                break;
            case 2:
                // Example: dream/5 with selection name=? becomes _id=5 and (name=?), and with a
                // null selection it becomes just _id=5. The parentheses keep an OR in the caller's
                // clause from escaping the id filter.
                String idSelection = "_id=" + ContentUris.parseId(uri);
                if (selection != null) {
                    StringBuilder sb = new StringBuilder(String.valueOf(idSelection));
                    sb.append(" and (");
                    sb.append(selection);
                    sb.append(")");
                    idSelection = sb.toString();
                }
                selection = idSelection;
                break;
            default:
                StringBuilder sb2 = new StringBuilder("未知uri：");
                sb2.append(uri);
                throw new IllegalArgumentException(sb2.toString());
        }
        SQLiteDatabase writableDatabase = this.dbHelper.getWritableDatabase();
        int delete = writableDatabase.delete("dream", selection, selectionArgs);
        // Observers are told only when at least one row was removed.
        if (delete > 0) {
            notifyDreamChanged();
        }
        writableDatabase.close();
        return delete;
    }

    @Override
    public String getType(Uri uri) {
        // No MIME type is reported for any URI.
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues contentValues) {
        // Only the collection URI accepts inserts; a row URI such as dream/5 is rejected with the
        // unknown-URI exception.
        if (uriMatcher.match(uri) != 1) {
            StringBuilder sb = new StringBuilder("未知uri：");
            sb.append(uri);
            throw new IllegalArgumentException(sb.toString());
        }
        SQLiteDatabase writableDatabase = this.dbHelper.getWritableDatabase();
        long insert = writableDatabase.insert("dream", null, contentValues);
        Uri insertedUri = null;
        if (insert != -1) {
            notifyDreamChanged();
            // The returned URI is the one passed in plus the new row id.
            insertedUri = ContentUris.withAppendedId(uri, insert);
        }
        writableDatabase.close();
        return insertedUri;
    }

    @Override
    public boolean onCreate() {
        // The helper only holds the file name and version here; the database file is opened later
        // by getReadableDatabase or getWritableDatabase.
        this.dbHelper = new DreamDatabaseHelper(getContext());
        return false;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        int match = uriMatcher.match(uri);
        switch (match) {
            case 1:
                break;
            case 2:
                String idSelection = "_id=" + ContentUris.parseId(uri);
                if (selection != null) {
                    StringBuilder sb = new StringBuilder(String.valueOf(idSelection));
                    sb.append(" and (");
                    sb.append(selection);
                    sb.append(")");
                    // The combined clause is written straight into selection, where delete and
                    // update build it in idSelection first; the result is the same.
                    selection = sb.toString();
                    break;
                } else {
                    selection = idSelection;
                    break;
                }
            default:
                StringBuilder sb2 = new StringBuilder("未知uri：");
                sb2.append(uri);
                throw new IllegalArgumentException(sb2.toString());
        }
        // The cursor stays open and belongs to the caller to close; the database is not closed
        // here.
        return this.dbHelper.getReadableDatabase().query("dream", projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public int update(Uri uri, ContentValues contentValues, String selection, String[] selectionArgs) {
        int match = uriMatcher.match(uri);
        switch (match) {
            case 1:
                break;
            case 2:
                String idSelection = "_id=" + ContentUris.parseId(uri);
                if (selection != null) {
                    StringBuilder sb = new StringBuilder(String.valueOf(idSelection));
                    sb.append(" and (");
                    sb.append(selection);
                    sb.append(")");
                    idSelection = sb.toString();
                }
                selection = idSelection;
                break;
            default:
                StringBuilder sb2 = new StringBuilder("未知uri：");
                sb2.append(uri);
                throw new IllegalArgumentException(sb2.toString());
        }
        SQLiteDatabase writableDatabase = this.dbHelper.getWritableDatabase();
        // update returns the number of rows changed; a zero count leaves observers untouched.
        int update = writableDatabase.update("dream", contentValues, selection, selectionArgs);
        if (update > 0) {
            notifyDreamChanged();
        }
        writableDatabase.close();
        return update;
    }
}
