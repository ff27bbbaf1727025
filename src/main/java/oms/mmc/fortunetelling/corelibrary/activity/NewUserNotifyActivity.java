/*
 * Shows one stored notification message chosen by the "key_of_day" extra. The first Message whose
 * day matches is loaded through the DAO session, its non-empty text fields replace the layout's
 * text, remote images replace the default background and icon, and only then are the close and
 * open listeners attached.
 */
package oms.mmc.fortunetelling.corelibrary.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import de.greenrobot.dao.query.QueryBuilder;
import oms.mmc.fortunetelling.baselibrary.dao.Message;
import oms.mmc.fortunetelling.baselibrary.dao.MessageDao;
import oms.mmc.fortunetelling.baselibrary.ui.activity.FragmentHostActivity;
import oms.mmc.fortunetelling.baselibrary.util.ImageLoaderHolder;
import oms.mmc.fortunetelling.baselibrary.util.LocalDataStore;
import oms.mmc.fortunetelling.corelibrary.R;

public class NewUserNotifyActivity extends FragmentHostActivity {

    private TextView dateText;
    private TextView contentText;

    private Button cancelButton;
    private Button openButton;

    private TextView titleText;
    private TextView subtitleText;
    private ImageView iconImage;
    private ImageView bgImage;

    Message message;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lingji_window_notify_layout);

        dateText = (TextView) findViewById(R.id.lingji_notify_date_text);
        contentText = (TextView) findViewById(R.id.lingji_notify_content);

        cancelButton = (Button) findViewById(R.id.lingji_notify_cancel_button);
        openButton = (Button) findViewById(R.id.lingji_notify_open_button);

        titleText = (TextView) findViewById(R.id.lingji_notify_text1);
        subtitleText = (TextView) findViewById(R.id.lingji_notify_text2);
        bgImage = (ImageView) findViewById(R.id.lingji_notify_bg);
        iconImage = (ImageView) findViewById(R.id.lingji_notify_icon);


        Intent data = getIntent();
        // -1 means the extra is absent, and then nothing is loaded.
        final long day = data.getLongExtra("key_of_day", -1L);
        if (day != -1L) {
            QueryBuilder<Message> qb = LocalDataStore.getDaoSession().messageDao.queryBuilder();
            qb.where(MessageDao.Properties.day.eq(Long.valueOf(day)));

            List<Message> result = qb.list();
            // Only the first match is used; with no match the screen keeps its layout defaults.
            message = result.size() > 0 ? result.get(0) : null;
            if (message != null) {
                // Each field overrides the layout text only when non-empty.
                if (!message.title.isEmpty())
                    dateText.setText(message.title);

                if (!message.alertBody.isEmpty())
                    contentText.setText(message.alertBody);

                if (!message.text1.isEmpty())
                    titleText.setText(message.text1);

                if (!message.text2.isEmpty())
                    subtitleText.setText(message.text2);
                // Default artwork is set first so something shows while the remote images load or
                // when none is given.
                bgImage.setImageResource(R.drawable.lingji_qifutai_notify_bg_chuyi);
                iconImage.setBackgroundResource(R.drawable.lingji_qifutai_notify_icon);


                if (!message.icon.isEmpty())
                    ImageLoaderHolder.getInstance().displayImage(message.icon, iconImage);

                if (!message.img.isEmpty())
                    ImageLoaderHolder.getInstance().displayImage(message.img, bgImage);

                // Listeners are attached only when a message was found, so the buttons do nothing
                // otherwise.
                cancelButton.setOnClickListener(new NewUserNotifyCloseListener(this));
                openButton.setOnClickListener(new NewUserNotifyClickListener(this));
            }
        }

    }

}
