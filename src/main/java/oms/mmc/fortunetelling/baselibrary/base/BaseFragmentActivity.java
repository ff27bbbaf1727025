package oms.mmc.fortunetelling.baselibrary.base;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.FrameLayout;

import oms.mmc.app.fragment.BaseFragment;
import oms.mmc.fortunetelling.baselibrary.R;

/**
 * 只显示一个 Fragment 的界面：内容区 oms_mmc_base_layout，首次创建时放入 getContentFragment()，
 * 没有时放入子类 createFragment() 给出的页面；页面之间的切换都在这个内容区里替换。
 */
public abstract class BaseFragmentActivity extends FragmentActivity {

    private BaseFragment contentFragment;

    /** 本界面的首个页面，由子类给出 */
    public BaseFragment createFragment() {
        return null;
    }

    /** 已经准备好的页面（没有时用 createFragment） */
    public BaseFragment getContentFragment() {
        return contentFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(R.id.oms_mmc_base_layout);
        setContentView(container);
        if (savedInstanceState == null) {
            BaseFragment fragment = getContentFragment();
            if (fragment == null) {
                fragment = createFragment();
            }
            if (fragment != null) {
                contentFragment = fragment;
                getSupportFragmentManager().beginTransaction().add(R.id.oms_mmc_base_layout, fragment).commit();
            }
        }
    }
}
