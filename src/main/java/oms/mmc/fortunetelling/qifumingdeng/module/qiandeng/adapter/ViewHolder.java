/*
 * Inflates one row layout and wraps it in chained setters that change child views by id. The
 * constructor inflates into rootView without attaching it to the parent and tags rootView with the
 * holder, so code holding the view can get the holder back. findView caches each lookup in views,
 * so the setters search the layout for a given child once per holder. setClick tags the clicked
 * view with position, so one shared listener can tell which row was clicked.
 */
package oms.mmc.fortunetelling.qifumingdeng.module.qiandeng.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.TextView;

public final class ViewHolder
{
  private int layoutId;
  private Context context;
  /**
   * Row index fixed at construction; setClick copies it into the view's tag, and a click listener
   * reads it from there.
   */
  int position;
  View rootView;
  private SparseArray<View> views;

  public ViewHolder(Context context, ViewGroup parent, int layoutId, int position)
  {
    this.context = context;
    this.layoutId = layoutId;
    this.position = position;
    this.views = new SparseArray<>();
    this.rootView = LayoutInflater.from(context).inflate(layoutId, parent, false);
    this.rootView.setTag(this);
  }

  public final <T extends View> T findView(int viewId)
  {
    View view = this.views.get(viewId);
    // An id missing from the layout makes findViewById return null; that null is stored, reads
    // back as null, and the search repeats on each later call.
    if (view == null)
    {
      view = this.rootView.findViewById(viewId);
      this.views.put(viewId, view);
    }
    return (T) view;
  }

  @SuppressLint("NewApi")
  public final ViewHolder setAlpha(int viewId, float alpha)
  {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
    {
      findView(viewId).setAlpha(alpha);
    }
    else
    {
      // Before API 11 there is no View.setAlpha, so a zero-length animation holds the alpha instead.
      AlphaAnimation animation = new AlphaAnimation(alpha, alpha);
      animation.setDuration(0L);
      animation.setFillAfter(true);
      findView(viewId).startAnimation(animation);
    }
    return this;
  }

  public final ViewHolder setClick(int viewId, View.OnClickListener listener)
  {
    View view = findView(viewId);
    view.setTag(Integer.valueOf(this.position));
    view.setOnClickListener(listener);
    return this;
  }

  public final ViewHolder setText(int viewId, String text)
  {
    ((TextView)findView(viewId)).setText(text);
    return this;
  }

  public final ViewHolder setVisible(int viewId, boolean visible)
  {
    // A hidden view is INVISIBLE, so it still takes its layout space.
    findView(viewId).setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    return this;
  }
}
