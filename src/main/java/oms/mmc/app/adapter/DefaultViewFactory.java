/*
 * Empty ViewFactory: createView returns null and bindView ignores its arguments.
 */
package oms.mmc.app.adapter;

import android.view.LayoutInflater;
import android.view.View;

public class DefaultViewFactory<T> implements ViewFactory<T>
{

	@Override
	public View createView(LayoutInflater inflater) {
		return null;
	}

	@Override
	public void bindView(View view, int position, T data) 
	{	
		
	}
}
