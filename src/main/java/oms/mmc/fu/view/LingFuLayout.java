/*
 * Lays out a row of fixed-size cards inside a horizontal scroll container and animates them
 * between statuses (half open, full open, scrolling, preview) in response to touch and calls.
 * Every size comes from design units multiplied by a scale of view width over 480. onLayout calls
 * setupView whenever the bounds change, and that writes the item geometry that layoutItem,
 * updateMinWidth, scrollToItem and the tap hit test all read, so those give zeros before the first
 * layout. onInterceptTouchEvent claims only mostly vertical drags. On release, onTouchEvent either
 * builds a page-step animation in SCROLL status or treats a tap on the centred card as a request
 * for preview. status, currentPosition and touchEnabled are shared with LingFuAnimator and the
 * listener objects, which are handed this layout or the controller; scrollNext, scrollPrevious and
 * a SCROLL-status swipe clear touchEnabled before starting their animations.
 */
package oms.mmc.fu.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.support.v4.view.MotionEventCompat;
import android.support.v4.view.ViewConfigurationCompat;
import android.support.v4.view.VelocityTrackerCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.ValueAnimator;
import com.nineoldandroids.view.ViewHelper;
import com.nineoldandroids.view.animation.AnimatorProxy;

import oms.mmc.util.DebugConfig;

import java.util.ArrayList;
import java.util.List;

public class LingFuLayout extends FrameLayout {

	/**
	 * Design-unit sizes, each multiplied by scale in setupView: the width and height of topImage,
	 * then the height of bottomBar. At a 720 px wide view the scale is 1.5, so topImage becomes
	 * 634 x 882 px and bottomBar 52 px high.
	 */
	private static final float[] baseSizeDp      = { 423, 588, 35 };
	/**
	 * Left and top margin of topImage. The scaled top value plus the header height is also the top
	 * margin of backgroundImage and bottomBar.
	 */
	private static final float[] topLeftMarginDp = { 28.5f, 28.5f };
	private static final float[] backgroundSizeDp = { 250, 490 };
	/**
	 * The first value becomes itemLeftMargin, the centred card's left edge. The second plus
	 * topInset becomes itemTopMargin.
	 */
	private static final float[] itemMarginDp     = { 87, 87 };
	/**
	 * Card width and height in design units; each child of itemContainer gets these scaled values.
	 */
	private static final int[]   itemSizeDp       = { 306, 475 };
	private static final float[] panelSizeDp      = { 410, 556 };
	/**
	 * Left and top margin of panelImage. The top value also anchors arrowImage and tipText
	 * vertically.
	 */
	private static final float[] panelMarginDp    = { 35, 44.5f };

	/**
	 * Created on the first tracked event and recycled and set to null by resetTouch, or on UP and
	 * CANCEL in onInterceptTouchEvent; it must be null-checked after those points.
	 */
	private VelocityTracker velocityTracker;

	public  Context context;
	/**
	 * Pixel distance a pointer must travel before either touch method treats the gesture as a
	 * drag.
	 */
	private int touchSlop;
	/**
	 * Set once a move passes the slop. It is the return value of onInterceptTouchEvent, and on
	 * release it decides between the swipe path and the tap path in onTouchEvent.
	 */
	private boolean isDragging;
	/**
	 * Set when onInterceptTouchEvent leaves a gesture to the children. Every later non-DOWN event
	 * of that gesture then returns false at once, until DOWN, UP or CANCEL clears the flag.
	 */
	private boolean slopExceeded;
	/**
	 * Reference point for movement deltas. A new pointer, a pointer switch or a claimed drag moves
	 * it, so it is not always the down point.
	 */
	private float   lastX; 
	private float   lastY; 
	private float   downX;
	private float   downY;
	/**
	 * Pointer id followed for deltas; -1 means no pointer is tracked.
	 */
	private int     activePointerId = -1;
	/**
	 * Header height in pixels, added to every top margin so the layout starts below the header.
	 */
	private int     topInset = 0;
	private int     minDragDistance;
	private int     maxFlingVelocity;
	private int     minFlingDistance ;

	/**
	 * Item geometry written by setupView and read by layoutItem, updateMinWidth and the tap hit
	 * test; all values stay 0 until the first changed layout.
	 */
	public int       itemLeftMargin = 0;
	int              itemSpacing = 0;
	int              itemWidth = 0;
	int              itemHeight = 0;
	int              itemTopMargin = 0;
	/**
	 * 当前状态
	 */
	public LingFuLayout.Status status = LingFuLayout.Status.INIT_HALF;
	/**
	 * View width divided by 480, applied to every design-unit size; it stays 1.0 until setupView
	 * runs.
	 */
	private float             scale = 1.0f;
	/**
	 * Index into itemContainer of the card treated as centred. getCurrentCentre reads the child at
	 * this index, and nothing here clamps it to the child count.
	 */
	private int               currentPosition = 0;
	public  View              headerView = null;
	public  ImageView         topImage = null;
	public  View              backgroundImage = null;
	public  NestHorizontalScrollView   scrollView = null;
	public  FrameLayout       itemContainer = null;  
	public  ImageView         panelImage = null;
	public  ImageView         arrowImage = null;
    public  View              maskView = null;
	public  View              bottomBar = null;   
	public  ImageView         nextButton = null; 
	public  TextView          hintText = null; 
	public  TextView          tipText = null; 
	public  ImageView         previewImage = null;
	public  ImageView         highlightImage = null;
	public  ImageView         shadowImage = null;
	public  ImageView         thumbImage = null;
	public  ShapeFlowView     flowView = null;
	public  View              previewView = null;
	public  View              footerView = null;
	public  LingFuAnimator    controller = null;
	public  boolean           touchEnabled = true;
	LingFuCallback            listener = null;
	public  LingFuAdapter<?>  adapter = null;
	/**
	 * Makes addExtraItem add the adapter's header view at most once for the life of this layout.
	 */
	private boolean           extraItemAdded = false;
	/**
	 * When true, taps on the centre card never open the preview, and setupView leaves
	 * previewView's layout params untouched.
	 */
	public  boolean           tapBlocked = false;
	public  boolean           animating = false;
	public  boolean           suspended = false;
	boolean                   pendingFlag = false;
	/** 数据重新读取后需要刷新 */
	public  boolean           refreshFlag = false;

	public LingFuLayout(Context context) {
		this(context, null);
	}

	@TargetApi(Build.VERSION_CODES.DONUT)
	public LingFuLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		
	    // A ViewGroup skips its own drawing by default; this turns drawing back on for this
	    // layout.
	    setWillNotDraw(false);
	    // The layout takes focus only when none of its descendants wants it.
	    setDescendantFocusability(FOCUS_AFTER_DESCENDANTS);
	    setFocusable(true);

	    this.context = context;
	    ViewConfiguration config = ViewConfiguration.get(context);
	    final float density = context.getResources().getDisplayMetrics().density;
		
	    // Uses the platform's paging slop, not the plain touch slop, so small jitters do not start
	    // a swipe.
	    touchSlop       = ViewConfigurationCompat.getScaledPagingTouchSlop(config);
	    // Converts dp to pixels with the screen density; at density 2 the drag distance is 800 px
	    // and the fling distance 50 px.
	    minDragDistance = (int)(400 * density);
	    maxFlingVelocity = config.getScaledMaximumFlingVelocity();
	    minFlingDistance = (int)(25 * density);
	    
	    // The controller is built with this layout. Several methods below reach the layout's
	    // fields through controller.layout.
	    controller = new LingFuAnimator(this);
	}

    /**
     * Stops the parent chain from intercepting the rest of the current gesture once this view has
     * claimed a drag.
     */
    private void requestNoIntercept() {
		ViewParent parent = getParent();
		if (parent != null) {
			parent.requestDisallowInterceptTouchEvent(true);
		}
    }
	
	/**
	 * Ends the drag state and releases the tracker; any code that runs after this must not touch
	 * velocityTracker without re-obtaining it.
	 */
	private void resetTouch() {
		isDragging = false;
		slopExceeded = false;
		if (velocityTracker != null) {
			velocityTracker.recycle();
			velocityTracker = null;
		}
	}

	/**
	 * Changes only the direct children of vg; deeper descendants keep their clickable state.
	 */
	static void setChildrenClickable(ViewGroup vg, boolean clickable) {
		for (int i = 0; i < vg.getChildCount(); i++) {
			vg.getChildAt(i).setClickable(clickable);
		}
	}
	
	/**
	 * Top-left gravity makes the margins act as absolute x and y offsets inside the FrameLayout.
	 * layoutItem then replaces the WRAP_CONTENT sizes.
	 */
	public static FrameLayout.LayoutParams createItemLayoutParams() {
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.WRAP_CONTENT, 
				FrameLayout.LayoutParams.WRAP_CONTENT);
		params.gravity = Gravity.TOP  | Gravity.LEFT;
		return params;
	}
	
	/**
	 * Gives a card the size and margins of the centred slot, so every card passed through it ends
	 * up stacked on the same spot.
	 */
	private FrameLayout.LayoutParams applyItemLayout(FrameLayout.LayoutParams lp) {
		lp.width = itemWidth;
		lp.height = itemHeight;
		lp.leftMargin = itemLeftMargin;
		lp.topMargin = itemTopMargin;
		return lp;
	}

	/**
	 * Requires the header, images, bottom bar, item container, texts, buttons and preview and
	 * footer views to be assigned already. Sizes that read getWidth or getHeight of a child, such
	 * as the arrow, buttons, hint and panel, use the size from the previous layout pass, not the
	 * params set here.
	 */
	private void setupView(Context context) {
		float viewWidth = getWidth();
		getHeight();
		scale = viewWidth / 480f;
		topInset = headerView.getHeight();
		
		FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams)topImage.getLayoutParams();
		int width  = (int)(scale * baseSizeDp[0]);
		int height = (int)(scale * baseSizeDp[1]);
		int leftMargin = (int)(topLeftMarginDp[0] * scale);
		// Example: scale 1.5 and a 100 px header give (int)42.75 + 100 = 142.
		int topMargin = (int)(topLeftMarginDp[1] * scale) + topInset;
		lp.width = width;
		lp.height = height;
		lp.leftMargin = leftMargin;
		lp.topMargin = topMargin;
		topImage.setLayoutParams(lp);
		
		lp = (FrameLayout.LayoutParams)backgroundImage.getLayoutParams();
		lp.topMargin = topMargin;
		width = (int)(backgroundSizeDp[0] * scale);
		height = (int)(backgroundSizeDp[1] * scale);
		lp.width = width;
		lp.height = height;
		backgroundImage.setLayoutParams(lp);
		
		lp = (FrameLayout.LayoutParams)bottomBar.getLayoutParams();
		lp.topMargin = topMargin;
		lp.width = (int)viewWidth;
		lp.height = (int)(baseSizeDp[2] * scale);
		bottomBar.setLayoutParams(lp);
		
		// At scale 1.5: itemWidth 459, itemHeight 712, itemLeftMargin 130 and itemSpacing 32,
		// which is a quarter of the margin, truncated.
		itemWidth = (int)(scale * itemSizeDp[0]);
		itemHeight = (int)(scale * itemSizeDp[1]);
		itemLeftMargin = (int)(scale * itemMarginDp[0]);
		itemSpacing = (int)(itemLeftMargin * 0.25f);

		itemTopMargin = (int)(scale * itemMarginDp[1]) + topInset;

		// Has to follow the item size updates, because the minimum width is built from itemWidth,
		// itemSpacing and itemLeftMargin.
		updateMinWidth();
		
		// Every existing card is moved back onto the centred slot; spreading them into a row is
		// left to the animations.
		for (int i = 0; i < itemContainer.getChildCount(); i++) {
			View child = itemContainer.getChildAt(i);
			lp = (FrameLayout.LayoutParams)child.getLayoutParams();
			
			applyItemLayout(lp);
			child.setLayoutParams(lp);
		}

		lp = (FrameLayout.LayoutParams)arrowImage.getLayoutParams();
		lp.width = (int)(scale * panelSizeDp[0]);
		lp.leftMargin = (int)(scale * panelMarginDp[0]);
		// Puts the arrow's bottom about 20 px below the panel top, using the arrow height measured
		// in the previous pass.
		lp.topMargin = (int)((scale * panelMarginDp[1] - arrowImage.getHeight()) + 20) 
					+ topInset;
		arrowImage.setLayoutParams(lp);
		View arrow = arrowImage;
		// Pivots the arrow at its bottom-right corner. On older platforms nineoldandroids needs
		// the AnimatorProxy wrapper because View itself has no pivot setters there.
		float pivotX = arrowImage.getWidth();
		if (AnimatorProxy.NEEDS_PROXY) {
			AnimatorProxy.wrap(arrow).setPivotX(pivotX);
		} else {
			arrow.setPivotX(pivotX);
		}
		arrow = arrowImage;
		float pivotY = arrowImage.getHeight();
		if (AnimatorProxy.NEEDS_PROXY) {
			AnimatorProxy.wrap(arrow).setPivotY(pivotY);
		} else {
			arrow.setPivotY(pivotY);
		}
		
		lp = (FrameLayout.LayoutParams)panelImage.getLayoutParams();
		lp.width = (int)(scale * panelSizeDp[0]);
		lp.height = (int)(scale * panelSizeDp[1]);
		lp.leftMargin = (int)(scale * panelMarginDp[0]);
		lp.topMargin = (int)(scale * panelMarginDp[1]) + topInset;
		panelImage.setLayoutParams(lp);

		// The highlight frame is 10% larger than a card, centred across the view width, and raised
		// by 5% of the card height. Example: a 459 px card and a 720 px view give a 504 px frame
		// at left 108; itemTopMargin 230 and a 712 px card give a top of 194.
		int highlightW = (int)(itemWidth * 1.1f);
		int highlightH = (int)(itemHeight * 1.1f);
		int highlightL = (int)((viewWidth - highlightW) / 2.0f);
		int highlightT = (int)(itemTopMargin - itemHeight * 0.05f);
		lp = (FrameLayout.LayoutParams)nextButton.getLayoutParams(); 

		// Centres the button on the highlight frame and places its bottom 10 px above the frame's
		// bottom edge.
		lp.leftMargin = highlightL + highlightW / 2 - nextButton.getWidth() / 2;
		lp.topMargin = highlightT + highlightH - nextButton.getHeight() - 10;
		nextButton.setLayoutParams(lp);
		
		lp = (FrameLayout.LayoutParams)hintText.getLayoutParams(); 	
		lp.leftMargin = highlightL + highlightW / 2 - hintText.getWidth() / 2;
		lp.topMargin = highlightT + highlightH - hintText.getHeight() - 10;
		hintText.setLayoutParams(lp);
		
		lp = (FrameLayout.LayoutParams)tipText.getLayoutParams(); 	
		lp.width = highlightW;
		lp.leftMargin = highlightL;
		// The integer division comes first: a panel 834 px high gives 83 * 7 = 581 px below the
		// panel's top margin.
		lp.topMargin = (int)(panelMarginDp[1] * scale) + panelImage.getHeight() / 10 * 7 
					+ topInset ;
		tipText.setLayoutParams(lp);

		lp = (FrameLayout.LayoutParams)highlightImage.getLayoutParams(); 
		
		lp.width = highlightW;
		lp.height = highlightH;
		lp.leftMargin = highlightL;
		lp.topMargin = highlightT;
		highlightImage.setLayoutParams(lp);

		lp = (FrameLayout.LayoutParams)shadowImage.getLayoutParams(); 
		
		lp.width = highlightW;
		lp.height = highlightH;
		lp.leftMargin = highlightL;
		lp.topMargin = highlightT;
		shadowImage.setLayoutParams(lp);
		
		lp = (FrameLayout.LayoutParams)thumbImage.getLayoutParams(); 
		lp.width = highlightW;
		lp.height = highlightH;
		lp.leftMargin = highlightL;
		lp.topMargin = highlightT;
		thumbImage.setLayoutParams(lp);

		// With taps blocked, the preview view keeps whatever params it already had.
		if (!tapBlocked) {
			lp = (FrameLayout.LayoutParams)previewView.getLayoutParams(); 
			applyItemLayout(lp);
			previewView.setLayoutParams(lp);
		}

		lp = (FrameLayout.LayoutParams)footerView.getLayoutParams(); 
		lp.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
		footerView.setLayoutParams(lp);
		// Only the footer's direct children lose clickability.
		setChildrenClickable((ViewGroup)footerView, false);
	}

	/**
	 * Static accessors give code in other classes access to this layout's views and state through
	 * an instance argument.
	 */
	public static ImageView highlightImageOf(LingFuLayout v) { 
		return v.highlightImage; 
	}

	public static ImageView panelImageOf(LingFuLayout v) { 
		return v.panelImage; 
	}

	public static ImageView previewImageOf(LingFuLayout v) { 
		return v.previewImage; 
	}

	public static ImageView thumbImageOf(LingFuLayout v) { 
		return v.thumbImage; 
	}

	public static ImageView arrowImageOf(LingFuLayout v) { 
		return v.arrowImage; 
	}

	public static View centreOf(LingFuLayout v) { 
		return v.getCurrentCentre(); 
	}

	public static LingFuAdapter adapterOf(LingFuLayout v) { 
		return v.adapter; 
	}
	
	public static void disableTouch(LingFuLayout v) { 
		v.touchEnabled = false; 
	}

	static void enableTouch(LingFuLayout v) {
		v.touchEnabled = true;
	}
	
	public static LingFuAnimator controllerOf(LingFuLayout v) {
		return v.controller;
	}

	/**
	 * Decodes the resource anew on every call; BitmapFactory returns null if the resource cannot
	 * be decoded.
	 */
	public final Bitmap decodeBitmap(int resourceId) {
		return BitmapFactory.decodeResource(getResources(), resourceId);
	}

	/**
	 * Stores the index only; it neither scrolls nor rebinds a card.
	 */
	final void setCurrentPostion(int position) {
		this.currentPosition = position;
	}

	/**
	 * Walks the children from the last down to index 1. For each it builds a scale-down followed
	 * by a 250 ms margin animation from the card's current left margin to its row slot. When the
	 * walk reaches index 0 it appends the adapter's extra item. count is read before that append,
	 * so the new item is never animated here.
	 */
	final void setScrollStatus(Animator.AnimatorListener endListener) {
		updateMinWidth();
        
		int count = itemContainer.getChildCount();
		AnimatorSet animatorSet = new AnimatorSet();
		List<Animator> animators = null;
		
		for (int i = count; i > 0; ) {
			if (--i > 0) {
				LingFuAnimator controller = this.controller;
				View child = itemContainer.getChildAt(i);
				AnimatorSet subSet = new AnimatorSet();
				AnimatorSet leave = LingFuAnimator.createScaleDown(child);
				int leftMargin = ((FrameLayout.LayoutParams) child.getLayoutParams()).leftMargin;
				// Same slot formula as layoutItem. Example: i = 1, itemWidth 459, itemSpacing 32
				// and a current margin of 130 give (459 + 5 * 32) * 1.1 - 13 = 667.
				int targetLeft = (int) ((controller.layout.itemWidth * i + (i + 4) * controller.layout.itemSpacing) * 1.1f
						- leftMargin * 0.1f);
				// Runs an int from 1 to 10000; the updater receives the start and target margins
				// and the child's index and count.
				ValueAnimator shift = ValueAnimator.ofInt(new int[]{1, 10000});
				shift.addUpdateListener(new ViewMarginUpdater(controller, child, leftMargin, targetLeft, i, count));
				shift.setDuration(250L);
				subSet.playSequentially(leave, shift);

				// Only the highest-index card's sequence, the first one built, gets the refresh
				// listener.
				if (i == count - 1) {
					subSet.addListener(new LayoutRefreshListener(this));
				}
				if (animators == null) {
					animators = new ArrayList<Animator>();
				}
				animators.add(subSet);
			}
			else if (i == 0) {
				// The first position is reached: append the adapter's extra item
				addExtraItem();
			}
		}

		// With fewer than two children nothing is animated. In that case the position is reported,
		// the centre card is bound and touch is re-enabled right away, and endListener still
		// receives onAnimationEnd with the set that was never started, so callers always get the
		// end callback.
		if (animators != null) {
			animatorSet.addListener(new StartAnimListener(this));
			animatorSet.addListener(endListener);
			animatorSet.playTogether(animators);
			animatorSet.start();
		}
		else {
			notifyPosition(getCurrentPostion());
			listener.setAnimating(true);
			adapter.bindItem(getCurrentPostion(), getCurrentCentre(), bottomBar, 0, true);
			touchEnabled = true;
			endListener.onAnimationEnd(animatorSet);
		}
	}

	final void setStatus(LingFuLayout.Status status) {
		this.status = status;
	}

	public final void showNextButton() {
		nextButton.setVisibility(View.VISIBLE);
		// Each call installs a new click listener that replaces the previous one.
		nextButton.setOnClickListener(new ResetClickListener(this));
	}
	
	/**
	 * The two arguments act independently: one shows or hides the mask, the other the bottom bar.
	 * The mask's clickable flag follows hideMask.
	 */
	public final void setMaskState(boolean hideMask, boolean hideBottomBar) {
		maskView.setVisibility(hideMask ? INVISIBLE : VISIBLE);
		bottomBar.setVisibility(!hideBottomBar ? VISIBLE : INVISIBLE);
		maskView.setClickable(hideMask);
	}

	public final void hideNextButton() {
		nextButton.setVisibility(View.INVISIBLE);
	}
	
	/**
	 * Requires setOnLingFuListener to have been called first; a null listener throws a
	 * NullPointerException here.
	 */
	public final void notifyPosition(int position) {
		listener.setCurrentIndex(position);
	}

	public final void showHintText() {
		hintText.setVisibility(View.VISIBLE);
	}

	public final void hideHintText() {
		hintText.setVisibility(View.INVISIBLE);
	}

	/**
	 * Appends the adapter's header view at the slot after the existing cards. Example: with 3
	 * children it lands in slot 3. Its right margin equal to itemLeftMargin leaves room after it
	 * in the scroll range, and the container's minimum width grows to fit it.
	 */
	final void addExtraItem() {
		if (!extraItemAdded) {
			extraItemAdded = true;
			
			View child = adapter.getHeaderView();
			int position = itemContainer.getChildCount();
			getContext();
            
			FrameLayout.LayoutParams params = layoutItem(position, createItemLayoutParams());
			params.rightMargin = itemLeftMargin;
			itemContainer.addView(child, params);
			updateMinWidth();
		}
	}

	/**
	 * Does nothing while touch is disabled. In PREVIEW it hands over to the controller. Otherwise,
	 * in INIT_FULL or SCROLL, it rewinds to the first card and restacks every card from index 1
	 * onto the centred slot, then slides the panel in and hides the tip. The end listener receives
	 * this layout.
	 */
	public final void scrollNext() {
		if (touchEnabled) {
			if (status == LingFuLayout.Status.PREVIEW) {
				controller.playScrollIn();
			}
			else {
				touchEnabled = false;
				
				LingFuAnimator controller = this.controller;
				int current = controller.layout.getCurrentPostion();
				int last = controller.layout.itemContainer.getChildCount() - 1;
				AnimatorSet animatorSet = new AnimatorSet();
				List<Animator> animators = new ArrayList<Animator>();
				if (controller.layout.status == LingFuLayout.Status.INIT_FULL
						|| controller.layout.status == LingFuLayout.Status.SCROLL) {
					// Away from position 0, the centre card scales down unless it is the last one.
					// A 700 ms rewind then runs alongside the scale-up of card 0, and removal of
					// the last card is left to that scale-up's listener. At position 0 the last
					// card is removed at once.
					if (current != 0) {
						if (current != last) {
							animators.add(LingFuAnimator.createScaleDown(controller.layout.getCurrentCentre()));
						}
						ValueAnimator rewind = ValueAnimator.ofInt(new int[]{1, 10000});
						rewind.setDuration(700L);
						rewind.addUpdateListener(new HorizontalScrollUpdater(controller));
						rewind.addListener(new ResetPositionListener(controller));
						animators.add(rewind);
						Animator enter = LingFuAnimator.createScaleUp(controller.layout.itemContainer.getChildAt(0));
						enter.addListener(new RemoveViewListener(controller, last));
						animators.add(enter);
					} else {
						controller.layout.itemContainer.removeViewAt(last);
					}
					// Read after any immediate removal, so in the position-0 case the removed card
					// is not animated. In the other case the last card is still counted, because
					// its removal is deferred.
					int count = controller.layout.itemContainer.getChildCount();
					for (int i = 1; i < count; i++) {
						View child = controller.layout.itemContainer.getChildAt(i);
						int leftMargin = ((FrameLayout.LayoutParams) child.getLayoutParams()).leftMargin;
						int targetLeft = controller.layout.itemLeftMargin;
						ValueAnimator shift = ValueAnimator.ofInt(new int[]{1, 10000});
						shift.addUpdateListener(new LingFuMarginUpdater(controller, child, leftMargin, targetLeft, i, count));
						shift.setDuration(250L);
						animators.add(shift);
						animators.add(LingFuAnimator.createScaleUp(child));
					}
				}
				ObjectAnimator panelIn;
				if (controller.layout.status == LingFuLayout.Status.INIT_FULL
						|| controller.layout.status == LingFuLayout.Status.SCROLL) {
					// The keyframes are fromY, 0, 0, so the panel rises during the first 500 ms
					// and holds for the last 500 ms. From INIT_FULL or SCROLL it starts 95% of its
					// height lower; from any other status it starts 50% lower.
					float fromY = controller.layout.panelImage.getHeight() * 0.95f;
					panelIn = ObjectAnimator.ofFloat(controller.layout.panelImage, "translationY",
							new float[]{fromY, 0.0f, 0.0f}).setDuration(1000L);
				} else {
					float fromY = controller.layout.panelImage.getHeight() * 0.5f;
					panelIn = ObjectAnimator.ofFloat(controller.layout.panelImage, "translationY",
							new float[]{fromY, 0.0f, 0.0f}).setDuration(1000L);
				}
				animators.add(panelIn);
				controller.layout.setTeShuFuTipStatus(false);
				animatorSet.playTogether(animators);
				animatorSet.addListener(new ToggleEndListener(this));
				animatorSet.start();
			}
		}
	}
	
	/**
	 * Outside INIT_HALF it scales the centre card down and then runs a collapse toward the last
	 * index. The set's setDuration applies 1000 ms to each child animation, so the two steps in
	 * sequence take about 2000 ms, not 700.
	 */
	public final void scrollPrevious() {
		touchEnabled = false;
		
		LingFuAnimator controller = this.controller;
		AnimatorSet animatorSet = null;
		if (controller.layout.status != LingFuLayout.Status.INIT_HALF) {
			int last = controller.layout.itemContainer.getChildCount() - 1;
			ValueAnimator collapse = ValueAnimator.ofInt(new int[]{1, 10000});
			collapse.setDuration(700L);
			collapse.addUpdateListener(new ScrollPositionUpdater(controller, last));
			collapse.addListener(new SetPositionListener(controller, last));
			animatorSet = new AnimatorSet();
			animatorSet.playSequentially(LingFuAnimator.createScaleDown(controller.layout.getCurrentCentre()), collapse);
			animatorSet.setDuration(1000L);
		}
		
		if (animatorSet != null) {
			animatorSet.start();
		}
	}

	public LingFuAdapter<?> getAdapter() {
		return adapter;
	}
	
	/**
	 * ViewGroup.getChildAt returns null when currentPosition is outside the child range.
	 */
	public View getCurrentCentre() {
		return itemContainer.getChildAt(getCurrentPostion());
	}

	public int getCurrentPostion() {
		return currentPosition;
	}
	
	/**
	 * Slot position for a card: (itemWidth + itemSpacing) * position plus 4 spacings, stretched by
	 * 1.1 and pulled left by a tenth of the current margin, or of itemLeftMargin when the margin
	 * is 0. Example: position 2, fresh params, 459/32/130 gives (918 + 192) * 1.1 - 13 = 1208.
	 */
	public final FrameLayout.LayoutParams layoutItem(int position, FrameLayout.LayoutParams params) {
		int left = itemWidth * position + (position + 4) * itemSpacing;
		
		left = (int)(left * 1.1f - (params.leftMargin == 0 ? itemLeftMargin : params.leftMargin) * 0.1f);
		
		params.width = itemWidth;
		params.height = itemHeight;
		params.leftMargin = left;
		params.topMargin = itemTopMargin;
		return params;
	}

	/**
	 * Three margins and one card, plus one spacing and one card per child. With 3 children at
	 * 459/32/130 that is 390 + 459 + 3 * 491 = 2322. setupView, setScrollStatus and addExtraItem
	 * call it again because the child count or item sizes change.
	 */
	public final void updateMinWidth() {
		int minWidth = itemLeftMargin * 3 + itemWidth;
		for (int i = 0; i < itemContainer.getChildCount(); i++) {
			minWidth += itemSpacing + itemWidth;
		}
		itemContainer.setMinimumWidth(minWidth);
	}
	
	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		// Geometry is recomputed only when the bounds change; a new header height with the same
		// bounds does not move anything.
		if (changed) {
			setupView(getContext());
		}
	}
	
	@Override
	@TargetApi(Build.VERSION_CODES.DONUT)
	public boolean onTouchEvent(MotionEvent ev) {
		boolean result = true;
		
		if (!touchEnabled) {
			// While touch is disabled the event gets FrameLayout's default handling, and none of
			// the tracking below runs.
			result = super.onTouchEvent(ev);
		}
		else if (ev.getAction() == MotionEvent.ACTION_DOWN && ev.getEdgeFlags() != 0) {
			result = false;
		}
		else {
			if (velocityTracker == null) {
				velocityTracker = VelocityTracker.obtain();
			}
			velocityTracker.addMovement(ev);

			final int action = ev.getAction();
			switch (action & MotionEvent.ACTION_MASK) {
			case MotionEvent.ACTION_DOWN:
				lastX = downX = ev.getX();
				lastY = downY = ev.getY();
				activePointerId = MotionEventCompat.getPointerId(ev, 0);
				break;

			// A second finger becomes the active pointer, and the deltas restart from its
			// position.
			case MotionEvent.ACTION_POINTER_DOWN: {
				final int index = MotionEventCompat.getActionIndex(ev);
				final float x = MotionEventCompat.getX(ev, index);
				final float y = MotionEventCompat.getY(ev, index);
				lastX = x;
				lastY = y;
				activePointerId = MotionEventCompat.getPointerId(ev, index);
				break;
			}

			case MotionEvent.ACTION_MOVE:
				if (!isDragging) {
					final int pointerIndex = MotionEventCompat.findPointerIndex(ev, activePointerId);
					final float x = MotionEventCompat.getX(ev, pointerIndex);
					final float diffX = Math.abs(x - lastX);
					final float y = MotionEventCompat.getY(ev, pointerIndex);
					final float diffY = Math.abs(y - lastY);

					if (DebugConfig.DEBUG) {
						new StringBuilder("Moved x to ")
						.append(x).append(",").append(y)
						.append(" diff=")
						.append(diffX).append(",").append(diffY)
						.append(",touchSlop:").append(touchSlop);
					}
					// Here a drag needs horizontal travel beyond the slop that exceeds the
					// vertical travel, while onInterceptTouchEvent claims mainly vertical drags.
					if (diffX > touchSlop && diffX > diffY) {
						isDragging = true;

						requestNoIntercept();
	
						lastY = y - downY > 0 ? downY + touchSlop : downY - touchSlop;
						
						ViewParent parent = getParent();
						if (parent != null) {
							parent.requestDisallowInterceptTouchEvent(true);
						}

					}
				}

				// Only lastY follows the finger during a drag. lastX stays at its reference, so on
				// release diffX is the whole horizontal travel since that point.
				if (isDragging) {
					final int activePointerIndex = MotionEventCompat.findPointerIndex(ev, activePointerId);
			        lastY = MotionEventCompat.getY(ev, activePointerIndex);
				}
				break;

			case MotionEvent.ACTION_UP:
				if (isDragging) {
					final VelocityTracker velocityTracker = this.velocityTracker;
					velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
					VelocityTrackerCompat.getXVelocity(velocityTracker, activePointerId);
					
					activePointerId = -1;
					resetTouch();
					getContext();
					// Positive when the finger ended to the right of the reference point.
					float diffX = ev.getX() - lastX;
					ev.getY();
					// A released drag changes cards only in SCROLL status; in any other status it
					// is dropped.
					if (status == LingFuLayout.Status.SCROLL) {
						touchEnabled = false;
						LingFuAnimator controller = this.controller;
						View currentCentre = getCurrentCentre();
						int offset = (int)diffX;
						AnimatorSet animatorSet;
						if (controller.layout.status == LingFuLayout.Status.INIT_HALF) {
							animatorSet = null;
						} else {
							int last = controller.layout.itemContainer.getChildCount() - 1;
							int current = controller.layout.getCurrentPostion();
							new StringBuilder("[scroll to next] current= ").append(current)
									.append(", last= ").append(last);
							animatorSet = new AnimatorSet();
							List<Animator> animators = new ArrayList<Animator>();
							if (current != last) {
								animators.add(LingFuAnimator.createScaleDown(currentCentre));
							}
							// The step runs except for a right swipe on the first card or a left
							// swipe on the last, so the row never steps past either end; an offset
							// of 0 still steps.
							if ((current != 0 || offset <= 0) && (current != last || offset >= 0)) {
								ValueAnimator step = ValueAnimator.ofInt(new int[]{1, 10000});
								step.setDuration(700L);
								step.addUpdateListener(new LingFuScrollUpdater(controller, offset));
								step.addListener(new LingFuPageListener(controller, offset));
								animators.add(step);
							}
							boolean moveOn;
							// moveOn is true when the current card is at least two before the
							// last, or when the swipe goes right from either of the last two
							// cards. Example with 5 cards: current 2 gives true; current 3 with
							// offset -50 gives false; current 3 with offset 50 gives true.
							if (current + 1 >= last && (current != last || offset <= 0)
									&& (current + 1 != last || offset <= 0)) {
								moveOn = false;
							} else {
								moveOn = true;
							}
							boolean atEdge = current == 0 && offset > 0 || current == last && offset < 0;
							if (moveOn) {
								// A right swipe scales up the previous card and a left swipe or
								// zero offset the next one. On the first card with a right swipe
								// the same card is scaled up again.
								int target = atEdge ? current : (offset > 0 ? -1 : 1) + current;
								animators.add(LingFuAnimator.createScaleUp(controller.layout.itemContainer.getChildAt(target)));
							}
							animatorSet.playTogether(animators);
							animatorSet.addListener(new ConditionalPositionListener(controller, moveOn));
						}
						if (animatorSet != null) {
							animatorSet.start();
						} else {
							// When no set is built, touch is re-enabled so the layout does not
							// stay locked.
							touchEnabled = true;
						}
					}
				} 
				else {
					if (!tapBlocked) {
						// The hit area is the fixed centred slot in this view's coordinates, and
						// points on its border do not count.
						int left = itemLeftMargin;
						int right = left + itemWidth;
						int top = itemTopMargin;
						int bottom = top + itemHeight;
						int x = (int)ev.getX(), y = (int)ev.getY();

						new StringBuilder("singletap x=").append(x).append(", y=").append(y);
						if (x < right && x > left && y > top && y < bottom) { 
							// A tap on the last card is ignored.
							boolean isLast = getCurrentPostion() == itemContainer.getChildCount() - 1;
							if (!isLast) {
								if (status == LingFuLayout.Status.SCROLL) {
									LingFuAnimator controller = this.controller;
									controller.layout.adapter.bindItem(controller.layout.getCurrentPostion(),
											controller.layout.previewView, controller.layout.bottomBar, 0, true);
									controller.layout.setStatus(LingFuLayout.Status.PREVIEW);
									ViewHelper.setAlpha(controller.layout.previewView, 1.0f);
									ViewHelper.setAlpha(controller.layout.getCurrentCentre(), 0.0f);
									controller.layout.adapter.bindItem(controller.layout.getCurrentPostion(),
											controller.layout.previewView, controller.layout.bottomBar, 0, true);
									// Moves the preview so its centre meets the view's centre
									// while it scales about its own centre. Example: view height
									// 1280, card 712 and top margin 230 give an offsetY of -54, a
									// 54 px move down. stretchX for a 720 px view and a 459 px
									// card is 720 / 436.05, about 1.65.
									float offsetY = controller.layout.itemTopMargin
											- (controller.layout.getHeight() - controller.layout.itemHeight) / 2.0f;
									float stretchX = controller.layout.getWidth() / (controller.layout.itemWidth * 0.95f);
									float stretchY = controller.layout.getHeight() / (controller.layout.itemHeight * 0.95f);
									ObjectAnimator moveUp = ObjectAnimator.ofFloat(controller.layout.previewView,
											"translationY", new float[]{0.0f, -offsetY, -offsetY}).setDuration(250L);
									ObjectAnimator scaleUpX = ObjectAnimator.ofFloat(controller.layout.previewView,
											"scaleX", new float[]{1.0f, stretchX, stretchX}).setDuration(250L);
									ObjectAnimator scaleUpY = ObjectAnimator.ofFloat(controller.layout.previewView,
											"scaleY", new float[]{1.0f, stretchY, stretchY}).setDuration(250L);
									AnimatorSet animatorSet = new AnimatorSet();
									animatorSet.playTogether(moveUp, scaleUpX, scaleUpY);
									animatorSet.addListener(new RevealAnimatorListener(controller));
									animatorSet.start();
								}
								else if (status == LingFuLayout.Status.PREVIEW) {
									controller.playScrollIn();
								}
							}
						}
					}
				}
				break;

			case MotionEvent.ACTION_POINTER_UP: {
				final int index = MotionEventCompat.getActionIndex(ev);
				final int pointerId = MotionEventCompat.getPointerId(ev, index);
				if (pointerId == activePointerId) {
					// The pointer that takes over is whichever of the first two is not lifting;
					// the tracker is cleared so earlier samples do not mix in.
					final int newPointerIndex = index == 0 ? 1 : 0;
			        lastY = MotionEventCompat.getY(ev, newPointerIndex);
					activePointerId = MotionEventCompat.getPointerId(ev, newPointerIndex);
					if (velocityTracker != null) {
						velocityTracker.clear();
					}
				}
		        lastX = MotionEventCompat.getX(ev, MotionEventCompat.findPointerIndex(ev, activePointerId));
		        lastY = MotionEventCompat.getY(ev, MotionEventCompat.findPointerIndex(ev, activePointerId));
				break;
			}

			case MotionEvent.ACTION_CANCEL:

				// A cancelled tap leaves the tracker in place; only a drag is reset.
				if (isDragging) {
					activePointerId = -1;
					resetTouch();
				}
				break;
			}
		}
		return result;
	}
	
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		boolean intercept = true;
		// While touch is disabled every event goes to the children.
		if (!touchEnabled) {
			intercept = false;
		}
		else {
			final int action = ev.getAction() & MotionEvent.ACTION_MASK;
			// UP and CANCEL reset all tracking and never intercept; all other actions go through
			// the checks below.
			if (action != MotionEvent.ACTION_CANCEL && action != MotionEvent.ACTION_UP) {
				if (action != MotionEvent.ACTION_DOWN) {
					if (isDragging && DebugConfig.DEBUG) {
						return true;
					}
					if (slopExceeded) {
						return false;
					}
				}
				track: {
					switch (action) {
					case MotionEvent.ACTION_DOWN:
						break;

					case MotionEvent.ACTION_MOVE: {
						final int pointerId = activePointerId;
						if (pointerId != -1) {
							final int pointerIndex = MotionEventCompat.findPointerIndex(ev, pointerId);
							final float x = MotionEventCompat.getX(ev, pointerIndex);
							final float dx = x - lastX;
							final float diffX = Math.abs(dx);
							final float y = MotionEventCompat.getY(ev, pointerIndex);
							final float dy = y - lastY;
							final float diffY = Math.abs(y - downY);
							if (DebugConfig.DEBUG) {
								new StringBuilder("Moved x to ").append(x).append(",").append(y)
										.append(" diff=").append(diffX).append(",").append(diffY);
							}
							// A small horizontal movement is left to the children
							if (dx != 0.0f && !(dx > 6.0f || dx < -6.0f)) {
								lastX = x;
								lastY = y;
								slopExceeded = true;
								return false;
							}
							// Vertical travel is measured from the down point and must exceed the
							// slop and be more than twice the horizontal step. Example with a 16
							// px slop: 40 px down and 15 px across claims the gesture.
							if (diffY > touchSlop && 0.5f * diffY > diffX) {
								isDragging = true;
								requestNoIntercept();
								lastX = x;
								lastY = dy > 0.0f ? downY + touchSlop : downY - touchSlop;
							} else if (diffX > touchSlop) {
								// A horizontal move past the slop hands the whole gesture to the
								// children, for example the scroll view.
								slopExceeded = true;
							}
							if (isDragging) {
								lastY = y;
							}
							// a tracked move keeps the down position of the gesture
							break track;
						}
						break track;
					}

					default:
						break track;
					}
					// Reached on DOWN only, so downX and downY record the down point and the
					// pointer id resets to the first pointer.
					lastX = downX = ev.getX();
					lastY = downY = ev.getY();
					activePointerId = MotionEventCompat.getPointerId(ev, 0);
					slopExceeded = false;
				}
				if (velocityTracker == null) {
					velocityTracker = VelocityTracker.obtain();
				}
				velocityTracker.addMovement(ev);
				// Returns true only once a vertical drag has been claimed, after which this view's
				// onTouchEvent receives the events.
				intercept = isDragging;
			}
			else {
				isDragging = false;
				slopExceeded = false;
				activePointerId = -1;
				if (velocityTracker != null) {
					velocityTracker.recycle();
					velocityTracker = null;
				}
				intercept = false;
			}
		}
		return intercept;
	}

	/** 按当前的符重新绑定中间一项和操作区 */
	public final void refreshStatus() {
		// Without an adapter or with an empty one, nothing is rebound.
		if (adapter != null && adapter.getCount() > 0) {
			adapter.bindItem(getCurrentPostion(), getCurrentCentre(), bottomBar, 0, true);
		}
	}

	/** 把当前位置交给监听者，由它更新选中的符、遮罩和提示 */
	public final void updateOperationState() {
		notifyPosition(getCurrentPostion());
	}

	/** 滚到第 position 项：每项比前一项靠右 1.1 × (itemWidth + itemSpacing) */
	public final void scrollToItem(int position) {
		// Example: slot 2 at 459/32 scrolls to 1080, which matches, up to rounding, the spacing
		// layoutItem puts between neighbouring slots.
		scrollView.scrollTo((int) (1.1f * (itemWidth + itemSpacing) * position), 0);
	}

	/**
	 * Must be set before notifyPosition, notifyListener or the no-animation path of
	 * setScrollStatus runs, because each of them calls the listener without a null check.
	 */
	public void setOnLingFuListener(LingFuCallback l) {
		listener = l;
	}

	/**
	 * Only stores the adapter; no card is added or rebound until another method uses it.
	 */
	public void setAdapter(LingFuAdapter<?> adapter) {
		this.adapter = adapter;
	}


	public void setTeShuFuTipText(String text) {
		tipText.setText(text);
	}

	public void setTeShuFuTipStatus(boolean isVisibility){
		if (isVisibility) {
			tipText.setVisibility(VISIBLE);
		}else {
			// GONE rather than INVISIBLE, so the hidden tip takes no space in layout.
			tipText.setVisibility(GONE);
		}
	}
	public String getTeShuFuTipText(){
		return tipText.getText().toString();
	}

	/**
	 * Calls onShowStart on the listener, which must already be set.
	 */
	public final void notifyListener() {
		LingFuCallback listener = this.listener;
		getCurrentPostion();
		listener.onShowStart();
	}

	/** 灵符区的状态：初始半开/全开、滚动中、预览 */
	public enum Status {
		INIT_HALF, INIT_FULL, SCROLL, PREVIEW
	}
}
