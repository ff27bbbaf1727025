/*
 * Renders one charm card whose setters each look up a child by id (fu_bg, the FuView or the
 * backlight image) and forward a resource, bitmap or UserLabel to it. onLayout sizes every child
 * to the slot FiveFuLayout computes from its width and stacks all children at the top-left.
 */
package oms.mmc.fu.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import oms.mmc.fu.module.bean.UserLabel;
import oms.mmc.lingji.plug.R;

public class FiveFuView extends RelativeLayout {
	 /**
	  * Set by setFuIMG(int); it records the id without changing what is drawn.
	  */
	 public int fuImageRes;
	 ImageView background = (ImageView) this.findViewById(R.id.fu_bg);
     FuView fuView = (FuView) this.findViewById(R.id.fy_fu_item_fuview);
     ImageView backlight = (ImageView)this.findViewById(R.id.fy_fu_item_bcklight);
     
    public FiveFuView(Context context) {
        this(context, null);
    }
    public FiveFuView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FiveFuView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // RelativeLayout's placement runs first and is then overridden for every child.
        super.onLayout(changed, l, t, r, b);
        for(int i=0;i<getChildCount();i++){
            // (parent width - 64) / 3 matches FiveFuLayout's slot width, and / 5 * 8 gives its
            // height: a 700-wide parent gives 212x336 at the origin.
            getChildAt(i).layout(0, 0, (((View)getParent()).getWidth()-16-48)/3, (((View)getParent()).getWidth()-16-48)/3 /5*8);
        }
    }
    
    /**
     * Applies the resource to the fu_bg child instead of this view, which
     * FiveFuLayout.setAllBackgroundResource relies on.
     */
    @Override
    public void setBackgroundResource(int resid) {
    	    ((ImageView)(this.findViewById(R.id.fu_bg))).setBackgroundResource(resid);
    }
    
    public void setFuIMG(int resid)
    {
    	this.fuImageRes = resid;
    }
    /**
     * Shows the bitmap in the FuView child.
     */
    public void setFuIMG(Bitmap bmp)
    {
    	FuView fuView = (FuView)findViewById(R.id.fy_fu_item_fuview);
        fuView.setImageBitmap(bmp);
    }
    /**
     * Sets the FuView child's background, not the card's.
     */
    public void setFubg(int resid)
    {
    	FuView fuView = (FuView)findViewById(R.id.fy_fu_item_fuview);
	    fuView.setBackgroundResource(resid);
    }
    /**
     * Sets the backlight image's background.
     */
    public void setQiangroundResoures(int resid)
    {
    	((ImageView)findViewById(R.id.fy_fu_item_bcklight)).setBackgroundResource(resid);
    }


    /**
     * @param userLabel User Label
     */
    public void setUserLabel(UserLabel userLabel) {
        ((FuView)findViewById(R.id.fy_fu_item_fuview)).setUserLabel(userLabel);
    }
}
