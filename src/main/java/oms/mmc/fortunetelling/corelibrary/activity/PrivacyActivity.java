/*
 * Shows the privacy statement read from the privacy.txt asset, decoded as UTF-8 and passed through
 * TextConverter when the app runs as overseas. Any read failure is printed and the text view is
 * left unset.
 */
package oms.mmc.fortunetelling.corelibrary.activity;

import android.os.Bundle;
import android.widget.TextView;

import java.io.InputStream;

import oms.mmc.text.TextConverter;
import oms.mmc.fortunetelling.baselibrary.pay.AppSettings;
import oms.mmc.fortunetelling.baselibrary.ui.activity.FragmentHostActivity;
import oms.mmc.fortunetelling.corelibrary.R;

/**
 * 隐私声明
 *
 */

public class PrivacyActivity extends FragmentHostActivity {


    @Override
    protected final void onTitleReady(TextView title) {
        super.onTitleReady(title);
        title.setText(R.string.lingji_regis_privacy);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lingji_activity_privacy);

        TextView tv = (TextView) findViewById(R.id.tv_private);

        try {
            InputStream stream = getAssets().open("privacy.txt");
            // The buffer size comes from available(), and a single read fills it.
            byte[] array = new byte[stream.available()];
            stream.read(array);
            stream.close();
            String str = new String(array, "utf8");

            if (AppSettings.getInstance().isOverseas()) {
                new TextConverter();
                str = TextConverter.convert(str);
            }
            tv.setText(str);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
