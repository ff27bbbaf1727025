/*
 * Feeds a chat-style list of dream questions and answers. setMessages keeps the last entries up to
 * limit, and getView inflates a question row (type 0) or an answer row (type 1) and fills it from
 * the DreamMessage. Answer rows show keyword headings coloured through buildSpannedText, five
 * score bars with percentage labels, and a divider tinted by the lucky colour. Each answer row
 * gets four share listeners and every row a long-click ModeDialogListener; these reach back
 * through the adapter's context field and find their row view in tags set here. The user's photo
 * is decoded once in the constructor and reused for each question row.
 */
package oms.mmc.fortunetelling.hexagramssing.zhougong.dream.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.baselibrary.pay.UserSession;
import oms.mmc.fortunetelling.hexagramssing.zhougong.dream.DreamCallback;
import oms.mmc.fortunetelling.hexagramssing.zhougong.dream.model.DreamMessage;
import oms.mmc.lingji.plug.R;

public final class MessageAdapter extends BaseAdapter {
    /**
     * Backing list; setMessages clears and refills this same instance rather than replacing it.
     */
    private List<DreamMessage> messages = new ArrayList();
    /**
     * 周公解梦列表需要显示的条数
     */
    public int limit = 10;
    private LayoutInflater inflater;
    /**
     * Decoded once in the constructor and null when there is no user session or decoding fails;
     * question rows then get no setImageBitmap call.
     */
    private Bitmap userPhoto;
    public DreamCallback callback;
    /**
     * Package-private so the share and dialog listeners in this package can reach strings,
     * resources and startActivity through the adapter.
     */
    Context context;

    public MessageAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(this.context);
        // The application object must be a BaseLingJiApplication, or this cast throws.
        UserSession userService = ((BaseLingJiApplication) context.getApplicationContext()).getUserService();
        if (userService != null) {
            try {
                // decodeFile reads the path returned by getUserId; any exception is swallowed so a
                // bad photo does not stop the adapter from being built.
                userPhoto = BitmapFactory.decodeFile(userService.getUserId());
            } catch (Exception e) {
            }
        }
    }

    /**
     * Returns the uncoloured dream_mengjian prefix followed by str in the link colour. It returns
     * a builder so callers can append a suffix: for keyword K, getView appends dream_yiji to get
     * prefix + coloured K + dream_yiji.
     */
    private SpannableStringBuilder buildSpannedText(String str) {
        String prefix = context.getString(R.string.dream_mengjian);

        SpannableString spString = new SpannableString(str);
        ForegroundColorSpan color = new ForegroundColorSpan(context.getResources().getColor(R.color.link_color_zhougong_jiemeng));
        int length = str.length();
        // EXCLUSIVE_EXCLUSIVE stops text appended later, such as the suffixes added in getView,
        // from taking on the colour.
        spString.setSpan(color, 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        SpannableStringBuilder spBuilder = new SpannableStringBuilder(prefix);
        spBuilder.append(spString);
        return spBuilder;
    }

    /**
     * The share text of an answer: "梦见" + keyword + "宜忌" + the first 50 characters of yiji +
     * "......", put into dream_share_text (as the share buttons build it).
     */
    static String createShareContent(MessageAdapter adapter, DreamMessage message) {
        String jiexi = message.yiji;
        String endJiexi = jiexi.length() > 50 ? jiexi.substring(0, 50) : jiexi;
        return String.format(adapter.context.getString(R.string.dream_share_text), adapter.context.getString(R.string.dream_mengjian) + message.keyword + adapter.context.getString(R.string.dream_yiji) + endJiexi + "......");
    }

    /**
     * Copies the caller's list instead of keeping it, and keeps the last limit entries in their
     * original order.
     */
    public void setMessages(List<DreamMessage> messages) {
        List<DreamMessage> cloneList = new ArrayList();
        cloneList.addAll(messages);
        Collections.reverse(cloneList);

        // Below the limit the list is taken as it is; at exactly limit the else branch also keeps
        // every entry.
        if (messages.size() < limit) {
            this.messages.clear();
            this.messages.addAll(messages);
            notifyDataSetChanged();
        } else {
            List<DreamMessage> list = new ArrayList();
            // With 15 messages and a limit of 10, cloneList holds indices 14..0 and the loop takes
            // 14..5. The reverse below then restores 5..14, so the last ten are kept.
            for (int i = 0; i < limit; i++) {
                list.add(cloneList.get(i));
            }
            Collections.reverse(list);
            this.messages.clear();
            this.messages.addAll(list);
            notifyDataSetChanged();
        }
    }

    private DreamMessage getMessageAt(int index) {
        return messages.get(index);
    }

    @Override
    public int getCount() {
        // Caps the row count at limit even if messages holds more, so getView is asked only for
        // positions below limit.
        return this.messages.size() < this.limit ? this.messages.size() : this.limit;
    }

    @Override
    public Object getItem(int position) {
        return getMessageAt(position);
    }

    @Override
    public long getItemId(int position) {
        // The id comes from the message's own hashCode, not from its position, so it stays with
        // the message when rows shift.
        return messages.get(position).hashCode();
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // A new row is inflated on every call and the recycled view is never reused, so a question
        // row never carries answer-layout views or the reverse; the holder is rebuilt each time
        // too.
        final DreamMessage message = getMessageAt(position);

        if (message.type == 0) {
            view = inflater.inflate(R.layout.dream_ask_of_dream_layout_item, null);
        } else if (message.type == 1) {
            view = inflater.inflate(R.layout.dream_answer_of_dream_layout_item, null);
        }

        ViewHolder holder = new ViewHolder(this);
        holder.titleText = (TextView) view.findViewById(R.id.userName_textView);
        // titleText ends up showing message.userName and userNameText the formatted time, as set
        // further down.
        holder.userNameText = (TextView) view.findViewById(R.id.messageTime_textView);

        if (message.type == 0) {
            // On question rows timeText receives the keyword.
            holder.timeText = (TextView) view.findViewById(R.id.messageKeyword_textView);
        } else if (message.type == 1) {
            holder.keywordText = (TextView) view.findViewById(R.id.yiji_textView_answer);
            holder.yijiText = (TextView) view.findViewById(R.id.yiji_jiexi_textView_answer);
            holder.jianyiText = (TextView) view.findViewById(R.id.jianyi_textView_answer);
            holder.jixiongText = (TextView) view.findViewById(R.id.jianyi_jiexi_textView_answer);
            holder.overallText = (TextView) view.findViewById(R.id.jixiong_textView_answer);
            holder.loveText = (TextView) view.findViewById(R.id.jixiong_jiexi_textView_answer);
            holder.overallBar = (ProgressBar) view.findViewById(R.id.zonghe_zhishu_progressBar_answer);
            holder.loveBar = (ProgressBar) view.findViewById(R.id.aiqing_zhishu_progressBar_answer);
            holder.workBar = (ProgressBar) view.findViewById(R.id.gongzuo_zhishu_progressBar_answer);
            holder.wealthBar = (ProgressBar) view.findViewById(R.id.caiyun_zhishu_progressBar_answer);
            holder.healthBar = (ProgressBar) view.findViewById(R.id.jiankang_zhishu_progressBar_answer);
            holder.resultText = (TextView) view.findViewById(R.id.xingyun_se_textView_answer);
            holder.overallLabel = (TextView) view.findViewById(R.id.zonghe_zhishu_textView_answer);
            holder.loveLabel = (TextView) view.findViewById(R.id.aiqing_zhishu_textView_answer);
            holder.workLabel = (TextView) view.findViewById(R.id.gongzuo_zhishu_textView_answer);
            holder.wealthLabel = (TextView) view.findViewById(R.id.caiyun_zhishu_textView_answer);
            holder.healthLabel = (TextView) view.findViewById(R.id.jiankang_zhishu_textView_answer);
            // This view's background must be a GradientDrawable, because it is cast and recoloured
            // below.
            holder.divider = view.findViewById(R.id.xingyun_se_view_answer);
            holder.fortuneText = (TextView) view.findViewById(R.id.app_introduction_textView_answer);
            holder.topLayout = (LinearLayout) view.findViewById(R.id.jiemeng_layout_answer);
            holder.bottomLayout = (LinearLayout) view.findViewById(R.id.share_layout_answer);
            holder.replyButton = (Button) view.findViewById(R.id.xinlang_weibo_button_answer);
            holder.deleteButton = (Button) view.findViewById(R.id.tengxun_weibo_button_answer);
            holder.shareButton = (Button) view.findViewById(R.id.pengyou_quan_button_answer);
            holder.copyButton = (Button) view.findViewById(R.id.add_share_button_answer);
        }

        if (message.type == 0) {
            holder.typeIcon = (ImageView) view.findViewById(R.id.userPhoto_imageView);
        }

        holder.titleText.setText(message.userName);
        holder.userNameText.setText(MessageAdapter.formatDate(message.time));

        // Only question rows show the photo, and only when the constructor managed to decode one.
        if (message.type == 0 && userPhoto != null) {
            holder.typeIcon.setImageBitmap(userPhoto);
        }

        if (message.type == 0) {
            holder.timeText.setText(message.keyword);
        } else if (message.type == 1) {
            String keyword = message.keyword;
            // The introduction entry is recognised by its keyword equalling the
            // dream_app_introduction string. It shows fortuneText and hides both layouts, while
            // any other answer shows the layouts and hides fortuneText.
            if (keyword.equals(context.getString(R.string.dream_app_introduction))) {
                holder.fortuneText.setVisibility(View.VISIBLE);
                holder.topLayout.setVisibility(View.GONE);
                holder.bottomLayout.setVisibility(View.GONE);
            } else {
                holder.fortuneText.setVisibility(View.GONE);
                holder.topLayout.setVisibility(View.VISIBLE);
                holder.bottomLayout.setVisibility(View.VISIBLE);
            }

            // buildSpannedText is called once per heading because each call returns a fresh
            // builder that append then changes; sharing one builder would pile all three suffixes
            // together.
            holder.keywordText.setText(buildSpannedText(keyword).append(context.getString(R.string.dream_yiji)));
            holder.jianyiText.setText(buildSpannedText(keyword).append(context.getString(R.string.dream_jianyi)));
            holder.overallText.setText(buildSpannedText(keyword).append(context.getString(R.string.dream_jixiong)));
            holder.yijiText.setText(message.yiji);
            holder.jixiongText.setText(message.jianyi);
            holder.loveText.setText(message.jixiong);
            // Scores go straight to the bars and labels. A score of 72 sets the bar to 72
            // (ProgressBar clamps to its max) and the label to "72%".
            holder.overallBar.setProgress(message.overallScore);
            holder.loveBar.setProgress(message.loveScore);
            holder.workBar.setProgress(message.workScore);
            holder.wealthBar.setProgress(message.wealthScore);
            holder.healthBar.setProgress(message.healthScore);
            holder.overallLabel.setText(message.overallScore + "%");
            holder.loveLabel.setText(message.loveScore + "%");
            holder.workLabel.setText(message.workScore + "%");
            holder.wealthLabel.setText(message.wealthScore + "%");
            holder.healthLabel.setText(message.healthScore + "%");
            holder.resultText.setText(message.luckyColor);

            GradientDrawable solidDrawable = (GradientDrawable) holder.divider.getBackground();
            // Default tint, kept when luckyColor matches none of the names below.
            int colorValue = R.color.dream_color_cyan_blue;
            String luckyColor = message.luckyColor;
            // Each branch accepts the simplified and traditional form of a colour name; "绿" or "綠"
            // both pick dream_color_green.
            if (luckyColor.equals("银") || luckyColor.equals("銀")) {
                colorValue = R.color.dream_color_silver;
            } else if (luckyColor.equals("绿") || luckyColor.equals("綠")) {
                colorValue = R.color.dream_color_green;
            } else if (luckyColor.equals("橙") || luckyColor.equals("橙")) {
                colorValue = R.color.dream_color_orange;
            } else if (luckyColor.equals("红") || luckyColor.equals("紅")) {
                colorValue = R.color.dream_color_red;
            } else if (luckyColor.equals("橄") || luckyColor.equals("橄")) {
                colorValue = R.color.dream_color_olive;
            } else if (luckyColor.equals("紫") || luckyColor.equals("紫")) {
                colorValue = R.color.dream_color_purple;
            } else if (luckyColor.equals("黄") || luckyColor.equals("黃")) {
                colorValue = R.color.dream_color_yellow;
            } else if (luckyColor.equals("黑") || luckyColor.equals("黑")) {
                colorValue = R.color.dream_color_black;
            } else if (luckyColor.equals("朱") || luckyColor.equals("朱")) {
                colorValue = R.color.dream_color_vermilion;
            } else if (luckyColor.equals("茶") || luckyColor.equals("茶")) {
                colorValue = R.color.dream_color_dark_brown;
            } else if (luckyColor.equals("灰") || luckyColor.equals("灰")) {
                colorValue = R.color.dream_color_gray;
            } else if (luckyColor.equals("蓝") || luckyColor.equals("藍")) {
                colorValue = R.color.dream_color_blue;
            } else if (luckyColor.equals("粉") || luckyColor.equals("粉")) {
                colorValue = R.color.dream_color_pink;
            } else if (luckyColor.equals("青") || luckyColor.equals("青")) {
                colorValue = R.color.dream_color_cyan_blue;
            } else if (luckyColor.equals("橘") || luckyColor.equals("橘")) {
                colorValue = R.color.dream_color_juse;
            }
            // getColor turns the chosen resource id into a colour value for the divider's fill.
            solidDrawable.setColor(context.getResources().getColor(colorValue));

            // Each share button is tagged with the whole row so its listener can snapshot the row
            // as an image.
            holder.replyButton.setTag(view);
            holder.replyButton.setOnClickListener(new SinaShareListener(this, message));
            holder.deleteButton.setTag(view);
            holder.deleteButton.setOnClickListener(new TencentShareListener(this, message));
            holder.shareButton.setTag(view);
            holder.shareButton.setOnClickListener(new WeChatShareListener(this, message));
            holder.copyButton.setTag(view);
            holder.copyButton.setOnClickListener(new GeneralShareListener(this, message));
        }
        // The row tags itself, and ModeDialogListener reads the row back from this tag on a long
        // click.
        view.setTag(view);

        // Question and answer rows alike get the long-click mode dialog.
        view.setOnLongClickListener(new ModeDialogListener(this, message));

        return view;
    }

    /**
     * Builds "yyyy-MM-dd HH:mm:ss" by hand in the device's default time zone, padding each field
     * to two digits. Calendar.MONTH is zero-based, so index 2 prints as "03", and a minute of 7 as
     * "07".
     */
    private static String formatDate(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        int year = calendar.get(Calendar.YEAR);
        // Years below 10 get the same single zero pad, and four-digit years pass through
        // unchanged.
        String yearStr = year < 10 ? "0" + String.valueOf(year) : String.valueOf(year);
        int mouth = calendar.get(Calendar.MONTH) + 1;
        String mouthStr = mouth < 10 ? "0" + String.valueOf(mouth) : String.valueOf(mouth);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        String dayStr = day < 10 ? "0" + String.valueOf(day) : String.valueOf(day);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        String hourStr = hour < 10 ? "0" + String.valueOf(hour) : String.valueOf(hour);
        int minute = calendar.get(Calendar.MINUTE);
        String minuteStr = minute < 10 ? "0" + String.valueOf(minute) : String.valueOf(minute);
        int second = calendar.get(Calendar.SECOND);
        String secondStr = second < 10 ? "0" + String.valueOf(second) : String.valueOf(second);

        return String.format("%s-%s-%s %s:%s:%s", yearStr, mouthStr, dayStr, hourStr, minuteStr, secondStr);
    }
}
