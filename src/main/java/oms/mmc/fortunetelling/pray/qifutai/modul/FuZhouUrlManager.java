/*
 * Turns talisman markers (scheme flag "F") into underlined, colored clickable text that launches
 * the talisman screen for the marker's numeric id. BigGiftUrlManager registers this class under
 * its flag and calls getUrlSpan for each matching marker.
 */
package oms.mmc.fortunetelling.pray.qifutai.modul;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import oms.mmc.fu.launch.LingFuLauncher;
import oms.mmc.lingji.plug.R;
import oms.mmc.link.UrlManager;

public class FuZhouUrlManager extends UrlManager {
    private Context mContext;
    /**
     * Must stay one character and differ from the market and inner flags, since markers are
     * matched on the single character after "$".
     */
    static final String FUZHOU_SCHEME="F";
    private PackageManager mPackageManager;
    public FuZhouUrlManager(Context context){
        mContext = context;
    }

    @Override
    public Object getUrlSpan(String fuzhouId, String fuzhouName) {
        // The id and text are kept on the span so each link launches its own talisman.
        return new FuTextClickSpan(fuzhouId,fuzhouName, mContext);
    }

    @Override
    public String getShemeFlag() {
        return FUZHOU_SCHEME;
    }

    static class FuTextClickSpan extends ClickableSpan {

        Context context;
        String fuzhouId;
        String fuzhouName;

        public FuTextClickSpan(String fuzhouId,String fuzhouName,Context context) {
            this.fuzhouId = fuzhouId;
            this.fuzhouName = fuzhouName;
            this.context = context;
        }

        @Override
        public void onClick(View view) {
            // The launch uses the clicked view's context; the stored context is only used for
            // drawing.
            Context context = view.getContext();
            new StringBuilder("F====").append(fuzhouId).append(" fuzhouName: ").append(fuzhouName);
            if(context !=null){
                try{
                    // A non-numeric id throws while parsing; that, and any launcher failure, is
                    // caught and the click does nothing.
                    LingFuLauncher.startLingFuById(context, Integer.parseInt(fuzhouId));
                }catch (Exception e){

                }
            }
        }

        @Override
        public void updateDrawState(TextPaint textPaint) {
            // Colors the link with the same color resource as the other two link types and
            // underlines it.
            textPaint.setColor(context.getResources().getColor(R.color.lingji_newyear_biggift_turnon));
            textPaint.setUnderlineText(true);
        }
    }
}
