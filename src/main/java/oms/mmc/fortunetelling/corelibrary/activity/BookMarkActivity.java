package oms.mmc.fortunetelling.corelibrary.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import oms.mmc.app.fragment.BaseFragment;
import oms.mmc.fortunetelling.baselibrary.base.BaseFragmentActivity;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.store.BookmarkStore;

/**
 * 书签：saved pages; a tap opens the page, a long press offers to delete it.
 */
public class BookMarkActivity extends BaseFragmentActivity {

    @Override
    public final BaseFragment createFragment() {
        return new BookMarkFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.lingji_bookmark_title);
    }

    public static class BookMarkFragment extends BaseFragment implements AdapterView.OnItemClickListener,
            AdapterView.OnItemLongClickListener {

        private Cursor cursor;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            FrameLayout root = new FrameLayout(getActivity());
            ListView listView = new ListView(getActivity());
            TextView emptyView = new TextView(getActivity());
            emptyView.setGravity(Gravity.CENTER);
            emptyView.setText(R.string.lingji_bookmark_empty);
            root.addView(listView);
            root.addView(emptyView);
            listView.setEmptyView(emptyView);
            // The adapter re-queries by itself, so a deletion shows at once.
            cursor = BookmarkStore.queryBookmarks(getActivity());
            listView.setAdapter(new BookmarkCursorAdapter(getActivity(), cursor));
            listView.setOnItemClickListener(this);
            listView.setOnItemLongClickListener(this);
            return root;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Cursor item = (Cursor) parent.getItemAtPosition(position);
            Intent intent = new Intent(getActivity(), WebActivity.class);
            intent.putExtra("web_url", item.getString(item.getColumnIndex("url")));
            intent.putExtra("web_title", item.getString(item.getColumnIndex("title")));
            startActivity(intent);
        }

        @Override
        public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
            // The row id is the bookmark's _id, which the store deletes by.
            new AlertDialog.Builder(getActivity())
                    .setTitle(R.string.lingji_bookmark_delete_title)
                    .setPositiveButton(R.string.oms_mmc_confirm, new BookMarkDeleteListener(this, (int) id))
                    .setNegativeButton(R.string.oms_mmc_cancel, null)
                    .show();
            return true;
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            if (cursor != null) {
                cursor.close();
            }
        }
    }
}
