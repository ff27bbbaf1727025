/*
 * Shows a month calendar grid and lets the user step between months, jump to the current month, or
 * pick a year or month from dialogs. The first month arrives through a MonthLoader run by the
 * LoaderManager. Later moves call loadMonth, which fetches the days directly from the parent
 * AlmanacFragment's manager. Both paths end in updateMonth, which moves calendar to that month,
 * updates the title buttons and highlight, and refills the adapter. Tapping a day cell passes its
 * date to the HuangLiFragment supplied by the parent and closes the parent's drawers shortly
 * after.
 */
package oms.mmc.app.almanac.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;

import java.util.Calendar;
import java.util.List;

import oms.mmc.app.almanac.AlmanacData;
import oms.mmc.app.almanac.AlmanacManager;
import oms.mmc.app.almanac.view.HuangLiGridView;
import oms.mmc.app.fragment.BaseFragment;
import oms.mmc.util.DebugConfig;
import oms.mmc.fortunetelling.baselibrary.widget.ListPickerDialog;
import oms.mmc.lingji.plug.R;

public class YueLiFragment extends BaseFragment implements LoaderManager.LoaderCallbacks<MonthData>, View.OnClickListener, AdapterView.OnItemClickListener {
    /**
     * The same id is used to start the loader and to destroy it after its one result.
     */
    private int loaderId = YueLiFragment.class.hashCode();

    CalendarGridAdapter adapter;
    private HuangLiGridView gridView;
    private Button yearButton;
    private Button monthButton;
    /**
     * Holds the shown month; updateMonth sets it, onSaveInstanceState saves it and MonthLoader
     * reads it.
     */
    Calendar calendar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (DebugConfig.DEBUG) {
            new StringBuilder("月历:oncreate").append(savedInstanceState == null);
        }
        // Built in onCreate, so the adapter and its days survive view recreation; onViewCreated
        // compares its year and month with calendar to decide whether to reload.
        adapter = new CalendarGridAdapter(this, getActivity());
        calendar = Calendar.getInstance();
        // On restore, the saved 1-based month is turned back into Calendar's 0-based month;
        // otherwise calendar starts at the current moment.
        if (savedInstanceState != null) {
            int y = savedInstanceState.getInt("year");
            int m = savedInstanceState.getInt("monthOfYear");
            int d = savedInstanceState.getInt("day");
            calendar.set(y, m - 1, d);
        }
    }

    @Override
    public final String getPageName() {
        return null;
    }

    /**
     * Takes a 1-based month and calls getMonthAlmanac on the calling thread. Nothing changes
     * unless the parent is an AlmanacFragment.
     */
    public final void loadMonth(int year, int month) {
        AlmanacFragment almanacFragment = getAlmanacFragment();
        if (almanacFragment == null) {
            return;
        }

        AlmanacManager manager = almanacFragment.getAlmanacManager();
        List<AlmanacData> urlList = manager.getMonthAlmanac(year, month);

        updateMonth(year, month, urlList);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("year", calendar.get(Calendar.YEAR));
        // Saved 1-based, matching the -1 applied when onCreate restores it.
        outState.putInt("monthOfYear", calendar.get(Calendar.MONTH) + 1);
        outState.putInt("day", calendar.get(Calendar.DAY_OF_MONTH));
    }

    @Override
    public final Loader<MonthData> onCreateLoader(int id, Bundle args) {
        AlmanacFragment almanacFragment = getAlmanacFragment();
        if (almanacFragment == null) {
            // Without a parent AlmanacFragment no loader is created.
            return null;
        }
        return new MonthLoader(getActivity(), almanacFragment.getAlmanacManager(), calendar);
    }

    @Override
    public final void onLoadFinished(Loader<MonthData> loader, MonthData data) {
        MonthData monthData = data;
        updateMonth(monthData.year, monthData.month, monthData.days);
        // Destroying the loader after its result means a later initLoader with this id, as on view
        // recreation, builds a fresh MonthLoader from the calendar of that moment instead of
        // handing back this result.
        getLoaderManager().destroyLoader(loaderId);
    }

    @Override
    public final void onLoaderReset(Loader<MonthData> loader) {
    }

    /**
     * days must hold at least one entry, because the first entry's position drives the highlight.
     */
    private void updateMonth(int year, int month, List<AlmanacData> days) {
        calendar.set(year, month - 1, 1); //设置日期，这里的dayOfMonth象征性吧
        updateTitle(year, month);
        highlightDay(year, month, days.get(0).position);

        adapter.year = year;
        adapter.month = month;

        // The adapter's own list is refilled in place, and notifyDataSetChanged redraws the grid.
        adapter.days.clear();
        adapter.days.addAll(days);
        adapter.notifyDataSetChanged();
    }

    private void updateTitle(int year, int month) {
        String y = getString(R.string.oms_mmc_year);
        String m = getString(R.string.oms_mmc_month);
        yearButton.setText(year + y);
        monthButton.setText(month + m);
    }

    /**
     * Selects today's cell only when the shown year and month are today's; any other month clears
     * the selection with -1.
     */
    private void highlightDay(int year, int month, int positionOfFirstDay) {
        Calendar todayCal = Calendar.getInstance();
        int toyyyy = todayCal.get(Calendar.YEAR);
        int tomm = todayCal.get(Calendar.MONTH) + 1;
        int todd = todayCal.get(Calendar.DATE);
        if (year == toyyyy && month == tomm) {
            int o = Math.abs(positionOfFirstDay);
            // The formula counts the absolute value of the first entry's position as cells before
            // the 1st. Example: today is the 10th and the position is 3, so 10 + 3 + 7 - 1 = 19,
            // past seven header cells.
            int selection = todd + o + 7 - 1; // 七个星期标题
            gridView.setSelectedIndex(selection);
        } else {
            gridView.setSelectedIndex(-1);
        }
    }

    /**
     * Returns the parent only when it is an AlmanacFragment and null otherwise; every caller
     * returns early on null.
     */
    private AlmanacFragment getAlmanacFragment() {
        Fragment fragment = getParentFragment();
        if (fragment == null) {
            return null;
        }
        if (fragment instanceof AlmanacFragment) {
            return (AlmanacFragment) fragment;
        }
        return null;
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.huangli_day_button) {
            Calendar ca = Calendar.getInstance();
            // Jumps to the current month, using a 1-based month.
            loadMonth(ca.get(Calendar.YEAR), ca.get(Calendar.MONTH) + 1);

        } else if (i == R.id.huangli_month_button) {
            ListPickerDialog d = new ListPickerDialog(getActivity());
            String m = getString(R.string.oms_mmc_month);
            for (int ix = 1; ix <= 12; ix++) {
                d.addItems(new String[]{ix + m});
            }

            // Dialog items are 0-based, so month 1 preselects item 0.
            int selected = adapter.month - 1;
            d.show();
            d.setCanceledOnTouchOutside(true);
            d.setSelection(selected);
            d.onItemClickListener = new MonthPickListener(this);
        } else if (i == R.id.huangli_year_button) {
            showYearPicker();

        } else if (i == R.id.huangli_next_button) {
            int month = adapter.month;
            month += 1;
            int year = adapter.year;
            // Stepping past December wraps: month 13 becomes January of the next year.
            if (month > 12) {
                year += 1;
                month -= 12;
            }
            loadMonth(year, month);

        } else if (i == R.id.huangli_prev_button) {
            int month = adapter.month;
            month -= 1;
            int year = adapter.year;
            // Stepping back from January gives 0, which wraps to December of the previous year.
            if (month <= 0) {
                month = 12;
                year -= 1;
            }
            loadMonth(year, month);
        }
    }

    private void showYearPicker() {
        ListPickerDialog yp = new ListPickerDialog(getActivity());
        String y = getString(R.string.oms_mmc_year);
        // Lists 149 years, 1901 to 2049, so item index equals year minus 1901, the same mapping
        // YearPickListener reverses.
        for (int ix = 1901; ix <= 2049; ix++) {
            yp.addItems(new String[]{ix + y});
        }

        int selected = adapter.year - 1901;
        yp.show();
        yp.setCanceledOnTouchOutside(true);
        yp.setSelection(selected);
        yp.onItemClickListener = new YearPickListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.almanac_huangli_fragment, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        monthButton = (Button) view.findViewById(R.id.huangli_month_button);
        yearButton = (Button) view.findViewById(R.id.huangli_year_button);
        yearButton.setOnClickListener(this);
        monthButton.setOnClickListener(this);
        gridView = (HuangLiGridView) view.findViewById(R.id.huangli_gridview);
        gridView.setIconResource(R.drawable.almanac_yueli_select_item);
        gridView.setOnItemClickListener(this);
        gridView.setAdapter(adapter);

        view.findViewById(R.id.huangli_day_button).setOnClickListener(this);
        view.findViewById(R.id.huangli_next_button).setOnClickListener(this);
        view.findViewById(R.id.huangli_prev_button).setOnClickListener(this);

        int y = calendar.get(Calendar.YEAR);
        int m = calendar.get(Calendar.MONTH) + 1;
        // On first creation adapter.year is still 0, so the loader runs. After a view recreation
        // with the month already loaded, only the title and highlight are redrawn from the kept
        // days.
        if (adapter.year != y || adapter.month != m) {
            getLoaderManager().initLoader(loaderId, null, this);
        } else {
            updateTitle(y, m);
            highlightDay(y, m, adapter.days.get(0).position);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        AlmanacData data = adapter.getDay(position);
        // Header cells map to null, so tapping one does nothing.
        if (data == null) {
            return;
        }
        // Here month holds the solar year, day the solar month and hours the solar day.
        int month = data.getSolarYear();
        int day = data.getSolarMonth();
        int hours = data.getSolarDay();

        AlmanacFragment fragment = getAlmanacFragment();
        if (fragment == null) {
            return;
        }
        HuangLiFragment huangLiFragment = fragment.getHuangLiFragment();
        Calendar cal = Calendar.getInstance();
        int y = cal.get(Calendar.YEAR);
        int m = cal.get(Calendar.MONTH) + 1;
        int d = cal.get(Calendar.DAY_OF_MONTH);
        // If the tapped date is today, cal keeps the current time. Otherwise it is set to that
        // date at 00:30:00, with the month made 0-based.
        if (y == month && m == day && d == hours) {

        } else {
            cal.set(month, day - 1, hours, 0, 30, 0);

        }
        huangLiFragment.loadAlmanac(cal);
        // The parent's drawers close 100 ms later through a DelayedRefresher posted on its
        // handler.
        fragment.handler.postDelayed(new DelayedRefresher(fragment), 100);
    }

}
