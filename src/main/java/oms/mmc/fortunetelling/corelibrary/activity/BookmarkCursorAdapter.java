/*
 * Binds bookmark rows from a Cursor into list items that each show a thumbnail and a title.
 * newView inflates the item layout and stores a BookmarkViewHolder in the view's tag. bindView
 * runs for new and recycled views alike: it reads that holder back and fills it from the cursor's
 * current row, using the thumbnail and title columns.
 */
package oms.mmc.fortunetelling.corelibrary.activity;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import oms.mmc.fortunetelling.corelibrary.R;

/**
 * @Description 书签记录cursoradapter
 */
final class BookmarkCursorAdapter extends CursorAdapter {
    LayoutInflater inflater;

    public BookmarkCursorAdapter(Context context, Cursor c) {
        // Passing true turns on CursorAdapter's auto-requery, so the cursor is requeried when its
        // content changes.
        super(context, c, true);
        inflater = LayoutInflater.from(context);
    }

    @Override
    public final void bindView(View view, Context context, Cursor cursor) {
        BookmarkViewHolder viewHolder = (BookmarkViewHolder) view.getTag();
        byte[] thumbnail = cursor.getBlob(cursor.getColumnIndex("thumbnail"));
        String title = cursor.getString(cursor.getColumnIndex("title"));
        // A null thumbnail blob means the row has no stored image, so the default icon is set
        // instead of decoding.
        if (thumbnail != null) {
            Bitmap bitmap = BitmapFactory.decodeByteArray(thumbnail, 0, thumbnail.length);
            viewHolder.icon.setImageBitmap(bitmap);
        } else {
            viewHolder.icon.setImageResource(R.drawable.lingji_default_icon);
        }
        viewHolder.title.setText(title);
    }

    @Override
    protected final void onContentChanged() {
        super.onContentChanged();
    }

    @Override
    public final View newView(Context context, Cursor cursor, ViewGroup parent) {
        // With a null parent, the root's layout width and height attributes are not applied as
        // list layout params.
        View v = inflater.inflate(R.layout.lingji_bookmark_item_layout, null);
        BookmarkViewHolder holder = new BookmarkViewHolder((byte) 0);
        holder.icon = (ImageView) v.findViewById(R.id.bookmark_icon);
        holder.title = (TextView) v.findViewById(R.id.bookmark_title);
        v.setTag(holder);
        return v;
    }
}
