/*
 * Shows a category list of plug-in app entries, with a loading dialog while a background task
 * loads them. onViewCreated posts MallInitRunnable 100 ms later. The static helpers take the
 * fragment and work on its fields. initViews reads the type and the list view, loadData sets an
 * empty adapter and starts MallLoadTask, and showList fills the adapter and closes the dialog.
 */
package oms.mmc.fortunetelling.corelibrary.fragment.main;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import oms.mmc.fortunetelling.baselibrary.model.PlugAppInfo;
import oms.mmc.fortunetelling.baselibrary.ui.fragment.BaseLingjiFragment;
import oms.mmc.fortunetelling.baselibrary.widget.LoadingDialog;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.adapter.CategoryListAdapter;

public class MingLiMallFragment extends BaseLingjiFragment {
    ListView listView;

    CategoryListAdapter adapter;
    LoadingDialog loadingDialog;
    String typeKey = "type";
    int type;
    private Handler handler = new Handler();

    static void initViews(MingLiMallFragment fragment) {
        // type is 1 when the arguments lack the type key, but the arguments bundle itself must be
        // present.
        fragment.type = fragment.getArguments().getInt(fragment.typeKey, 1);
        fragment.listView = (ListView) fragment.findView(R.id.lingji_list_view);
    }

    /**
     * Needs loadData to have run first, since the adapter and loading dialog are created there.
     */
    static void showList(MingLiMallFragment fragment, List list) {
        fragment.adapter.replaceItems(list);
        fragment.listView.setAdapter(fragment.adapter);
        fragment.loadingDialog.dialog.dismiss();
    }

    // Shows an empty list with a loading dialog, then loads the items in the background
    static void loadData(MingLiMallFragment fragment) {
        // The adapter and dialog are made only on the first call, so the loading dialog is shown
        // only then.
        if (fragment.adapter == null) {
            fragment.adapter = new CategoryListAdapter(fragment.getActivity(),
                    R.layout.lingji_mingli_cesuan_sub_item);
            fragment.loadingDialog = new LoadingDialog(fragment.getActivity());
            fragment.loadingDialog.dialog.show();
        }
        // An empty list is set before the task starts, so any old items are cleared while loading.
        ArrayList<PlugAppInfo> list = new ArrayList<>();
        fragment.adapter.replaceItems(list);
        fragment.listView.setAdapter(fragment.adapter);
        new MallLoadTask(fragment, (byte) 0).execute(new Void[0]);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.lingji_fragment_mingli_mall, null);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Defers setup by 100 ms through the fragment's own Handler.
        handler.postDelayed(new MallInitRunnable(this), 100);
    }
}
