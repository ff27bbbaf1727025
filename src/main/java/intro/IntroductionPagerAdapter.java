/*
 * Feeds the dialog's prebuilt page views to the pager. Pages are added and removed as the same
 * view objects rather than inflated. Each view serves as its own key object.
 */
package intro;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

public final class IntroductionPagerAdapter extends PagerAdapter {
	final IntroductionDialog dialog;

	public IntroductionPagerAdapter(IntroductionDialog paramIntroductionDialog) {
		this.dialog = paramIntroductionDialog;
	}

	@Override
	public final Object instantiateItem(ViewGroup paramViewGroup, int paramInt) {
		// The added view is returned as the key, which `isViewFromObject` matches by identity.
		paramViewGroup.addView((View) this.dialog.pageViews.get(paramInt));
		return dialog.pageViews.get(paramInt);
	}

	@Override
	public final void destroyItem(ViewGroup paramViewGroup, int paramInt, Object paramObject) {
		paramViewGroup.removeView((View) this.dialog.pageViews.get(paramInt));
	}

	@Override
	public final boolean isViewFromObject(View paramView, Object paramObject) {
		return paramView == paramObject;
	}

	@Override
	public final int getCount() {
		// The count comes from `pageImages`, while views come from `pageViews`. The two lengths
		// must agree, or `get` throws for the extra indexes.
		return dialog.pageImages.length;
	}
}
