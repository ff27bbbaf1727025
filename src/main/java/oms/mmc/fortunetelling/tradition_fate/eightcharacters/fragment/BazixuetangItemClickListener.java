/*
 * Turns a tap on a book row in BazixuetangBazixuetangFragment into a start of
 * BazixuetangZixunActivity, passing the tapped book's index as an intent extra.
 */
package oms.mmc.fortunetelling.tradition_fate.eightcharacters.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import oms.mmc.fortunetelling.tradition_fate.eightcharacters.activity.BazixuetangZixunActivity;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.entity.BookItem;

final class BazixuetangItemClickListener implements AdapterView.OnItemClickListener {

    final BazixuetangBazixuetangFragment fragment;

    BazixuetangItemClickListener(BazixuetangBazixuetangFragment fragmentBazixuetangBazixuetang) {
        this.fragment = fragmentBazixuetangBazixuetang;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The adapter behind the list must hold BookItem objects, or this cast throws.
        BookItem bookItem = (BookItem) adapterView.getItemAtPosition(position);
        // getActivity() returns null once the fragment is detached, so building this intent needs
        // an attached fragment.
        Intent intent = new Intent(this.fragment.getActivity(), BazixuetangZixunActivity.class);
        // Sends the book's own index field under key_book_position, which can differ from the
        // tapped list position.
        intent.putExtra("key_book_position", bookItem.index);
        fragment.startActivity(intent);
    }
}
