package oms.mmc.fortunetelling.pray.qifutai.modul;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import oms.mmc.fu.launch.LingFuLauncher;
import oms.mmc.lingji.plug.R;

/**
 * Launches a charm screen by numeric id when tapped.
 */
class FuZhouUrlManager$FuTextClickSpan extends ClickableSpan {

    Context context;
    String fuzhouId;
    String fuzhouName;

    public FuZhouUrlManager$FuTextClickSpan(String fuzhouId,String fuzhouName,Context context) {
        this.fuzhouId = fuzhouId;
        this.fuzhouName = fuzhouName;
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        // Uses the view's context to launch; the stored context is only used for drawing.
        Context context = view.getContext();
        new StringBuilder("F====").append(fuzhouId).append(" fuzhouName: ").append(fuzhouName);
        if(context !=null){
            try{
                // A non-numeric id or a launch failure is swallowed, so the tap silently does
                // nothing.
                LingFuLauncher.startLingFuById(context, Integer.parseInt(fuzhouId));
            }catch (Exception e){

            }
        }
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        // Same link style as the other span types.
        textPaint.setColor(context.getResources().getColor(R.color.lingji_newyear_biggift_turnon));
        textPaint.setUnderlineText(true);
    }
}
