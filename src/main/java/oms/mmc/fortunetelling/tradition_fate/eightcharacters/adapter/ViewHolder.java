package oms.mmc.fortunetelling.tradition_fate.eightcharacters.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * 列表项的视图缓存
 */

public final class ViewHolder {

	/** 位置 */
	public int position;
	/** 根视图 */
	View root;
	/** 子视图缓存 */
	private SparseArray<View> views;

	/**
	 * constructor.
	 *
	 * @param context     The context.
	 * @param root        The parent view group.
	 * @param layoutResId The layout resource id.
	 * @param position    The exist adapter position.
	 */
	public ViewHolder(Context context, ViewGroup root, int layoutResId, int position) {
		LayoutInflater inflater = LayoutInflater.from(context);
		this.position = position;
		this.views = new SparseArray<View>();
		this.root = inflater.inflate(layoutResId, root, false);
		// The holder is stored as the root's tag so ViewHolderAdapter.getView can recover it from
		// a recycled convertView.
		this.root.setTag(this);
	}

	/**
	 * 查找视图
	 *
	 * @param id 视图id
	 * @return 返回视图
	 */
	@SuppressWarnings("unchecked")
	public final <T extends View> T findView(int id) {
		// Lookups are cached per id, so each id is searched in the tree only once per row view.
		T view = (T) views.get(id);
		if (view == null) {
			view = (T) root.findViewById(id);
			// A null result is cached too, but since the cache is read back as null, a missing id
			// is looked up again on every call.
			views.put(id, view);
		}
		return view;
	}

	/**
	 * 设置文本
	 *
	 * @param id   视图id
	 * @param text 文本
	 * @return This ViewHolder for chain.
	 */
	public final ViewHolder setText(int id, String text) {
		// The id must name a TextView (or subclass); otherwise the generic cast fails here with
		// ClassCastException.
		TextView tv = findView(id);
		tv.setText(text);
		return this;
	}

}
