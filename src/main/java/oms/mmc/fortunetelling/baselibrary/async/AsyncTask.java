package oms.mmc.fortunetelling.baselibrary.async;

/**
 * 不带参数的后台任务: 子类只实现无参的doInBackground(), 进度和结果都按Object传递
 */
public abstract class AsyncTask extends android.os.AsyncTask<Object, Object, Object> {

    protected abstract Object doInBackground();

    @Override
    protected final Object doInBackground(Object... params) {
        return doInBackground();
    }
}
