/*
 * Runnable posted for each action_turn_card message. It reads pick_card_index from the draw
 * manager and looks up the turned card's name, orientation label, position meaning and analysis in
 * resource string arrays. It then fills a CardResultDialog with those strings and the card bitmap,
 * and shows it. It needs PlayFragment.sortIndex to be a valid row of CardResultTable.resultTable
 * and pick_card_index to have a row at index.
 */
package oms.mmc.fortunetelling.tarot.triangle.fragment;

import android.graphics.Bitmap;

import oms.mmc.fortunetelling.tarot.triangle.c.CardResultTable;
import oms.mmc.fortunetelling.tarot.triangle.d.CardResultDialog;
import oms.mmc.lingji.plug.R;
import oms.mmc.widget.graphics.engine.DrawManager;

/**
 * 显示翻开的牌及其解析
 */
final class ShowCardResultTask implements Runnable {
    final PlayFragment fragment;
    final int index;
    final Bitmap bitmap;

    ShowCardResultTask(PlayFragment fragment, int index, Bitmap bitmap){
        this.fragment=fragment;
        this.index=index;
        this.bitmap=bitmap;
    }

    @Override
    public void run() {
        // pick_card_index must already be set by pickRandomCards; otherwise the null array makes
        // the lookups below throw.
        DrawManager drawManager = fragment.animView.getDrawManager();
        //选牌数据
        int[][] pickCardIndex = (int[][]) drawManager.getAttribute(
                "pick_card_index");
        // The dialog is created first, so its Context can resolve the label strings below.
        CardResultDialog resultDialog = new CardResultDialog(
                fragment.getActivity());

        // Entries, in order: the card name at the card number, the orientation label at the
        // orientation, the position meaning at the spread index, and the analysis from
        // resultTable[sortIndex][orientation] at the card number. For example, sortIndex 2, index
        // 1 and pick {15,1} give name[15], wei[1], mean[1] and element 15 of
        // triangle_card_result_study_r.
        String[] list = new String[]{
                fragment.getActivity().getResources()
                        .getStringArray(R.array.triangle_card_name)[pickCardIndex[index][0]],
                fragment.getActivity().getResources()
                        .getStringArray(R.array.triangle_card_wei)[pickCardIndex[index][1]],
                fragment.getActivity().getResources()
                        .getStringArray(R.array.triangle_card_mean)[index],
                fragment.getActivity().getResources()
                        .getStringArray(CardResultTable.resultTable[fragment.sortIndex][pickCardIndex[index][1]])[pickCardIndex[index][0]]};

        // subjectText gets four label:value lines, and the last label is left without a value
        // because the analysis text goes into contentText.
        String result = resultDialog.getContext().getString(
                R.string.triangle_card_name)
                + ":" + list[0] + "\n";
        result = result
                + resultDialog.getContext().getString(R.string.triangle_card_wei)
                + ":" + list[1] + "\n";
        result = result
                + resultDialog.getContext().getString(
                R.string.triangle_card_meaning) + ":" + list[2] + "\n";
        result = result
                + resultDialog.getContext()
                .getString(R.string.triangle_card_analysis) + ":";

        resultDialog.subjectText.setText(result);
        result = list[3];
        resultDialog.contentText.setText(result);
        // The bitmap from the action_turn_card Bundle is shown directly.
        resultDialog.cardImage.setImageBitmap(bitmap);

        resultDialog.show();
    }
}
