package oms.mmc.fortunetelling.baselibrary.ui.fragment;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 子类只需给出内容视图（createView），再初始化控件（initView）和数据（initData）。
 */
public abstract class BaseLingjiFragmentExtend extends Fragment {

    /** 取所在页面和应用的 Context */
    public final ContextProvider contextProvider = new ContextProvider(this);

    protected abstract View createView(LayoutInflater inflater, ViewGroup container);

    protected abstract void initView(View root);

    protected abstract void initData();

    public static final class ContextProvider {
        private final Fragment fragment;

        ContextProvider(Fragment fragment) {
            this.fragment = fragment;
        }

        public Context getContext() {
            return fragment.getActivity();
        }

        public Context getAppContext() {
            return fragment.getActivity().getApplicationContext();
        }
    }
}
