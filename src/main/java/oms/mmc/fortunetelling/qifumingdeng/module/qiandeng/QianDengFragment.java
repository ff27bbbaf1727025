/*
 * Shows the user's paid lamps as rows of three inside one page of QiFuMainActivity, with a
 * floating-dot animation and a footer button. The list is built lazily: initList runs once, only
 * when both the view exists and the page is visible, whichever happens last, and both flags reset
 * when the view is destroyed. loadLamps, updateContinueButton and buildLampTable run in that order
 * on the first load and again on every resume, because the button and the table both read the
 * freshly loaded list. LampClickListener reads lampTable, so lampTable and the adapter rows are
 * always rebuilt from the same load.
 */
package oms.mmc.fortunetelling.qifumingdeng.module.qiandeng;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import oms.mmc.fu.view.ShapeFlowView;
import oms.mmc.fortunetelling.qifumingdeng.QiFuMainActivity;
import oms.mmc.fortunetelling.qifumingdeng.base.Lamp;
import oms.mmc.fortunetelling.qifumingdeng.database.LampRepository;
import oms.mmc.fortunetelling.qifumingdeng.lamp.LampNavigator;
import oms.mmc.fortunetelling.qifumingdeng.module.qiandeng.adapter.LampRowAdapter;
import oms.mmc.lingji.plug.R;

public class QianDengFragment extends Fragment implements View.OnClickListener {

    private List<Lamp> lamps = new ArrayList();

    /**
     * The top-left view moves the activity's pager to page 0, and the top-right view goes through
     * the activity's own onPageChanged(1) instead.
     */
    @Override
    public void onClick(View v) {
        if (v == topLeftView) {
            activity.viewPager.setCurrentItem(0);
        } else if (v == topRightView) {
            activity.onPageChanged(1);
        } else if (v == continueButton) {
            LampNavigator.openMainActivity(activity);
        }
    }

    /**
     * viewCreated and dataLoaded together decide when initList may run. Both must end up true
     * exactly once per view.
     */
    private boolean viewCreated;
    private boolean dataLoaded;
    ShapeFlowView animationView;
    private QiFuMainActivity activity;

    /**
     * One listener instance serves every slot of every row through the adapter.
     */
    private View.OnClickListener lampClickListener = new LampClickListener(this);

    private ListView listView;
    private LampRowAdapter adapter;
    private LinearLayout footerView;
    private Button continueButton;
    private View topLeftView;
    private View topRightView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This cast throws ClassCastException if the fragment is attached to any other activity
        // type.
        activity = (QiFuMainActivity) this.getActivity(); // 依附所属的Activity
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.qifumingdeng_layout_qiandeng, null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (animationView != null) {
            animationView = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Resetting both flags lets a recreated view run initList again, which adds the footer to
        // the new ListView and sets the adapter on it.
        viewCreated = false;
        dataLoaded = false;
    }

    @Override
    public void onResume() {
        super.onResume();

        // 重新获取
        if (adapter != null) {
            loadLamps();
            updateContinueButton();
            buildLampTable();
        }
    }

    /**
     * View.setBackground exists only from API 16.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        listView = (ListView) view.findViewById(R.id.qiandeng_main_list_view);

        // The footer button is built in code and added to the list later by initList. It must
        // exist before updateContinueButton runs.
        continueButton = new Button(getContext());
        continueButton.setBackground(getContext().getResources().getDrawable(R.drawable.qifumingdeng_selector_qiandeng_btn_continue));
        continueButton.setText(getContext().getString(R.string.qiandeng_main_btn_text));
        continueButton.setTextColor(getContext().getResources().getColor(R.color.main_qifu_text_color));
        continueButton.setTextSize(16);
        continueButton.setShadowLayer(4, 0, 5, getContext().getResources().getColor(R.color.wish_commit_btn_text_shadow));
        continueButton.setOnClickListener(this);
        footerView = new LinearLayout(getContext());
        footerView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        footerView.addView(continueButton);

        topLeftView = view.findViewById(R.id.main_top_left);
        topLeftView.setOnClickListener(this);
        topRightView = view.findViewById(R.id.main_top_right);
        topRightView.setOnClickListener(this);

        animationView = (ShapeFlowView) view.findViewById(R.id.qidu_qiandeng_animation);

        viewCreated = true;
        // dataLoaded is set here too, so a later visibility change does not call initList a second
        // time and add the footer again.
        if (getUserVisibleHint() && !dataLoaded) {
            dataLoaded = true;
            initList();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // The hint can arrive before onViewCreated, while viewCreated is still false. In that
            // case onViewCreated does the first load instead.
            if (getUserVisibleHint() && !dataLoaded && viewCreated) {
                dataLoaded = true;
                initList();
            }
            // The animation start is posted 300 ms later, on the Looper of the calling thread,
            // each time the page becomes visible. It is not posted only on the first load.
            new Handler().postDelayed(new ShapeStartRunnable(this), 300);
        } else {
            if (animationView != null) {
                animationView.stop();
            }
        }
    }

    private void initList() {
        loadLamps();

        updateContinueButton();

        if (adapter == null) {
            adapter = new LampRowAdapter(getActivity(), R.layout.qifumingdeng_qifu_qiandeng_dengzuo_listview_item);
        }
        // The adapter survives when the view is recreated, so the listener is assigned again on
        // each build.
        adapter.itemClickListener = lampClickListener;
        buildLampTable();
        // On older platform versions, ListView accepts addFooterView only before setAdapter, so
        // this order must be kept.
        listView.addFooterView(footerView);
        listView.setAdapter(adapter);
    }

    /**
     * 从数据库重新加载灯列表
     */
    private void loadLamps() {
        // The old list is emptied and then replaced by the repository's list. The adapter keeps
        // its own copy of the row arrays, so it does not change until buildLampTable runs.
        if (lamps.size() > 0) {
            lamps.clear();
        }
        // 获取所有的已售卖的灯
        lamps = LampRepository.getPaidLamps();
    }

    /**
     * 更新继续点灯的按钮
     */
    private void updateContinueButton() {
        // GONE also removes the button's space from the footer.
        if (lamps.size() <= 0) {
            continueButton.setVisibility(View.GONE);
        } else {
            continueButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 将灯表格化
     */
    Lamp[][] lampTable;

    /**
     * Lays the lamps out row by row, three per row. Example: 7 lamps give 7 / 3 = 2 full rows plus
     * 1 row for the remainder, so 3 rows, and the last row holds one lamp followed by two nulls.
     * Nulls only ever come at the end of the last row, and LampRowAdapter relies on this when it
     * counts a row's lamps.
     */
    private void buildLampTable() {
        List<Lamp[]> table;
        // With no lamps the adapter and lampTable are emptied, so no rows from an earlier load
        // stay on screen.
        if (lamps.size() <= 0) {
            table = Arrays.asList(new Lamp[][]{});
            lampTable = new Lamp[0][3];
            adapter.setItems(table);
        } else {
            int nLamps = lamps.size();
            int rows = nLamps / 3;
            if (nLamps % 3 > 0) {
                rows += 1;
            }
            lampTable = new Lamp[rows][3];
            int row = 0;
            int column = 0;
            for (Lamp lamp : lamps) {
                lampTable[row][column] = lamp;
                column += 1;
                if (column == 3) {
                    column = 0;
                    row += 1;
                }
            }

            table = Arrays.asList(lampTable);
        }

        // In the non-empty branch there is at least one row, so this always pushes the rows. The
        // empty case was already pushed above.
        if (table.size() > 0) {
            adapter.setItems(table);
        }
    }
}
