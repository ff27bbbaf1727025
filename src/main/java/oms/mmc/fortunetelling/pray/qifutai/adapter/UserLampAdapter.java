/*
 * Binds a list row showing up to three lamps a user holds, each a UserLamp whose lamp id is looked
 * up through WishStore. For each filled slot, convert loads the lamp image and name, and then
 * setLampLights sets the three dengxin views and the guoqi view from the lamp's end time and
 * in-use flag. It uses isNearExpiry for the 15-day window. A slot whose lookup returns null shows
 * the lamp_default drawable with the text "请灯" and its status views switched off, and unused slots
 * are switched off entirely. Exceptions raised during binding, including unparsable number
 * strings, are printed and not rethrown.
 */
package oms.mmc.fortunetelling.pray.qifutai.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import java.util.Calendar;

import oms.mmc.fortunetelling.baselibrary.adapter.ItemListAdapter;
import oms.mmc.fortunetelling.baselibrary.adapter.ViewHolder;
import oms.mmc.fortunetelling.baselibrary.util.ImageLoaderHolder;
import oms.mmc.fortunetelling.pray.qifutai.dao.Lamp;
import oms.mmc.fortunetelling.pray.qifutai.dao.UserLamp;
import oms.mmc.fortunetelling.pray.qifutai.resources.QifutaiResources;
import oms.mmc.fortunetelling.pray.qifutai.resources.WishStore;
import oms.mmc.lingji.plug.R;

public final class UserLampAdapter extends ItemListAdapter<UserLamp[]> {
    private Context context;
    /**
     * Read on every bind and put on all three icons, so it should be set before rows are bound;
     * rows already bound keep the earlier value.
     */
    public View.OnClickListener clickListener;

    public UserLampAdapter(Context paramContext, int paramInt) {
        super(paramContext, paramInt);
        this.context = paramContext;
        // Fills itemKeys with "item1" through "item20", so index 0 holds "item1".
        this.itemKeys = new String[20];
        for (int i = 0; i < 20; i++) {
            this.itemKeys[i] = ("item" + (i + 1));
        }
    }

    /**
     * Field initializers run before the constructor body, so this null is replaced by the array
     * built above and does not overwrite it.
     */
    private String[] itemKeys = null;

    /**
     * Branch order matters here. Expiry is tested first, so a lapsed lamp, for which isNearExpiry
     * is also true, gets the gray icon instead of the near-expiry look. end_time is parsed as
     * seconds and inuse as an int, and a non-numeric string throws NumberFormatException, which
     * convert's catch prints.
     */
    private static void setLampLights(ViewHolder holder, UserLamp ul, final String lampname, int d1, int d2, int d3, int expiredView, int imageview) {
        int inuse = Integer.parseInt(ul.getInuse());
        long endtime = Long.parseLong(ul.getEnd_time());
        long nowtime = Calendar.getInstance().getTimeInMillis();
        // end_time is in seconds and is scaled by 1000 to compare with the clock in milliseconds.
        // For example, an end_time of "2000000000" becomes 2,000,000,000,000 ms.
        if (nowtime > endtime * 1000) {
            // INVISIBLE keeps each hidden view's layout space, so an expired slot keeps its shape
            // with no dengxin or guoqi views showing.
            holder.findView(d1).setVisibility(View.INVISIBLE);
            holder.findView(d2).setVisibility(View.INVISIBLE);
            holder.findView(d3).setVisibility(View.INVISIBLE);
            holder.findView(expiredView).setVisibility(View.INVISIBLE);

            ((ImageView) holder.findView(imageview)).setImageResource(QifutaiResources.getLampGrayIconId(lampname));
        } else if (isNearExpiry(ul) && inuse == 1) {
            holder.findView(d1).setVisibility(View.VISIBLE);
            holder.findView(d2).setVisibility(View.VISIBLE);
            holder.findView(d3).setVisibility(View.VISIBLE);
            holder.findView(expiredView).setVisibility(View.VISIBLE);
        } else if (isNearExpiry(ul) && inuse == 0) {
            holder.findView(d1).setVisibility(View.VISIBLE);
            holder.findView(d2).setVisibility(View.VISIBLE);
            holder.findView(d3).setVisibility(View.VISIBLE);
            holder.findView(expiredView).setVisibility(View.VISIBLE);
        } else if (inuse == 1) {
            holder.findView(d1).setVisibility(View.VISIBLE);
            holder.findView(d2).setVisibility(View.VISIBLE);
            holder.findView(d3).setVisibility(View.VISIBLE);
            holder.findView(expiredView).setVisibility(View.INVISIBLE);
        } else if (inuse == 0) {
            holder.findView(d1).setVisibility(View.VISIBLE);
            holder.findView(d2).setVisibility(View.VISIBLE);
            holder.findView(d3).setVisibility(View.VISIBLE);
            holder.findView(expiredView).setVisibility(View.INVISIBLE);
        }
    }

    // True when the lamp expires within 15 days.
    private static boolean isNearExpiry(UserLamp ul) {
        // For example, an end 10 days ahead gives 864,000,000 ms, which is at most 1,296,000,000
        // (15 days), so the result is true. An end 20 days ahead gives 1,728,000,000, so it is
        // false. A past end time gives a negative difference and also returns true.
        return Long.parseLong(ul.getEnd_time()) * 1000 - Calendar.getInstance().getTimeInMillis() <= 60 * 1000L * 60 * 24 * 15;
    }

    @SuppressWarnings({"ConstantConditions"})
    @Override
    public void convert(ViewHolder holder, UserLamp[] item) {
        UserLamp[] mLamps = (UserLamp[]) item;
        try {
            // Counts the non-null entries. The branches then read mLamps[0] up to mLamps[count-1],
            // so the non-null UserLamps are expected first in the array.
            int count = 0;
            for (UserLamp i : mLamps) {
                if (i != null) {
                    count++;
                }
            }
            // The same listener goes on all three icons, including the slots that are hidden
            // below.
            holder.setOnClickListener(R.id.lingji_mingdeng_iv1, this.clickListener);
            holder.setOnClickListener(R.id.lingji_mingdeng_iv2, this.clickListener);
            holder.setOnClickListener(R.id.lingji_mingdeng_iv3, this.clickListener);
            // With three lamps, slot 2 assumes the lookup found a lamp; a null there throws
            // and is only logged. Slots 1 and 3 fall back to the placeholder.
            if (count == 3) {
                // Each lookup uses the UserLamp's lamp id. A null result sends slots 1 and 3 to
                // the placeholder path.
                Lamp lamp0 = WishStore.getLampById(this.context, mLamps[0].getLamp_id());
                Lamp lamp1 = WishStore.getLampById(this.context, mLamps[1].getLamp_id());
                Lamp lamp2 = WishStore.getLampById(this.context, mLamps[2].getLamp_id());
                if (lamp0 == null) {
                    ((ImageView) holder.findView(R.id.lingji_mingdeng_iv1)).setImageResource(R.drawable.lamp_default);
                    // The placeholder slot shows the lamp_default drawable and "请灯" with its icon
                    // and name on, but never calls displayImage or setLampLights.
                    holder.setText(R.id.lingji_qifutai_mingdeng_name1, "请灯");
                    holder.setVisible(R.id.lingji_mingdeng_iv1, true);
                    holder.setInvisible(R.id.lingji_qifutai_mingdeng_name1, true);
                    // The dengxin and guoqi views are passed false to setInvisible, the same call
                    // used for unused slots, so the placeholder shows no status.
                    holder.setInvisible(R.id.lingji_mingdeng_dengxin1_iv1, false);
                    holder.setInvisible(R.id.lingji_mingdeng_dengxin2_iv1, false);
                    holder.setInvisible(R.id.lingji_mingdeng_dengxin3_iv1, false);
                    holder.setInvisible(R.id.lingji_mingdeng_guoqi_iv1, false);
                } else {
                    ImageLoaderHolder.getInstance().displayImage(lamp0.getImage(), (ImageView) holder.findView(R.id.lingji_mingdeng_iv1), QifutaiResources.getLampSmallIconId(lamp0.getName()));
                    // setLampLights runs after displayImage on the same ImageView, and its expired
                    // branch then sets the gray icon resource on that view.
                    setLampLights(holder, mLamps[0], lamp0.getName(), R.id.lingji_mingdeng_dengxin1_iv1, R.id.lingji_mingdeng_dengxin2_iv1, R.id.lingji_mingdeng_dengxin3_iv1, R.id.lingji_mingdeng_guoqi_iv1, R.id.lingji_mingdeng_iv1);
                    holder.setText(R.id.lingji_qifutai_mingdeng_name1, lamp0.getName());

                    holder.setVisible(R.id.lingji_mingdeng_iv1, true);
                    holder.setInvisible(R.id.lingji_qifutai_mingdeng_name1, true);
                }

                // Slot 2 has no placeholder path and goes straight to image, status and name.
                ImageLoaderHolder.getInstance().displayImage(lamp1.getImage(), (ImageView) holder.findView(R.id.lingji_mingdeng_iv2), QifutaiResources.getLampSmallIconId(lamp1.getName()));
                setLampLights(holder, mLamps[1], lamp1.getName(), R.id.lingji_mingdeng_dengxin1_iv2, R.id.lingji_mingdeng_dengxin2_iv2, R.id.lingji_mingdeng_dengxin3_iv2, R.id.lingji_mingdeng_guoqi_iv2, R.id.lingji_mingdeng_iv2);

                holder.setText(R.id.lingji_qifutai_mingdeng_name2, lamp1.getName());

                holder.setVisible(R.id.lingji_mingdeng_iv2, true);
                holder.setInvisible(R.id.lingji_qifutai_mingdeng_name2, true);
                if (lamp2 == null) {
                    ((ImageView) holder.findView(R.id.lingji_mingdeng_iv3)).setImageResource(R.drawable.lamp_default);
                    holder.setText(R.id.lingji_qifutai_mingdeng_name3, "请灯");
                    holder.setVisible(R.id.lingji_mingdeng_iv3, true);
                    holder.setInvisible(R.id.lingji_qifutai_mingdeng_name3, true);
                    holder.setInvisible(R.id.lingji_mingdeng_dengxin1_iv3, false);
                    holder.setInvisible(R.id.lingji_mingdeng_dengxin2_iv3, false);
                    holder.setInvisible(R.id.lingji_mingdeng_dengxin3_iv3, false);
                    holder.setInvisible(R.id.lingji_mingdeng_guoqi_iv3, false);
                } else {
                    ImageLoaderHolder
                            .getInstance()
                            .displayImage(lamp2.getImage(), (ImageView) holder.findView(R.id.lingji_mingdeng_iv3),
                                    QifutaiResources.getLampSmallIconId(lamp2.getName()));
                    setLampLights(holder, mLamps[2], lamp2.getName(), R.id.lingji_mingdeng_dengxin1_iv3, R.id.lingji_mingdeng_dengxin2_iv3, R.id.lingji_mingdeng_dengxin3_iv3, R.id.lingji_mingdeng_guoqi_iv3, R.id.lingji_mingdeng_iv3);

                    holder.setText(R.id.lingji_qifutai_mingdeng_name3, lamp2.getName());
                    holder.setVisible(R.id.lingji_mingdeng_iv3, true);
                    holder.setInvisible(R.id.lingji_qifutai_mingdeng_name3, true);
                }
            } else if (count == 2) {
                // With two entries, both slots have the null-lookup placeholder path, and slot 3
                // is fully switched off.
                Lamp lamp0 = WishStore.getLampById(this.context, mLamps[0].getLamp_id());
                Lamp lamp1 = WishStore.getLampById(this.context, mLamps[1].getLamp_id());
                if (lamp0 == null) {
                    ((ImageView) holder.findView(R.id.lingji_mingdeng_iv1)).setImageResource(R.drawable.lamp_default);
                    holder.setText(R.id.lingji_qifutai_mingdeng_name1, "请灯");
                    holder.setVisible(R.id.lingji_mingdeng_iv1, true);
                    holder.setInvisible(R.id.lingji_qifutai_mingdeng_name1, true);
                    holder.setInvisible(R.id.lingji_mingdeng_dengxin1_iv1, false);
                    holder.setInvisible(R.id.lingji_mingdeng_dengxin2_iv1, false);
                    holder.setInvisible(R.id.lingji_mingdeng_dengxin3_iv1, false);
                    holder.setInvisible(R.id.lingji_mingdeng_guoqi_iv1, false);
                } else {
                    ImageLoaderHolder.getInstance().displayImage(lamp0.getImage(), (ImageView) holder.findView(R.id.lingji_mingdeng_iv1), QifutaiResources.getLampSmallIconId(lamp0.getName()));
                    setLampLights(holder, mLamps[0], lamp0.getName(), R.id.lingji_mingdeng_dengxin1_iv1, R.id.lingji_mingdeng_dengxin2_iv1, R.id.lingji_mingdeng_dengxin3_iv1, R.id.lingji_mingdeng_guoqi_iv1, R.id.lingji_mingdeng_iv1);
                    holder.setText(R.id.lingji_qifutai_mingdeng_name1, lamp0.getName());
                    holder.setVisible(R.id.lingji_mingdeng_iv1, true);
                    holder.setInvisible(R.id.lingji_qifutai_mingdeng_name1, true);
                }
                if (lamp1 == null) {
                    ((ImageView) holder.findView(R.id.lingji_mingdeng_iv2)).setImageResource(R.drawable.lamp_default);
                    holder.setText(R.id.lingji_qifutai_mingdeng_name2, "请灯");
                    holder.setVisible(R.id.lingji_mingdeng_iv2, true);

                    holder.setInvisible(R.id.lingji_qifutai_mingdeng_name2, true);
                    holder.setInvisible(R.id.lingji_mingdeng_dengxin1_iv2, false);
                    holder.setInvisible(R.id.lingji_mingdeng_dengxin2_iv2, false);
                    holder.setInvisible(R.id.lingji_mingdeng_dengxin3_iv2, false);
                    holder.setInvisible(R.id.lingji_mingdeng_guoqi_iv2, false);
                } else {
                    ImageLoaderHolder
                            .getInstance()
                            .displayImage(lamp1.getImage(), (ImageView) holder.findView(R.id.lingji_mingdeng_iv2),
                                    QifutaiResources.getLampSmallIconId(lamp1.getName()));
                    setLampLights(holder, mLamps[1], lamp1.getName(), R.id.lingji_mingdeng_dengxin1_iv2, R.id.lingji_mingdeng_dengxin2_iv2, R.id.lingji_mingdeng_dengxin3_iv2, R.id.lingji_mingdeng_guoqi_iv2, R.id.lingji_mingdeng_iv2);

                    holder.setText(R.id.lingji_qifutai_mingdeng_name2, lamp1.getName());
                    holder.setVisible(R.id.lingji_mingdeng_iv2, true);
                    holder.setInvisible(R.id.lingji_qifutai_mingdeng_name2, true);
                }
                // Slot 3 is switched off, guoqi view included, because the row may still show a
                // third lamp from an earlier bind.
                holder.setVisible(R.id.lingji_mingdeng_iv3, false);
                holder.setInvisible(R.id.lingji_qifutai_mingdeng_name3, false);
                holder.setInvisible(R.id.lingji_mingdeng_dengxin1_iv3, false);
                holder.setInvisible(R.id.lingji_mingdeng_dengxin2_iv3, false);
                holder.setInvisible(R.id.lingji_mingdeng_dengxin3_iv3, false);
                holder.setInvisible(R.id.lingji_mingdeng_guoqi_iv3, false);
            } else {
                // Any count other than 2 or 3, including 0, takes this single-slot path using
                // mLamps[0].
                Lamp lamp = WishStore.getLampById(this.context, mLamps[0].getLamp_id());
                if (lamp == null) {
                    ((ImageView) holder.findView(R.id.lingji_mingdeng_iv1)).setImageResource(R.drawable.lamp_default);
                    holder.setText(R.id.lingji_qifutai_mingdeng_name1, "请灯");
                    holder.setVisible(R.id.lingji_mingdeng_iv1, true);
                    holder.setInvisible(R.id.lingji_qifutai_mingdeng_name1, true);
                    holder.setInvisible(R.id.lingji_mingdeng_dengxin1_iv1, false);
                    holder.setInvisible(R.id.lingji_mingdeng_dengxin2_iv1, false);
                    holder.setInvisible(R.id.lingji_mingdeng_dengxin3_iv1, false);
                    holder.setInvisible(R.id.lingji_mingdeng_guoqi_iv1, false);
                } else {
                    ImageLoaderHolder.getInstance().displayImage(lamp.getImage(), (ImageView) holder.findView(R.id.lingji_mingdeng_iv1), QifutaiResources.getLampSmallIconId(lamp.getName()));
                    setLampLights(holder, mLamps[0], lamp.getName(), R.id.lingji_mingdeng_dengxin1_iv1, R.id.lingji_mingdeng_dengxin2_iv1, R.id.lingji_mingdeng_dengxin3_iv1, R.id.lingji_mingdeng_guoqi_iv1, R.id.lingji_mingdeng_iv1);
                    holder.setText(R.id.lingji_qifutai_mingdeng_name1, lamp.getName());
                    holder.setVisible(R.id.lingji_mingdeng_iv1, true);
                    holder.setInvisible(R.id.lingji_qifutai_mingdeng_name1, true);

                }
                // Slots 2 and 3 are switched off with all six of their views so that nothing from
                // a previous bind remains.
                holder.setVisible(R.id.lingji_mingdeng_iv2, false);
                holder.setInvisible(R.id.lingji_qifutai_mingdeng_name2, false);
                holder.setInvisible(R.id.lingji_mingdeng_dengxin1_iv2, false);
                holder.setInvisible(R.id.lingji_mingdeng_dengxin2_iv2, false);
                holder.setInvisible(R.id.lingji_mingdeng_dengxin3_iv2, false);
                holder.setInvisible(R.id.lingji_mingdeng_guoqi_iv2, false);

                holder.setVisible(R.id.lingji_mingdeng_iv3, false);
                holder.setInvisible(R.id.lingji_qifutai_mingdeng_name3, false);
                holder.setInvisible(R.id.lingji_mingdeng_dengxin1_iv3, false);
                holder.setInvisible(R.id.lingji_mingdeng_dengxin2_iv3, false);
                holder.setInvisible(R.id.lingji_mingdeng_dengxin3_iv3, false);
                holder.setInvisible(R.id.lingji_mingdeng_guoqi_iv3, false);
            }
        } catch (Exception e) {
            // Printed only. Views set before the failure keep their new state, and the others keep
            // their old state.
            e.printStackTrace();
        }
    }
}
