/*
 * Binds one lamp-table row, an array of three slots with any nulls at the end, to a list item with
 * three lamp images, names, badges and light effects. For each lamp it computes the seconds until
 * the end time and derives two states. The near-end state, from 12 hours past the end to 15 days
 * ahead, shows the gq badge. The expired state, from 12 hours to 30 days past the end, grays the
 * image and turns the lights off. The number of lamps in the row picks one of three branches; each
 * sets the same views and hides the slots that are not used.
 */
package oms.mmc.fortunetelling.qifumingdeng.module.qiandeng.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import oms.mmc.fortunetelling.baselibrary.util.ImageLoaderHolder;
import oms.mmc.fortunetelling.qifumingdeng.base.Lamp;
import oms.mmc.fortunetelling.qifumingdeng.lamp.LampDrawables;
import oms.mmc.lingji.plug.R;

/**
 * Each item is one Lamp[] of length three, built by QianDengFragment.buildLampTable.
 */
public final class LampRowAdapter extends LampItemAdapter<Lamp[]> {
    /**
     * The fragment assigns this before the list receives the adapter. It is attached to all three
     * slot images on every bind, hidden slots included.
     */
    public View.OnClickListener itemClickListener;

    public LampRowAdapter(Context context, int layoutId) {
        super(context, layoutId);
        this.context = context;
    }

    @Override
    public final void bindView(ViewHolder holder, Lamp[] lamps) {
        try {
            // Counts the non-null entries. Nulls only come at the end of a row, so a count of 2
            // means slots 0 and 1 are filled and slot 2 is empty.
            int lampCount = 0;
            for (Lamp lamp : lamps) {
                if (lamp != null) {
                    lampCount += 1;
                }
            }
            // The same listener goes on all three slots whatever the count. LampClickListener
            // tells the slots apart by their view id.
            holder.setClick(R.id.qifu_qiandeng_table_item_lmap1, itemClickListener);
            holder.setClick(R.id.qifu_qiandeng_table_item_lmap2, itemClickListener);
            holder.setClick(R.id.qifu_qiandeng_table_item_lmap3, itemClickListener);
            // In a full row, all three slots are shown and each is styled from its own lamp.
            if (lampCount == 3) {
                Lamp lamp1 = lamps[0];
                Lamp lamp2 = lamps[1];
                Lamp lamp3 = lamps[2];

                // This is the seconds left until each end time, and it is negative once the end
                // has passed. Integer division truncates toward zero, so 1.5 s past the end gives
                // -1.
                long offsetSeconds1 = (lamp1.getEndLampTime() - System.currentTimeMillis()) / 1000;
                long offsetSeconds2 = (lamp2.getEndLampTime() - System.currentTimeMillis()) / 1000;
                long offsetSeconds3 = (lamp3.getEndLampTime() - System.currentTimeMillis()) / 1000;

                // The near-end window runs from -43,200 s (12 hours past the end) to 1,296,000 s
                // (15 days ahead), both ends included. Example: 10 days left is 864,000 s, which
                // is inside, so the badge shows.
                boolean needAlertDialog1 =
                        offsetSeconds1 >= -12 * 3600 && offsetSeconds1 <= 1296000;
                boolean needAlertDialog2 =
                        offsetSeconds2 >= -12 * 3600 && offsetSeconds2 <= 1296000;
                boolean needAlertDialog3 =
                        offsetSeconds3 >= -12 * 3600 && offsetSeconds3 <= 1296000;

                // The expired window covers more than 43,200 s past the end and up to 2,592,000 s
                // (30 days) past it. Example: 3 days past is -259,200 s, so the lamp is grayed.
                // The two windows never overlap. A lamp more than 30 days past matches neither and
                // is drawn like a lit lamp.
                boolean needToDelete1 =
                        offsetSeconds1 < -12 * 3600 && offsetSeconds1 >= -1 * 30 * 24 * 3600;
                boolean needToDelete2 =
                        offsetSeconds2 < -12 * 3600 && offsetSeconds2 >= -1 * 30 * 24 * 3600;
                boolean needToDelete3 =
                        offsetSeconds3 < -12 * 3600 && offsetSeconds3 >= -1 * 30 * 24 * 3600;

                // An expired lamp is given an empty URL and the gray small drawable for its name.
                // Every other lamp gets its image URL and the normal small drawable for its name.
                ImageLoaderHolder.getInstance()
                        .displayImage(
                                needToDelete1 ? "" : lamp1.getLampImageUrl(),
                                (ImageView) holder.findView(R.id.qifu_qiandeng_table_item_lmap1),
                                needToDelete1
                                        ? LampDrawables.getGraySmallLampDrawable(
                                                lamp1.getLampName())
                                        : LampDrawables.getSmallLampDrawable(lamp1.getLampName())
                        );

                ImageLoaderHolder.getInstance()
                        .displayImage(
                                needToDelete2 ? "" : lamp2.getLampImageUrl(),
                                (ImageView) holder.findView(R.id.qifu_qiandeng_table_item_lmap2),
                                needToDelete2
                                        ? LampDrawables.getGraySmallLampDrawable(
                                        lamp2.getLampName())
                                        : LampDrawables.getSmallLampDrawable(lamp2.getLampName())
                        );

                ImageLoaderHolder.getInstance()
                        .displayImage(
                                needToDelete3 ? "" : lamp3.getLampImageUrl(),
                                (ImageView) holder.findView(R.id.qifu_qiandeng_table_item_lmap3),
                                needToDelete3
                                        ? LampDrawables.getGraySmallLampDrawable(
                                        lamp3.getLampName())
                                        : LampDrawables.getSmallLampDrawable(lamp3.getLampName())
                        );

                // Names are set and shown even for expired lamps.
                holder.setText(R.id.qifu_qiandeng_table_item_lmap_name1, lamp1.getLampName());
                holder.setText(R.id.qifu_qiandeng_table_item_lmap_name2, lamp2.getLampName());
                holder.setText(R.id.qifu_qiandeng_table_item_lmap_name3, lamp3.getLampName());
                holder.setVisible(R.id.qifu_qiandeng_table_item_lmap1, true);
                holder.setVisible(R.id.qifu_qiandeng_table_item_lmap2, true);
                holder.setVisible(R.id.qifu_qiandeng_table_item_lmap3, true);

                holder.setVisible(R.id.qifu_qiandeng_table_item_lmap_name1, true);
                holder.setVisible(R.id.qifu_qiandeng_table_item_lmap_name2, true);
                holder.setVisible(R.id.qifu_qiandeng_table_item_lmap_name3, true);

                // The gf views are hidden in every branch.
                holder.setVisible(R.id.qifu_qiandeng_table_item_gf1, false);
                holder.setVisible(R.id.qifu_qiandeng_table_item_gf2, false);
                holder.setVisible(R.id.qifu_qiandeng_table_item_gf3, false);

                // The gq badge follows only the near-end window, so an expired lamp never shows
                // it.
                holder.setVisible(R.id.qifu_qiandeng_table_item_gq1, needAlertDialog1);
                holder.setVisible(R.id.qifu_qiandeng_table_item_gq2, needAlertDialog2);
                holder.setVisible(R.id.qifu_qiandeng_table_item_gq3, needAlertDialog3);

                // An expired lamp's light is made fully transparent rather than hidden, and every
                // other lamp's light stays at 0.7 alpha. Lights 2 and 3 are also made visible
                // again, because a shorter row may have hidden them before this view was recycled.
                holder.setAlpha(R.id.qifu_qiandeng_table_item_lamp_light1, needToDelete1 ? 0.f : 0.7f);
                holder.setAlpha(R.id.qifu_qiandeng_table_item_lamp_light2, needToDelete2 ? 0.f : 0.7f);
                holder.setAlpha(R.id.qifu_qiandeng_table_item_lamp_light3, needToDelete3 ? 0.f : 0.7f);
                holder.setVisible(R.id.qifu_qiandeng_table_item_lamp_light2, true);
                holder.setVisible(R.id.qifu_qiandeng_table_item_lamp_light3, true);

                // The outer and inner lights show only for lamps that are not expired.
                holder.setVisible(R.id.qifu_qiandeng_table_item_lamp_out_light1, !needToDelete1);
                holder.setVisible(R.id.qifu_qiandeng_table_item_lamp_out_light2, !needToDelete2);
                holder.setVisible(R.id.qifu_qiandeng_table_item_lamp_out_light3, !needToDelete3);

                holder.setVisible(
                        R.id.qifu_qiandeng_table_item_lamp_inner_light1, !needToDelete1);
                holder.setVisible(
                        R.id.qifu_qiandeng_table_item_lamp_inner_light2, !needToDelete2);
                holder.setVisible(
                        R.id.qifu_qiandeng_table_item_lamp_inner_light3, !needToDelete3);
            } else if (lampCount == 2) {
                // With two lamps, slots 1 and 2 follow the same rules as in the full row, and slot
                // 3 with every view that belongs to it is hidden.
                Lamp lamp1 = lamps[0];
                Lamp lamp2 = lamps[1];

                // The offsets and windows are the same as in the full row. Example: an end time
                // exactly 15 days ahead is 1,296,000 s and still counts as near-end.
                long offsetSeconds1 =
                        (lamp1.getEndLampTime() - System.currentTimeMillis()) / 1000;
                long offsetSeconds2 =
                        (lamp2.getEndLampTime() - System.currentTimeMillis()) / 1000;

                boolean needAlertDialog1 =
                        offsetSeconds1 >= -12 * 3600 && offsetSeconds1 <= 1296000;
                boolean needAlertDialog2 =
                        offsetSeconds2 >= -12 * 3600 && offsetSeconds2 <= 1296000;

                boolean needToDelete1 =
                        offsetSeconds1 < -12 * 3600 && offsetSeconds1 >= -1 * 30 * 24 * 3600;
                boolean needToDelete2 =
                        offsetSeconds2 < -12 * 3600 && offsetSeconds2 >= -1 * 30 * 24 * 3600;

                // The image choice is the same as above: an empty URL and the gray drawable when
                // expired, otherwise the image URL and the normal drawable.
                ImageLoaderHolder.getInstance()
                        .displayImage(
                                needToDelete1 ? "" : lamp1.getLampImageUrl(),
                                (ImageView) holder.findView(R.id.qifu_qiandeng_table_item_lmap1),
                                needToDelete1
                                        ? LampDrawables.getGraySmallLampDrawable(
                                                lamp1.getLampName())
                                        : LampDrawables.getSmallLampDrawable(lamp1.getLampName())
                        );

                ImageLoaderHolder.getInstance()
                        .displayImage(
                                needToDelete2 ? "" : lamp2.getLampImageUrl(),
                                (ImageView) holder.findView(R.id.qifu_qiandeng_table_item_lmap2),
                                needToDelete2
                                        ? LampDrawables.getGraySmallLampDrawable(
                                        lamp2.getLampName())
                                        : LampDrawables.getSmallLampDrawable(lamp2.getLampName())
                        );

                holder.setText(R.id.qifu_qiandeng_table_item_lmap_name1, lamp1.getLampName());
                holder.setText(R.id.qifu_qiandeng_table_item_lmap_name2, lamp2.getLampName());
                holder.setVisible(R.id.qifu_qiandeng_table_item_lmap1, true);
                holder.setVisible(R.id.qifu_qiandeng_table_item_lmap2, true);
                // Hiding slot 3 matters because the recycled view may have shown three lamps
                // before.
                holder.setVisible(R.id.qifu_qiandeng_table_item_lmap3, false);

                holder.setVisible(R.id.qifu_qiandeng_table_item_lmap_name1, true);
                holder.setVisible(R.id.qifu_qiandeng_table_item_lmap_name2, true);
                holder.setVisible(R.id.qifu_qiandeng_table_item_lmap_name3, false);

                holder.setVisible(R.id.qifu_qiandeng_table_item_gf1, false);
                holder.setVisible(R.id.qifu_qiandeng_table_item_gf2, false);
                holder.setVisible(R.id.qifu_qiandeng_table_item_gf3, false);

                // There is no third lamp, so its badge is hidden rather than computed.
                holder.setVisible(R.id.qifu_qiandeng_table_item_gq1, needAlertDialog1);
                holder.setVisible(R.id.qifu_qiandeng_table_item_gq2, needAlertDialog2);
                holder.setVisible(R.id.qifu_qiandeng_table_item_gq3, false);

                // Only lights 1 and 2 get an alpha. The missing slot's light 3 is hidden instead
                // of made transparent.
                holder.setAlpha(R.id.qifu_qiandeng_table_item_lamp_light1, needToDelete1 ? 0.f : 0.7f);
                holder.setAlpha(R.id.qifu_qiandeng_table_item_lamp_light2, needToDelete2 ? 0.f : 0.7f);
                holder.setVisible(R.id.qifu_qiandeng_table_item_lamp_light2, true);
                holder.setVisible(R.id.qifu_qiandeng_table_item_lamp_light3, false);

                holder.setVisible(R.id.qifu_qiandeng_table_item_lamp_out_light1, !needToDelete1);
                holder.setVisible(R.id.qifu_qiandeng_table_item_lamp_out_light2, !needToDelete2);
                // The missing third slot's outer and inner lights are hidden as well, so no glow
                // is left at the empty position.
                holder.setVisible(R.id.qifu_qiandeng_table_item_lamp_out_light3, false);

                holder.setVisible(
                        R.id.qifu_qiandeng_table_item_lamp_inner_light1, !needToDelete1);
                holder.setVisible(
                        R.id.qifu_qiandeng_table_item_lamp_inner_light2, !needToDelete2);
                holder.setVisible(
                        R.id.qifu_qiandeng_table_item_lamp_inner_light3, false);
            } else {
                // buildLampTable never produces an all-null row, so this branch sees exactly one
                // lamp, in slot 0.
                Lamp lamp1 = lamps[0];

                long offsetSeconds1 =
                        (lamp1.getEndLampTime() - System.currentTimeMillis()) / 1000;

                // Example: 31 days past the end gives -2,678,400 s, which is outside both windows,
                // so the lamp keeps its normal image and lights.
                boolean needAlertDialog1 =
                        offsetSeconds1 >= -12 * 3600 && offsetSeconds1 <= 1296000;

                boolean needToDelete1 =
                        offsetSeconds1 < -12 * 3600 && offsetSeconds1 >= -1 * 30 * 24 * 3600;

                // The single lamp gets the same image choice as in the other branches.
                ImageLoaderHolder.getInstance()
                        .displayImage(
                                needToDelete1 ? "" : lamp1.getLampImageUrl(),
                                (ImageView) holder.findView(R.id.qifu_qiandeng_table_item_lmap1),
                                needToDelete1
                                        ? LampDrawables.getGraySmallLampDrawable(
                                                lamp1.getLampName())
                                        : LampDrawables.getSmallLampDrawable(lamp1.getLampName())
                        );
                holder.setText(R.id.qifu_qiandeng_table_item_lmap_name1, lamp1.getLampName());
                holder.setVisible(R.id.qifu_qiandeng_table_item_lmap1, true);
                // Slots 2 and 3 are hidden together with their names, badges and lights, clearing
                // whatever a recycled full row left there.
                holder.setVisible(R.id.qifu_qiandeng_table_item_lmap2, false);
                holder.setVisible(R.id.qifu_qiandeng_table_item_lmap3, false);

                holder.setVisible(R.id.qifu_qiandeng_table_item_lmap_name1, true);
                holder.setVisible(R.id.qifu_qiandeng_table_item_lmap_name2, false);
                holder.setVisible(R.id.qifu_qiandeng_table_item_lmap_name3, false);

                holder.setVisible(R.id.qifu_qiandeng_table_item_gf1, false);
                holder.setVisible(R.id.qifu_qiandeng_table_item_gf2, false);
                holder.setVisible(R.id.qifu_qiandeng_table_item_gf3, false);

                holder.setVisible(R.id.qifu_qiandeng_table_item_gq1, needAlertDialog1);
                holder.setVisible(R.id.qifu_qiandeng_table_item_gq2, false);
                holder.setVisible(R.id.qifu_qiandeng_table_item_gq3, false);

                // Light 1 only receives an alpha here. Lights 2 and 3 are hidden.
                holder.setAlpha(R.id.qifu_qiandeng_table_item_lamp_light1, needToDelete1 ? 0.f : 0.7f);
                holder.setVisible(R.id.qifu_qiandeng_table_item_lamp_light2, false);
                holder.setVisible(R.id.qifu_qiandeng_table_item_lamp_light3, false);

                holder.setVisible(R.id.qifu_qiandeng_table_item_lamp_out_light1, !needToDelete1);
                holder.setVisible(R.id.qifu_qiandeng_table_item_lamp_out_light2, false);
                holder.setVisible(R.id.qifu_qiandeng_table_item_lamp_out_light3, false);

                // The inner light of slot 1 follows the expired state, as in the other branches.
                holder.setVisible(
                        R.id.qifu_qiandeng_table_item_lamp_inner_light1, !needToDelete1);
                holder.setVisible(
                        R.id.qifu_qiandeng_table_item_lamp_inner_light2, false);
                holder.setVisible(
                        R.id.qifu_qiandeng_table_item_lamp_inner_light3, false);
            }
        } catch (Exception e) {
            // Any exception while binding is printed and swallowed. The row keeps whatever state
            // was set before the failure, and the list keeps drawing.
            e.printStackTrace();
        }
    }
}
