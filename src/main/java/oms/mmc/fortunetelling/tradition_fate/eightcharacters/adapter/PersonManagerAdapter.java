/*
 * Lists saved people for the person manager, each wrapped in a PurchaseCart. setPersons reorders
 * the input so real people come first in reverse input order, followed by example people in their
 * original order, then notifies the list. getView inflates or reuses a row, caching its views in a
 * PersonItemHolder tag. It fills in the name, birth date, gender icon and a purchase status badge.
 */
package oms.mmc.fortunetelling.tradition_fate.eightcharacters.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import oms.mmc.fortunetelling.tradition_fate.eightcharacters.almanac.EightCharFormatter;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.pay.PurchaseCart;
import oms.mmc.lingji.plug.R;
import oms.mmc.user.PersonMap;

public final class PersonManagerAdapter extends BaseAdapter {

    /**
     * Owned by the adapter and refilled by setPersons; the caller's list itself is never stored.
     */
    private List<PurchaseCart> persons = new ArrayList<PurchaseCart>();
    private Context context;
    private LayoutInflater inflater;

    public PersonManagerAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    private PurchaseCart getPerson(int position) {
        return persons.get(position);
    }

    public final void setPersons(List<PurchaseCart> carts) {
        // Cleared first so repeated calls replace rather than append; carts must not be null.
        persons.clear();

        List<PurchaseCart> realPeople = new ArrayList<PurchaseCart>();
        List<PurchaseCart> examplePeople = new ArrayList<PurchaseCart>();

        for (int i = 0; i < carts.size(); i++) {
			PurchaseCart cart = carts.get(i);
			PersonMap p = cart.person;
			if (!p.getBoolean("key_person_is_example", false)) {
				realPeople.add(cart);
			} else {
				examplePeople.add(cart);
			}
		}

        // Only real people are reversed: for input [A, Ex1, B, C] with Ex1 an example, the result
        // is [C, B, A, Ex1].
        Collections.reverse(realPeople); //反转 realPeople
        persons.addAll(realPeople);
        persons.addAll(examplePeople);

        // Without this call the list keeps showing the previous rows.
        notifyDataSetChanged();
    }


    //<editor-fold desc="inherited func from BaseAdapter">
    @Override
    public final int getCount() {
        return persons.size();
    }

    @Override
    public final Object getItem(int position) {
        return getPerson(position);
    }

    @Override
    public final long getItemId(int position) {
        // The position doubles as the id, so ids change whenever setPersons reorders the list.
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        PersonItemHolder holder = null;

        // A new row gets its holder stored as the tag and a recycled row reads it back, so every
        // row view must come from this branch.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.eightcharacters_bazi_person_manager_list_item, parent, false);

            holder = new PersonItemHolder();
            holder.nameView = (TextView) convertView.findViewById(R.id.person_manage_item_name);
            holder.genderIcon = (ImageView) convertView.findViewById(R.id.person_manage_item_gender_icon);
            holder.buyStatusView = (TextView) convertView.findViewById(R.id.person_manage_item_buy_or_not);
            holder.chushengView = (TextView) convertView.findViewById(R.id.person_manage_item_chusheng);

            convertView.setTag(holder);
        } else {
            holder = (PersonItemHolder) convertView.getTag();
        }

        final PurchaseCart status = getPerson(position);
        final PersonMap person = status.person;

        holder.nameView.setText(person.getName());
        holder.chushengView.setText(EightCharFormatter.formatDateText(context, person.getDateTime(), person.getBoolean("isUnknownTime", false)));
        // Gender 1 shows the male icon and 0 the female one; other values set no image, so a
        // recycled row keeps its previous icon.
        if (person.getGender() == 1) {
            holder.genderIcon.setImageResource(R.drawable.lingji_vip_male);
        } else if (person.getGender() == 0) {
            holder.genderIcon.setImageResource(R.drawable.lingji_vip_female);
        }

        // Example people always get the example badge; others show the buy or not-buy badge
        // depending on needsPurchaseThisYear.
        if (person.getBoolean("key_person_is_example", false)) {
			holder.buyStatusView.setText(R.string.eightcharacters_text_example);
			holder.buyStatusView.setBackgroundResource(R.color.eightcharacters_color_example);
		} else {
			if (status.needsPurchaseThisYear()) {
				holder.buyStatusView.setText(R.string.eightcharacters_text_buy);
				holder.buyStatusView.setBackgroundResource(R.color.lingji_login_button2);
			} else {
				holder.buyStatusView.setText(R.string.eightcharacters_text_not_buy);
				holder.buyStatusView.setBackgroundResource(R.color.lingji_login_button1);
			}
		}

        return convertView;
    }
    //</editor-fold>
}
