/*
 * Stands in for the feedback library's agent (oms.mmc.example.feedbacklib.core.FeedbackAgent),
 * which is not in the tree and no registry serves: openFeedback shows a box for the user's
 * feedback and keeps what is sent in the app's files ("feedback.txt", one entry a line).
 */
package oms.mmc.example.feedbacklib.core;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Toast;

import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;

public final class FeedbackAgent {

    public static final String FILE_NAME = "feedback.txt";

    private static final Map<String, String> options = new HashMap<String, String>();

    private FeedbackAgent() {
    }

    /**
     * Options such as "enableAudio" and "themeColor"; kept for the box.
     */
    public static void setOptions(HashMap<String, String> values) {
        options.clear();
        if (values != null) {
            options.putAll(values);
        }
    }

    public static String getOption(String key) {
        return options.get(key);
    }

    public static void openFeedback(final Activity activity) {
        final EditText input = new EditText(activity);
        input.setHint("请写下您的意见或建议");
        input.setMinLines(3);
        new AlertDialog.Builder(activity)
                .setTitle("意见反馈")
                .setView(input)
                .setPositiveButton("发送", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String text = input.getText().toString().trim();
                        if (text.length() == 0) {
                            return;
                        }
                        if (send(activity, text)) {
                            Toast.makeText(activity, "感谢您的反馈", Toast.LENGTH_SHORT).show();
                        }
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * Keeps one feedback entry: the time in milliseconds, a tab, the text on one line.
     */
    public static boolean send(Context context, String text) {
        try {
            FileOutputStream out = context.openFileOutput(FILE_NAME, Context.MODE_APPEND);
            try {
                out.write((System.currentTimeMillis() + "\t" + text.replace('\n', ' ') + "\n").getBytes("UTF-8"));
            } finally {
                out.close();
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
