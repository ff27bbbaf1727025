/*
 * Arranges its FiveFuView children as five charms, one per entry of fuDrawableIds, and drives
 * their shared animations. On a changed layout it derives a slot size from the width and decodes
 * and scales each charm image to that size. It then strips the image's light background through
 * LingFuDataUtils and places the children either as three over a centred two (layoutType 0) or as
 * an overlapping stepped row. playEntranceAnimation moves children from their current places to
 * the layoutType 0 slots. The backlight and pulse methods keep their animators in child view tags
 * so later calls reuse or cancel them.
 */
package oms.mmc.fu.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;

import oms.mmc.fu.launch.LingFuDataUtils;
import oms.mmc.fu.module.bean.UserLabel;
import oms.mmc.lingji.plug.R;

public class FiveFuLayout extends ViewGroup {
    OnItemClickCallback callback;
    /**
     * 0 selects the three-over-two grid in onLayout; any other value selects the overlapping row.
     */
    public int layoutType = 0;
    
    public   FiveFuLayout(Context context) {
        this(context, null);
    }
    public FiveFuLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    
    public FiveFuLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    
    /**
     * onLayout indexes this array by child position, so it expects at most five children.
     */
    int[] fuDrawableIds = {
        R.drawable.fy_gerenfu1,
        R.drawable.fy_gerenfu2,
        R.drawable.fy_gerenfu3,
        R.drawable.fy_gerenfu4,
        R.drawable.fy_gerenfu5

    };
    /**
     * Returns a bitmap of exactly reqWidth x reqHeight, stretched if the aspect ratio differs;
     * subsampling only reduces memory use while decoding.
     */
    private static Bitmap decodeScaledBitmap(Resources res,
            int id, int reqWidth, int reqHeight) {

        // 取得该图片尺寸
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first decode reads only the dimensions into options and produces no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(res, id, options);
        // 计算出必要缩小的值
        options.inSampleSize = 0; //原始图片
        // Raw width and height of image
        final int width = options.outWidth;
        final int height = options.outHeight;
        // Example: a 600x960 image for a 212x336 slot gives ceil(2.83) = 3 and ceil(2.86) = 3, so
        // decoding keeps every third pixel.
        final int widthScale = (int)Math.ceil((float)width/reqWidth);
        final int heightScale = (int)Math.ceil((float)height/reqHeight);

        // Subsampling applies only when the image is larger than the slot in both directions;
        // otherwise the sample size stays 0 and the image decodes at full size.
        if (widthScale > 1 && heightScale > 1) {
            // The larger factor is taken, so the decoded image may fall below the slot on one side
            // before the final scale stretches it.
            if (widthScale > heightScale){
                options.inSampleSize = widthScale;
            } else {
                options.inSampleSize = heightScale;
            }
        }
        // The second decode reads pixels at the chosen sample size.
        options.inJustDecodeBounds = false;
        Bitmap result = BitmapFactory.decodeResource(res, id, options);
        return Bitmap.createScaledBitmap(result, reqWidth, reqHeight, true);
    }
    public boolean ready = false;
    /** 五符已从叠放展开 */
    public boolean spread = false;

    /** 收回展开：每个符回到叠放的位置和原大小 */
    public final void collapse() {
        // Resets only translation and scale, leaving the spread flag unchanged.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setTranslationX(0f);
            child.setTranslationY(0f);
            child.setScaleX(1f);
            child.setScaleY(1f);
        }
    }
    
    
    public final void playEntranceAnimation()
    {
    	 AnimatorSet set = new AnimatorSet();
    	  ArrayList<Animator>anims = new ArrayList<Animator>();
    	  // Uses the same slot arithmetic as onLayout, so the animation end points match the
    	  // layoutType 0 slots.
    	  int width = getMeasuredWidth();
    	  int height = getHeight();
    	  
    	  width= width- 16*2 - 16*2;
    	  int roundByWidth = (width )/3;
    	  int roundyByHeigth = roundByWidth /5*8;
          for(int i=0;i<getChildCount();i++)
          {
        	  View child = getChildAt(i);
        	   ObjectAnimator XPositionAnim = null,Y= null;
        	  if(i<3)
        	  {       	  	
        		    System.out.println(child.getLeft()+"   "+child.getTranslationX());
            		
        		    // Each translation starts at a leftward offset of 5% of the child's width per
        		    // index and ends at the slot's left minus the child's current left, so the
        		    // child finishes on its slot whatever its current layout; for row one the end
        		    // top is 46.
        		    XPositionAnim  = ObjectAnimator.ofFloat(child, "TranslationX",(int)(0-child.getWidth()*i*0.05),  -(child.getLeft()  - (roundByWidth *i +(i+1)*16 )));
            		Y = ObjectAnimator.ofFloat(child, "TranslationY", 0,-(child.getTop() - 16 -30));
            		
        	  }
        	  else 
			{
        		
        		System.out.println(child.getLeft()+"   "+child.getTranslationX());
				// Grows by 16 on each pass through this branch, as in onLayout, so the centring
				// offset dm matches the laid-out second row.
				width = width + 16;
				
				int dm = ( width - roundByWidth * 2)/2;
				XPositionAnim  = ObjectAnimator.ofFloat(child, "TranslationX", (int)(0-child.getWidth()*i*0.05),  -( child.getLeft()-(i+1-3)*16-(i-3)*roundByWidth-dm));
				// Ends at top 32 + slot height + 30, which is the second row's top in onLayout.
				Y  = ObjectAnimator.ofFloat(child, "TranslationY", 0,-(child.getTop() - roundyByHeigth - 16*2 - 30));
			}
        	  
        	  // Children start enlarged by 10% per index, so the fifth starts at 1.4, and all
        	  // shrink to 1.
        	  ObjectAnimator Scale0 = ObjectAnimator.ofFloat(child, "ScaleX", 1+i/10.0f,1.0f);
        	  ObjectAnimator Scale1 = ObjectAnimator.ofFloat(child, "ScaleY", 1+i/10.0f,1.0f);
        	  
        	  
        	  anims.add(XPositionAnim);
        	  anims.add(Y);
        	  anims.add(Scale0);
        	  anims.add(Scale1);
          }
     
          // Four animators per child run together over 2000 ms.
          set.setDuration(2000);
          set.playTogether(anims);
          set.start();
          
    }
    
    
    public final void setAllBackgroundResource(int resId) {
    	for(int i =0; i< getChildCount();i++)
    	{
    		FiveFuView ff = (FiveFuView) getChildAt(i);
    		ff.setBackgroundResource(resId);
    	}
    }
    public final void showBacklight()
    {
    	for(int i =0; i< getChildCount();i++)
    	{
    		FiveFuView ff = (FiveFuView) getChildAt(i);
    		// The backlight is found by id inside each child, so every child must contain that
    		// view.
    		ImageView backlight = (ImageView) ff.findViewById(R.id.fy_fu_item_bcklight);
    		backlight.setVisibility(View.VISIBLE);
    		
    		// The animator is cached in the backlight's tag so repeated calls reuse it. Alpha goes
    		// 0, 1, 0 over 6s, reversing and repeating without end.
    		com.nineoldandroids.animation.ObjectAnimator ooa = (com.nineoldandroids.animation.ObjectAnimator) backlight.getTag();
    		if(ooa == null){
    		float falways[] = {0f,1.0f,0f};
    		ooa = com.nineoldandroids.animation.ObjectAnimator.ofFloat(backlight,"alpha", falways).setDuration(6000);
    		ooa.setRepeatMode(com.nineoldandroids.animation.ValueAnimator.REVERSE);
    		ooa.setRepeatCount(com.nineoldandroids.animation.ValueAnimator.INFINITE);
    		backlight.setTag(ooa);
    		}
    		ooa.start();
    	}
    }
    
    public final void setAllFubgResource(int resId)
    {
    	for(int i =0; i< getChildCount();i++)
    	{
    		FiveFuView ff = (FiveFuView) getChildAt(i);
    		ff.setFubg(resId);
    	}
    }
    
    public final void hideBacklight() {
    	for(int i =0; i< getChildCount();i++)
    	{
    		FiveFuView ff = (FiveFuView) getChildAt(i);
    		ImageView backlight = (ImageView) ff.findViewById(R.id.fy_fu_item_bcklight);
    		backlight.setVisibility(View.INVISIBLE);
    		
    		com.nineoldandroids.animation.ObjectAnimator ooa = (com.nineoldandroids.animation.ObjectAnimator) backlight.getTag();
    		if(ooa != null){
    		
    			// Cancelling keeps the animator in the tag, so the next showBacklight restarts the
    			// same one.
    			ooa.cancel();
    		}
    	}
    }
    
    public final void startFuPulse()
    {
    	for(int i =0; i< getChildCount();i++)
    	{
    		FiveFuView ff = (FiveFuView) getChildAt(i);
    		FuView fuview = (FuView) ff.findViewById(R.id.fy_fu_item_fuview);
    		
    		com.nineoldandroids.animation.ObjectAnimator fuviewAnim;
    		// The animator is stored in the tag only in the branch that starts it. A new one built
    		// when that branch is skipped is not kept.
    		fuviewAnim =(com.nineoldandroids.animation.ObjectAnimator) fuview.getTag();
    		if(fuviewAnim == null)
    		{
	    		// Alpha pulses 0.65, 1, 0.65 over 2000 ms, reversing and repeating without end.
	    		float resTime[] = {0.65f,1.0f,0.65f};
	    		fuviewAnim = com.nineoldandroids.animation.ObjectAnimator.ofFloat(fuview,"alpha",resTime).setDuration(2000);
	    		fuviewAnim.setRepeatMode(com.nineoldandroids.animation.ValueAnimator.REVERSE);
	    		fuviewAnim.setRepeatCount(com.nineoldandroids.animation.ValueAnimator.INFINITE);
    		}
    		// Skipping a running animator keeps repeated calls from restarting the pulse.
    		if(!fuviewAnim.isRunning())
    		{
    			fuviewAnim.start();
    			fuview.setTag(fuviewAnim);
    		}
    	}
    }
    
    public final void stopFuPulse()
    {
    	for(int i =0; i< getChildCount();i++)
    	{
    		FiveFuView ff = (FiveFuView) getChildAt(i);
    		FuView fuview = (FuView) ff.findViewById(R.id.fy_fu_item_fuview);
    		com.nineoldandroids.animation.ObjectAnimator fuviewAnim;
    		fuviewAnim =(com.nineoldandroids.animation.ObjectAnimator) fuview.getTag();
    		if(fuviewAnim != null)
    		{
    			// Cancel leaves alpha at its current value, so alpha is set back to fully opaque.
    			fuviewAnim.cancel();
    			fuview.setAlpha(1.0f);
    		}
    	}
    }
    
    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Children must carry MarginLayoutParams for attributes declared in XML.
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
       
    	int width = getMeasuredWidth();
   	    int height = getHeight();
   	    // An unchanged layout does nothing, so children keep their previous bounds and images; the
   	    // bitmaps are decoded again on every changed pass.
   	    if(changed == false)
   	    {
   	    	
   	    }else
   	    {
   	    	
   	    	// For a measured width of 700: 700 - 64 = 636, the slot width is 212, and the slot
   	    	// height is 212 / 5 * 8 = 336 because the integer division happens first.
   	    	width = width- 16*2 - 16*2;
   	    	int roundByWidth = (width )/3;
   	    	int roundyByHeigth = roundByWidth /5*8;
   	    	
         if(layoutType == 0)
         {
        	 
             for(int i=0;i < getChildCount();i++)
             {
            	 FiveFuView childView  = (FiveFuView)getChildAt(i);
            	
            	 Context ctx = getContext();
            	 Bitmap sourceBmp = decodeScaledBitmap(ctx.getResources(), fuDrawableIds[i], roundByWidth, roundyByHeigth);

            	 childView.setFuIMG(LingFuDataUtils.removeLightBackground(sourceBmp));
            	 // This overload only records the resource id in fuImageRes; the image shown stays
            	 // the processed bitmap set on the line above.
            	 childView.setFuIMG( fuDrawableIds[i]);
            	 
           
            	 if(i<3)
            	 {	childView.layout((roundByWidth *i +(i+1)*16 ),46,  (i+1)*16+roundByWidth*(i+1), 30+roundyByHeigth+16);
                        System.out.println(
                        		((roundByWidth *i +(i+1)*16 ))          +"---16---"+
                        ((i+1)*16+roundByWidth*(i+1))    +"---"+
                        (roundyByHeigth+16 ) );
            	 }
            	 else 
            	 {
					width = width +16;
					int dm = ( width - roundByWidth * 2)/2;
                    System.out.println(
                    		(dm + (i+1-3)*16+(i-3)*roundByWidth )+"---"+
                    		(32+roundyByHeigth) +"---"+
    					(dm + (i+1-3)*16+(i-3)*roundByWidth ) +"---"+
    					
    					(32+roundyByHeigth*2));
					// For the first second-row child at width 700, width becomes 652 and dm = (652
					// - 424) / 2 = 114, so the child spans 130 to 342 from top 398 to 734.
					childView.layout(dm +(i+1-3)*16+(i-3)*roundByWidth ,32+roundyByHeigth+30,
					dm + (i+1-3)*16+(i+1-3)*roundByWidth, 32+roundyByHeigth*2+30);
				}
                
             }
         }
         else
         {
        
        	 for(int i=0;i < getChildCount();i++)
             {
            	 FiveFuView childView  = (FiveFuView)getChildAt(i);
            	
            	 Context ctx = getContext();
            	 Bitmap sourceBmp = decodeScaledBitmap(ctx.getResources(), fuDrawableIds[i], roundByWidth, roundyByHeigth);

            	 childView.setFuIMG(LingFuDataUtils.removeLightBackground(sourceBmp));
            	 childView.setFuIMG( fuDrawableIds[i]);
            	 // Each child steps right by half a slot plus 8, so the children overlap: at width
            	 // 700, child 0 spans 16-228 and child 1 spans 130-342, all from top 214 to 550.
            	 childView.layout((roundByWidth/2 *i + 16 + 8*i), roundyByHeigth/2+46,  16+8*i+roundByWidth/2*(i)+roundByWidth, 46+roundyByHeigth+roundyByHeigth/2);
             }
         }
   	    }
    }

    
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
    	super.onWindowFocusChanged(hasFocus);
    }
    
    /**
     * 为每个符设置点击回调
     * @param callback {@link OnItemClickCallback}
     */
    public void setFiveFuLayoutCkickListener(OnItemClickCallback callback){
        // Only children present at this call get listeners, each with its own index.
        this.callback = callback;
        
        for(int i = 0; i < getChildCount(); i++){
            FiveFuView childView = (FiveFuView) getChildAt(i);
            childView.setOnClickListener(new ItemClickListener(this, i));
        }
        
    }

    /**
     * 为每个符设置{@link UserLabel}
     * @param userLabel {@link UserLabel}
     */
    public void setUserLabel(UserLabel userLabel) {
        for(int i = 0; i < getChildCount(); i++){
            FiveFuView childView = (FiveFuView) getChildAt(i);
            // Every child receives the same label.
            childView.setUserLabel(userLabel);
        }
    }

    /**
     * @param visible true:Visible false:Invisible
     */
    public void setVisibility(boolean visible){
        // false gives INVISIBLE, so the layout keeps its space.
        if(visible){
            setVisibility(View.VISIBLE);
        }else{
            setVisibility(View.INVISIBLE);
        }
    }
}
