package oms.mmc.fortunetelling.corelibrary.activity;

import android.os.Bundle;

import oms.mmc.app.fragment.BaseFragment;
import oms.mmc.fortunetelling.baselibrary.base.BaseFragmentActivity;
import oms.mmc.fortunetelling.corelibrary.fragment.web.WebAppFragment;

/**
 * 处理纯Web的WebApp
 */
public class WebAppUIActivity extends BaseFragmentActivity {

    @Override
    public final BaseFragment createFragment() {
        // The URL comes from the intent data. When the data is null this returns a null fragment
        // and onCreate finishes the activity. A non-http URL yields a null
        // fragment.
        if (null == getIntent().getData()) {
            return null;
        }
        String url = getIntent().getData().toString();
        if (!url.startsWith("http")) {
            return null;
        } else {
            // "type" defaults to 0 when the extra is absent.
            int type = getIntent().getIntExtra("type", 0);
            String title = getIntent().getStringExtra("title");
            return WebAppFragment.newInstance(url, type, title);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (null == getIntent().getData()) {
            finish();
        }
    }
}
