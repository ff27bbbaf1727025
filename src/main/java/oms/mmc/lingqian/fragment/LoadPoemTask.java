/*
 * Loads the drawn stick's poem off the UI thread and fills the result fragment's views.
 * onPreExecute runs first on the UI thread: it takes the data source from fragment.getTopBar(),
 * sets the title and creates the Handler. loadPoems then posts a LoadTimeout with a 2000 ms delay,
 * reads the lines and spins until timeoutElapsed is set, so results appear no earlier than about
 * two seconds after loading starts. onPostExecute fills the poem group, the explanation and the
 * save button, hides the loading layout and calls fragment.onResultLoaded().
 */
package oms.mmc.lingqian.fragment;

import android.os.AsyncTask;
import android.os.Handler;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;


import oms.mmc.fortunetelling.baselibrary.pay.AppSettings;
import oms.mmc.lingji.plug.R;
import oms.mmc.lingqian.stick.QianStickReader;
import oms.mmc.text.TextConverter;

/**
 * 任务，将签文加载到界面。
 */
final class LoadPoemTask extends AsyncTask<String, String, String[]> {

    final ResultFragment fragment;

    ResultDataSource provider;

    /**
     * LoadTimeout sets this on the UI thread while the worker thread polls it; volatile makes that
     * write visible to the polling loop.
     */
    volatile boolean timeoutElapsed;

    /**
     * Created in onPreExecute, so it posts to the UI thread's Looper and LoadTimeout runs there.
     */
    Handler handler;

    LoadPoemTask(ResultFragment resultFragment) {
        fragment = resultFragment;
    }

    private String[] loadPoems() {
        // 读取签文。
        handler.postDelayed(new LoadTimeout(this), 2000);
        // If reading throws part way, the later entries stay null and the array is still returned.
        final String[] poems = new String[provider.getPoemCount()];
        QianStickReader reader = null;
        try {
            reader = new QianStickReader(fragment.statsHelper
                    .activity, provider.getDataKey());
            // The reader is advanced by qianIndex + 1, and lines are then read at 1-based
            // positions, i + 1 for slot i.
            reader.advance(fragment.qianIndex + 1);
            for (int i = 0; i < poems.length; i++) {
                poems[i] = reader.getLineAt(i + 1);
                if(AppSettings.getInstance().isOverseas()){
                    poems[i] = TextConverter.convert(poems[i]);
                }
                
            }
        } catch (final Exception e) {
            // Failures are printed and swallowed; the minimum wait below still applies.
            e.printStackTrace();
        } finally {
            if (reader != null) {
                reader.close();
            }
        }
        // 等待最少加载时间结束
        while (timeoutElapsed == false) {
            Thread.yield();
        }
        return poems;
    }

    @Override
    protected final String[] doInBackground(final String... params) {
        return loadPoems();
    }

    @Override
    protected final void onPostExecute(final String[] result) {
        super.onPostExecute(result);
        // Children 0 and 1 take the two header lines and children 2 to 5 the four poem lines, so
        // the group needs six TextViews and getPoemLines needs at least four entries.
        final ViewGroup group = (ViewGroup) fragment
                .findView(R.id.lingqian_group_poem);
        ((TextView) group.getChildAt(0)).setText(provider.getFirstLine(result));
        ((TextView) group.getChildAt(1)).setText(provider.getSecondLine(result));
        // 四句签文
        final CharSequence[] lines = provider.getPoemLines(result);
        for (int i = 0; i < 4; i++) {
            ((TextView) group.getChildAt(2 + i)).setText(lines[i]);
        }

        // 签解
        final TextView txvExplanation = (TextView) fragment.findView(R.id.txv_explain);
        txvExplanation.setText(provider.getExplanation(result));
        txvExplanation.setMovementMethod(LinkMovementMethod.getInstance());

        // 保存
        final TextView txvSave = (TextView) fragment
                .findView(R.id.lingqian_save_qian);
        txvSave.setOnClickListener(new SaveQianClickListener(this));
        // 等待框
        final LinearLayout lnlLoading = (LinearLayout) fragment
                .findView(R.id.lingqian_lnl_loading);
        lnlLoading.setVisibility(View.GONE);

        fragment.onResultLoaded();
    }

    @Override
    protected final void onPreExecute() {
        // 先设置顶部区域
        super.onPreExecute();
        // Must be set here, before the worker thread calls getPoemCount() and getDataKey().
        provider = fragment.getTopBar();
        final TextView txv = (TextView) fragment
                .findView(R.id.lingqian_title);
        txv.setText(provider.getTitle());
        // 强制等待至少2秒钟
        handler = new Handler();
    }
}
