/*
 * Holds one inflated list row and stores itself as the row's tag so adapters can find it again.
 * Child views are looked up once by id and cached in a SparseArray. The setters return this so
 * calls can be chained.
 */
package oms.mmc.fortunetelling.baselibrary.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

public final class ViewHolder {
  public View convertView;
  public int position;
  private SparseArray<View> views;
  private Context context;
  private int layoutId;

  public ViewHolder(Context context, ViewGroup parent, int layoutId, int index) {
    this.context = context;
    this.layoutId = layoutId;
    position = index;
    views = new SparseArray<View>();
    // attachToRoot is false because the list attaches the row itself; the parent only supplies
    // layout params.
    convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
    convertView.setTag(this);
  }

  public final <T extends View> T findView(final int id) {
    View view = views.get(id);
    if (view == null) {
      // An id missing from the layout caches null, so the lookup repeats on each call and the
      // setters then throw NullPointerException.
      view = convertView.findViewById(id);
        views.put(id, view);
    }
    // Unchecked cast: a wrong target type fails with ClassCastException where the caller assigns
    // the result.
    return (T) view;
  }

  public final ViewHolder setImageResource(final int id, final int resId) {
    ImageView view = findView(id);
    view.setImageResource(resId);
    return this;
  }

  public final ViewHolder setOnClickListener(final int id, final View.OnClickListener listener) {
    final View view = findView(id);
    // The tag lets one shared listener tell which row was clicked. It is written only here, so a
    // recycled row keeps its old position unless convert calls this again.
    view.setTag(position);
    view.setOnClickListener(listener);
    return this;
  }

  public final ViewHolder setText(final int id, final String text) {
    TextView textView = findView(id);
    textView.setText(text);
    return this;
  }

  public final ViewHolder setVisible(final int id, final boolean value) {
    View view = findView(id);
    // GONE frees the space, while setInvisible below keeps it.
    view.setVisibility(value ? View.VISIBLE : View.GONE);
    return this;
  }

  public final ViewHolder setProgress(final int id, final int progress) {
    ProgressBar view = findView(id);
    view.setProgress(progress);
    return this;
  }

  public final ViewHolder setInvisible(final int id, final boolean value) {
    View view = findView(id);
    view.setVisibility(value ? View.VISIBLE : View.INVISIBLE);
    return this;
  }
}
