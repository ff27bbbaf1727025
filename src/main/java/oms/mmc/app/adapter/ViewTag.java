/*
 * Tag object that ViewFactoryAdapter stores on a row, pointing at the view that bindView fills.
 */
package oms.mmc.app.adapter;

import android.view.View;

final class ViewTag
{
	 public View view;

	 ViewTag()
	 {
		 
	 }
}
