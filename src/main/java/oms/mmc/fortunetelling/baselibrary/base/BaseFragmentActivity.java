package oms.mmc.fortunetelling.baselibrary.base;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import oms.mmc.app.fragment.BaseActivity;
import oms.mmc.app.fragment.BaseFragment;

/**
 * 只显示一个 Fragment 的页面：子类在 createFragment 中给出要显示的 Fragment
 */
public class BaseFragmentActivity extends BaseActivity {

    /** 放 Fragment 的容器 */
    protected FrameLayout fragmentContainer;

    public BaseFragment createFragment() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragmentContainer = new FrameLayout(this);
        fragmentContainer.setId(View.generateViewId());
        setContentView(fragmentContainer);
        if (savedInstanceState == null) {
            BaseFragment fragment = createFragment();
            if (fragment != null) {
                getSupportFragmentManager().beginTransaction().add(fragmentContainer.getId(), fragment).commit();
            }
        }
    }
}
