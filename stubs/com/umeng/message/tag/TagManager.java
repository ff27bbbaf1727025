/*
 * Stand-in for Umeng Push's tag manager: the device's tags, kept in the app's preferences.
 */
package com.umeng.message.tag;

import android.content.Context;
import android.content.SharedPreferences;

import com.umeng.message.common.inter.ITagManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TagManager {

    public interface TCallBack {
        void onMessage(boolean isSuccess, ITagManager.Result result);
    }

    public interface TagListCallBack {
        void onMessage(boolean isSuccess, List<String> result);
    }

    private final SharedPreferences prefs;

    public TagManager(Context context) {
        prefs = context.getSharedPreferences("umeng_push_tags", Context.MODE_PRIVATE);
    }

    public void list(TagListCallBack callBack) {
        String tags = prefs.getString("tags", "");
        List<String> list = tags.length() == 0 ? new ArrayList<String>() : new ArrayList<String>(Arrays.asList(tags.split(",")));
        callBack.onMessage(true, list);
    }

    public void update(TCallBack callBack, String... tags) {
        StringBuilder sb = new StringBuilder();
        for (String t : tags) {
            if (sb.length() > 0) {
                sb.append(',');
            }
            sb.append(t);
        }
        prefs.edit().putString("tags", sb.toString()).apply();
        callBack.onMessage(true, new ITagManager.Result("ok"));
    }
}
