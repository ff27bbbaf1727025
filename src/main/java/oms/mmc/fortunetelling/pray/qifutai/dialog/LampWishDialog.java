/*
 * Dialog for one user lamp, showing its start and end dates, lamp name and picture, wish text,
 * author, blessing target and a progress bar of remaining time. bindLamp sets the content view and
 * finds every view, so it must run before setCloseListener, setBlessListener or
 * setProgressListener, which attach listeners to those views. Which of the wish block, bless
 * button, offer button and notices appear depends on whether the wish text is empty and whether
 * the lamp belongs to the list id stored in preferences.
 */
package oms.mmc.fortunetelling.pray.qifutai.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Calendar;

import oms.mmc.fortunetelling.baselibrary.util.ImageLoaderHolder;
import oms.mmc.fortunetelling.baselibrary.util.StringUtils;
import oms.mmc.fortunetelling.baselibrary.widget.BaseDialog;
import oms.mmc.fortunetelling.pray.qifutai.dao.Lamp;
import oms.mmc.fortunetelling.pray.qifutai.dao.UserLamp;
import oms.mmc.fortunetelling.pray.qifutai.resources.AppInfo;
import oms.mmc.fortunetelling.pray.qifutai.resources.PreferenceHelper;
import oms.mmc.fortunetelling.pray.qifutai.resources.QifutaiResources;
import oms.mmc.fortunetelling.pray.qifutai.resources.WishStore;
import oms.mmc.fortunetelling.pray.qifutai.widget.TextProgressBar;
import oms.mmc.lingji.plug.R;

/**
 * 查看许愿的对话框
 */
public final class LampWishDialog extends BaseDialog {
	private Context context;

	private TextView startTimeView, endTimeView, lampBoxView, wishContentView,
			noWishView, offeredView;
	private TextView wishAuthorView, wishObjectView;

	// 关闭按钮
	private ImageView closeButton;
	// 关闭按钮的点击监听器
	private View.OnClickListener closeClickListener;
	// 祈福点击监听器
	private View.OnClickListener blessClickListener;
	// 点击监听器
	public View.OnClickListener closeListener;

	private UserLamp userLamp;
	private Lamp lamp;
	private Button blessButton;
	public Button gongfengButton;

	// 灯座图片
	private ImageView godImage;
	// 灯（点击打开明灯菜单）
	public View lampView;
	public View.OnClickListener lampClickListener;
	// 进度条
	private TextProgressBar progressBar;
	// 进度条点击监听器
	private View.OnClickListener progressClickListener;
	// 已许愿布局
	private LinearLayout hasWishLayout;

	public LampWishDialog(Context context, int theme) {
		super(context, theme);
		this.context = context;
	}

	/**
	 * Requires bindLamp to have run, since closeButton is looked up there.
	 */
	public final void setCloseListener(View.OnClickListener listener) {
		closeClickListener = listener;
		closeButton.setOnClickListener(closeClickListener);
	}

	/**
	 * 绑定数据
	 */
	public final void bindLamp(UserLamp userLamp) {
		this.userLamp = userLamp;
		setContentView(R.layout.lingji_qifutai_mingdeng_dialog_wish);
		super.setupWindow();

		godImage = (ImageView) findViewById(R.id.lingji_qifutai_dengzuo_image);
		// lampView is the same ImageView as godImage, so a listener set on lampView fires on the
		// lamp-base picture.
		lampView = godImage;
		startTimeView = (TextView) findViewById(R.id.lingji_qifutai_mingdeng_starttime);
		endTimeView = (TextView) findViewById(R.id.lingji_qifutai_mingdeng_endtime);
		lampBoxView = (TextView) findViewById(R.id.lingji_qifutai_mingdeng_lampbox);
		wishContentView = (TextView) findViewById(R.id.lingji_qifutai_mingdeng_wishcontent);
		noWishView = (TextView) findViewById(R.id.lingji_qifutai_mingdeng_detail_noWish);
		offeredView = (TextView) findViewById(R.id.lingji_qifutai_dengzuo_yigongfeng);
		wishAuthorView = (TextView) findViewById(R.id.lingji_qifutai_mingdeng_wishauthor);
		wishObjectView = (TextView) findViewById(R.id.lingji_qifutai_mingdeng_wishobject);

		closeButton = (ImageView) findViewById(R.id.lingji_qifutai_dengzuo_close);
		blessButton = (Button) findViewById(R.id.lingji_qifutai_dengzuo_qifu);
		gongfengButton = (Button) findViewById(R.id.lingji_qifutai_dengzuo_gongfeng);

		progressBar = (TextProgressBar) findViewById(R.id.lingji_qifutai_detail_progressAdd);
		hasWishLayout = (LinearLayout) findViewById(R.id.lingji_qifutai_mingdeng_detail_hasWish);

		// With a null userLamp the views keep their layout defaults and nothing is filled in.
		if (userLamp != null) {
			// Begin and end times are stored as seconds in strings and become milliseconds for
			// AppInfo.splitDate, whose first three parts fill the date text; the progress below is
			// (end − now) / (end − begin) × 100, so begin 1000 s, end 2000 s and now 1500 s give
			// 50.
			String[] beginTimes = AppInfo.splitDate(Long.parseLong(userLamp
					.getBegin_time()) * 1000L);
			String[] endTimes = AppInfo.splitDate(Long.parseLong(userLamp.getEnd_time()) * 1000L);
			// 设置时间
			startTimeView.setText(context.getString(
					R.string.qifu_mingdeng_dialog_starttime, beginTimes[0],
					beginTimes[1], beginTimes[2]));
			endTimeView.setText(context.getString(
					R.string.qifu_mingdeng_dialog_endtime, endTimes[0],
					endTimes[1], endTimes[2]));
			wishContentView.setText(userLamp.getWish_content());
			wishAuthorView.setText(userLamp.getWish_name());
			wishObjectView.setText(userLamp.getWish_bless());

			// A lamp id with no matching Lamp leaves the lamp name and picture unset.
			lamp = WishStore.getLampById(context, userLamp.getLamp_id());
			if (lamp != null) {
				lampBoxView.setText(lamp.getName());
				// 设置灯座图片
				ImageLoaderHolder.getInstance().displayImage(lamp.getImage(), godImage,
						QifutaiResources.getLampSmallIconId(lamp.getName()));
			}

			// 剩余时间占总时长的百分比
			progressBar.setProgress((int) ((Long.parseLong(userLamp
					.getEnd_time()) * 1000L - Calendar.getInstance()
					.getTimeInMillis())
					* 1.0
					/ (Long.parseLong(userLamp.getEnd_time()) * 1000L - Long
							.parseLong(userLamp.getBegin_time()) * 1000L) * 100));

			String wish = userLamp.getWish_content();
			int inuse = Integer.parseInt(userLamp.getInuse());
			// The four branches cover every pairing of empty or filled wish with own or other
			// lamp: the offer button shows only on other lamps, the bless button and no-wish
			// notice only when the wish is empty, the wish block only when it is filled, and the
			// offered notice only on the user's own lamp.
			if (StringUtils.isEmpty(wish) && !isOwnLamp()) {
				hasWishLayout.setVisibility(View.GONE);
				blessButton.setVisibility(View.VISIBLE);
				gongfengButton.setVisibility(View.VISIBLE);
				noWishView.setVisibility(View.VISIBLE);
				offeredView.setVisibility(View.GONE);
			} else if (!StringUtils.isEmpty(wish) && !isOwnLamp()) {
				hasWishLayout.setVisibility(View.VISIBLE);
				blessButton.setVisibility(View.GONE);
				gongfengButton.setVisibility(View.VISIBLE);
				noWishView.setVisibility(View.GONE);
				offeredView.setVisibility(View.GONE);
			} else if (!StringUtils.isEmpty(wish) && isOwnLamp()) {
				hasWishLayout.setVisibility(View.VISIBLE);
				blessButton.setVisibility(View.GONE);
				gongfengButton.setVisibility(View.GONE);
				noWishView.setVisibility(View.GONE);
				offeredView.setVisibility(View.VISIBLE);
			} else if (StringUtils.isEmpty(wish) && isOwnLamp()) {
				hasWishLayout.setVisibility(View.GONE);
				blessButton.setVisibility(View.VISIBLE);
				gongfengButton.setVisibility(View.GONE);
				noWishView.setVisibility(View.VISIBLE);
				offeredView.setVisibility(View.VISIBLE);
			}
		}

	}

	/**
	 * 设置祈福点击监听器
	 */
	public final void setBlessListener(View.OnClickListener listener) {
		blessClickListener = listener;
		blessButton.setOnClickListener(blessClickListener);
	}

	/**
	 * Like the other setters, this needs bindLamp to have found progressBar first.
	 */
	public final void setProgressListener(View.OnClickListener listener) {
		progressClickListener = listener;
		progressBar.setOnClickListener(progressClickListener);
	}

	/**
	 * A lamp is the user's own when its list id equals the lamp list id saved in preferences.
	 */
	private boolean isOwnLamp() {
		final String listId = PreferenceHelper.getLampListId(context);
		return userLamp.getList_id().equals(listId);
	}
}
