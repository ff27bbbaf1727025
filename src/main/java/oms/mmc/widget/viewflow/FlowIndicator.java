package oms.mmc.widget.viewflow;

/**
 * ViewFlow 的页码指示：切页和滚动时由 ViewFlow 通知。
 */
public interface FlowIndicator {

	void setViewFlow(ViewFlow view);

	void onScrolled(int h, int v, int oldh, int oldv);

	void onSwitched(int position);
}
