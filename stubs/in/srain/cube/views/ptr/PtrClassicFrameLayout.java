/*
 * Stands in for ultra-pull-to-refresh (in.srain.cube.views.ptr.PtrClassicFrameLayout), which no
 * registry serves: the pull frame with the plain text header and its last-update time.
 */
package in.srain.cube.views.ptr;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class PtrClassicFrameLayout extends PtrFrameLayout {

    private TextView header;
    private String lastUpdateKey;

    public PtrClassicFrameLayout(Context context) {
        this(context, null);
    }

    public PtrClassicFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PtrClassicFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        header = new TextView(context);
        header.setGravity(Gravity.CENTER);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        header.setPadding(0, pad, 0, pad);
        header.setText("下拉刷新");
        setHeaderView(header);
    }

    /**
     * The time of the last refresh is kept per object class, as the classic header does.
     */
    public void setLastUpdateTimeRelateObject(Object object) {
        lastUpdateKey = object.getClass().getName();
    }

    private SharedPreferences prefs() {
        return getContext().getSharedPreferences("cube_ptr_classic_last_update", Context.MODE_PRIVATE);
    }

    @Override
    protected void onPositionChange(int offset, int headerHeight) {
        if (isRefreshing()) {
            return;
        }
        String text = offset >= headerHeight ? "松开刷新" : "下拉刷新";
        if (lastUpdateKey != null) {
            long last = prefs().getLong(lastUpdateKey, 0);
            if (last > 0) {
                text += "\n上次更新 " + DateFormat.format("MM-dd HH:mm", last);
            }
        }
        header.setText(text);
    }

    @Override
    protected void onRefreshStateChange(boolean refreshing) {
        if (refreshing) {
            header.setText("正在刷新...");
        } else {
            header.setText("刷新完成");
            if (lastUpdateKey != null) {
                prefs().edit().putLong(lastUpdateKey, System.currentTimeMillis()).apply();
            }
        }
    }
}
