/*
 * Shows the selected user's profile and a fortune summary, and turns taps into navigation to user
 * management, a web page or order screens. onCreate checks the argument Intent and finishes the
 * host activity if the nested WebIntentParams or its productId is missing. onViewCreated binds
 * every view and calls loadData, whose UserFetchTask reports back through onUserLoaded.
 * onUserLoaded fills the profile and calls requestYunShi, which shows a placeholder or sends a GET
 * request; showLoadSuccess and showLoadFailed render the fortune and failure states. personMap is
 * the shared state behind each of these branches, and onActivityResult reloads when request code
 * 123 returns a different user id.
 */
package com.velviria.mmconline;

import oms.mmc.fortunetelling.baselibrary.analytics.ApiConfig;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.FragmentActivity;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.velviria.base.http.VolleyHttpClient;
import com.velviria.base.http.HttpRequest;
import com.velviria.mmconline.data.loader.OrderApi;
import com.velviria.mmconline.data.loader.OrderApiHolder;
import com.velviria.mmconline.data.loader.UserCallback;
import com.velviria.mmconline.data.loader.UserFetchTask;
import com.velviria.mmconline.data.model.OnLineTransData;
import com.velviria.mmconline.data.model.FortuneInfo;
import com.velviria.mmconline.view.YunShiProgressBar;

import java.util.Calendar;
import java.util.Date;

import oms.mmc.app.WebBrowserActivity;
import oms.mmc.app.fragment.BaseFragment;
import oms.mmc.pay.util.PayLog;
import oms.mmc.user.PersonMap;
import oms.mmc.web.WebIntentParams;

/**
 * Acts as the UserCallback for UserFetchTask and as the one click listener for every tappable view
 * it binds.
 */
public class OnLineMeaFragment extends BaseFragment implements View.OnClickListener,
		UserCallback {

	String logTag = OnLineMeaFragment.class.getSimpleName();

	/**
	 * Read in onCreate from the Intent stored in the arguments, then forwarded unchanged as
	 * ext_data_2 to order screens.
	 */
	WebIntentParams intentParams;

	/**
	 * Fetched lazily in requestYunShi; while it is null, onDestroy skips the cancel call.
	 */
	private OrderApi dataManager;

	private ImageView userAvatarView;

	private TextView userNameText;

	private TextView userBirthdayText;

	private TextView userGenderText;

	private Button addUserButton;

	private Button changeUserButton;

	View yunshiLayout;

	TextView yunshiUserNameText;

	View loadingView;

	View loadFailView;

	TextView noUserTipText;

	/**
	 * The selected user, or null when there is none; set only in onUserLoaded and read by
	 * requestYunShi, onClick and onActivityResult to pick their branches.
	 */
	PersonMap personMap;

	TextView yunshiMoreText;

	YunShiProgressBar workProgressBar;

	YunShiProgressBar loveProgressBar;

	YunShiProgressBar caiyunProgressBar;

	YunShiProgressBar healthProgressBar;

	/**
	 * 
	 * @param intentParams
	 *            必须包含WebIntentParams
	 */
	public static OnLineMeaFragment newInstance(Intent intentParams) {
		// The whole Intent is stored under the key onCreate reads; with a null Intent no arguments
		// are set, so onCreate finishes the activity.
		OnLineMeaFragment fragment = new OnLineMeaFragment();
		Bundle args = new Bundle();
		if (intentParams != null) {
			args.putParcelable("com_velviria_web_intent_params", intentParams);
			fragment.setArguments(args);
		}
		return fragment;
	}

	// UI
	private View userLayout;

	private View noUserLayout;

	private View baziJinpiView;

	private View qiuzhiItem1;

	private View qiuzhiItem2;

	private View qiuzhiItem3;

	private View ganqingItem1;

	private View ganqingItem2;

	private View ganqingItem3;

	private View weilaiItem1;

	private View weilaiItem2;

	private View weilaiItem3;

	private View xingdongbaobaoView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Each check below finishes the host activity and returns early, leaving intentParams
		// unset.
		Bundle args = getArguments();
		if (args == null) {
			PayLog.info(logTag, "getArguments参数不能为空");
			getActivity().finish();
			return;
		}
		Parcelable bparcelable = args.getParcelable("com_velviria_web_intent_params");
		if (bparcelable == null) {
			PayLog.info(logTag, "Intent 参数数据不能为空");
			getActivity().finish();
			return;
		}
		Intent parcelable = (Intent) bparcelable;
		// After recreation the restored Intent's extras need the WebIntentParams class loader so
		// the nested parcelable can be unmarshalled.
		if (savedInstanceState != null) {
			parcelable.setExtrasClassLoader(WebIntentParams.class
					.getClassLoader());
		}
		// The same key names both the Intent inside the arguments and the WebIntentParams extra
		// inside that Intent.
		intentParams = parcelable
				.getParcelableExtra("com_velviria_web_intent_params");
		if (intentParams == null) {
			PayLog.info(logTag, "WebIntentParams 必须不能为空");
			getActivity().finish();
			return;
		}
		if (TextUtils.isEmpty(intentParams.productId)) {
			PayLog.info(logTag, "ProductID不能为空");
			getActivity().finish();
			return;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.com_velviria_online_fragment_main, null);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Passes this fragment, the same object given as the last argument to
		// VolleyHttpClient.request in requestYunShi.
		if (dataManager != null) {
			OrderApi.cancelRequest(getActivity(), this);
		}
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {

		userLayout = view.findViewById(R.id.com_velviria_online_user_lay);

		userAvatarView = (ImageView) view
				.findViewById(R.id.com_velviria_online_user_iv);

		changeUserButton = (Button) view
				.findViewById(R.id.com_velviria_online_change_user_btn);

		changeUserButton.setOnClickListener(this);

		changeUserButton.setVisibility(View.VISIBLE);

		userNameText = (TextView) view
				.findViewById(R.id.com_velviria_online_user_name);

		userGenderText = (TextView) view
				.findViewById(R.id.com_velviria_online_user_gender);

		userBirthdayText = (TextView) view
				.findViewById(R.id.com_velviria_online_user_birthday);

		noUserLayout = view.findViewById(R.id.com_velviria_online_no_user_lay);

		addUserButton = (Button) view
				.findViewById(R.id.com_velviria_online_add_user_btn);

		addUserButton.setOnClickListener(this);
		noUserLayout.setOnClickListener(this);

		// The screen starts in the no-user state; onUserLoaded switches the layouts once the user
		// is known.
		userLayout.setVisibility(View.GONE);

		noUserLayout.setVisibility(View.VISIBLE);

		// Yunshi
		yunshiLayout = view.findViewById(R.id.com_velviria_online_yunshi_ll);

		loadingView = view
				.findViewById(R.id.com_velviria_online_item_loading_progress_view);

		loadFailView = view
				.findViewById(R.id.com_velviria_online_item_load_fail_lay);

		loadFailView.setOnClickListener(this);

		yunshiUserNameText = (TextView) view
				.findViewById(R.id.com_velviria_online_yunshi_user_name_tv);

		noUserTipText = (TextView) view
				.findViewById(R.id.com_velviria_online_no_user_tip_tv);

		yunshiMoreText = (TextView) view
				.findViewById(R.id.com_velviria_online_yunshi_more);
		yunshiMoreText.setOnClickListener(this);
		workProgressBar = (YunShiProgressBar) view
				.findViewById(R.id.com_velviria_online_yunshi_work_pb);

		loveProgressBar = (YunShiProgressBar) view
				.findViewById(R.id.com_velviria_online_yunshi_love_pb);

		caiyunProgressBar = (YunShiProgressBar) view
				.findViewById(R.id.com_velviria_online_yunshi_caiyun_pb);

		healthProgressBar = (YunShiProgressBar) view
				.findViewById(R.id.com_velviria_online_yunshi_health_pb);

		baziJinpiView = view.findViewById(R.id.com_velviria_online_bazi_jinpi);

		baziJinpiView.setOnClickListener(this);

		// The three sections share one item layout with the same ids, so each item is looked up
		// inside its section view; a lookup from the root would return the first section's item
		// every time.
		View qiuzhi = view.findViewById(R.id.com_velviria_online_qiuzhi);

		qiuzhiItem1 = qiuzhi
				.findViewById(R.id.com_velviria_online_item_three_lay1);

		qiuzhiItem1.setOnClickListener(this);

		qiuzhiItem2 = qiuzhi
				.findViewById(R.id.com_velviria_online_item_three_lay2);

		qiuzhiItem2.setOnClickListener(this);

		qiuzhiItem3 = qiuzhi
				.findViewById(R.id.com_velviria_online_item_three_lay3);

		qiuzhiItem3.setOnClickListener(this);

		View ganqing = view.findViewById(R.id.com_velviria_online_ganqing);

		ganqingItem1 = ganqing
				.findViewById(R.id.com_velviria_online_item_three_lay1);

		ganqingItem1.setOnClickListener(this);

		ganqingItem2 = ganqing
				.findViewById(R.id.com_velviria_online_item_three_lay2);

		ganqingItem2.setOnClickListener(this);

		ganqingItem3 = ganqing
				.findViewById(R.id.com_velviria_online_item_three_lay3);

		ganqingItem3.setOnClickListener(this);

		View weilai = view.findViewById(R.id.com_velviria_online_weilai);

		weilaiItem1 = weilai
				.findViewById(R.id.com_velviria_online_item_three_lay1);

		weilaiItem1.setOnClickListener(this);

		weilaiItem2 = weilai
				.findViewById(R.id.com_velviria_online_item_three_lay2);

		weilaiItem2.setOnClickListener(this);

		weilaiItem3 = weilai
				.findViewById(R.id.com_velviria_online_item_three_lay3);

		weilaiItem3.setOnClickListener(this);

		xingdongbaobaoView = view.findViewById(R.id.com_velviria_online_xingdongbaobao);

		xingdongbaobaoView.setOnClickListener(this);

		// Loading starts only after every view field is bound, since onUserLoaded and
		// requestYunShi write to them.
		loadData();
	}

	final void loadData() {
		// The task delivers its result to onUserLoaded through the UserCallback interface.
		UserFetchTask loadTask = new UserFetchTask(getActivity(), this);
		loadTask.execute();
	}

	/**
	 * Shows the loaded fortune result, or the failure view when there is none.
	 */
	final void showLoadSuccess(FortuneInfo result) {
		// A null result or a date of 0 counts as no data and shows the failure view.
		if (result != null && result.date != 0L) {
			yunshiLayout.setVisibility(View.VISIBLE);
			yunshiLayout.setClickable(false);
			noUserTipText.setVisibility(View.GONE);
			loadingView.setVisibility(View.GONE);
			loadFailView.setVisibility(View.GONE);
			yunshiMoreText.setVisibility(View.VISIBLE);
			workProgressBar.setProgress(Integer.valueOf(result.work.index));
			loveProgressBar.setProgress(Integer.valueOf(result.love.index));
			caiyunProgressBar.setProgress(Integer.valueOf(result.money.index));
			healthProgressBar.setProgress(Integer.valueOf(result.body.index));
			// The title resource is filled with the user's name and rendered as HTML, then the
			// overall score is appended in red; for example, a complex index of 86 appends "86分".
			String title = getString(R.string.com_velviria_online_yunshi_title_2, personMap.getName());
			yunshiUserNameText.setText(Html.fromHtml(title));
			SpannableString score = new SpannableString(result.complex.index + "分");
			int color = Color.parseColor("#E61E23");
			score.setSpan(new ForegroundColorSpan(color), 0, score.length(),
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			yunshiUserNameText.append(score);
		} else {
			showLoadFailed();
		}
	}

	private void requestYunShi() {
		final FragmentActivity activity = getActivity();
		if (null != activity) {
			// With no user, the panel shows full bars and becomes clickable, so a tap opens user
			// management through onClick.
			if (personMap == null) {
				yunshiLayout.setVisibility(View.VISIBLE);
				yunshiLayout.setClickable(true);
				yunshiLayout.setOnClickListener(this);
				yunshiUserNameText.setText(R.string.com_velviria_online_yunshi_title);
				noUserTipText.setVisibility(View.VISIBLE);
				loadingView.setVisibility(View.GONE);
				loadFailView.setVisibility(View.GONE);
				yunshiMoreText.setVisibility(View.GONE);
				workProgressBar.setProgress(100);
				loveProgressBar.setProgress(100);
				caiyunProgressBar.setProgress(100);
				healthProgressBar.setProgress(100);
			} else {
				// The panel stays hidden and the spinner shows until the response is handled.
				yunshiLayout.setVisibility(View.GONE);
				loadingView.setVisibility(View.VISIBLE);
				yunshiMoreText.setVisibility(View.GONE);
				if (dataManager == null) {
					dataManager = OrderApiHolder.getInstance();
				}

				PersonMap u = personMap;
				RecordsResponseCallback callback = new RecordsResponseCallback(
						this);

				String getUrl = ApiConfig.onlineRecordsUrl;
				HttpRequest.Builder builder = new HttpRequest.Builder(getUrl);
				builder.method = 0;
				// Times are sent in seconds: a birth time of 1,000,000,000,000 ms becomes
				// "1000000000".
				HttpRequest getRequest = builder.setRetryPolicy(2500, 1)
						.addParam("name", u.getName())
						.addParam("bir", String.valueOf(u.getDateTime() / 1000))
						.addParam("date", String.valueOf(new Date().getTime() / 1000))
						.addParam("sex", String.valueOf(u.getGender()))
						.addParam("islunar", String.valueOf(u.getType()))
						.addParam("lang", OrderApi.getLocaleString(activity))
						.build();

				VolleyHttpClient.getInstance(activity)
						.request(getRequest, callback, this);
			}
		}
	}

	/**
	 * Only the failure view stays visible; tapping it calls requestYunShi again through onClick.
	 */
	final void showLoadFailed() {
		yunshiLayout.setVisibility(View.GONE);
		loadingView.setVisibility(View.GONE);
		loadFailView.setVisibility(View.VISIBLE);
		yunshiMoreText.setVisibility(View.GONE);
	}

	@Override
	public final void onUserLoaded(PersonMap u) {
		// getActivity returns null once the fragment is detached, so a late callback changes
		// nothing.
		final FragmentActivity activity = getActivity();
		if (null != activity) {
			personMap = u;
			if (personMap == null) {
				userLayout.setVisibility(View.GONE);
				noUserLayout.setVisibility(View.VISIBLE);
			} else {
				userLayout.setVisibility(View.VISIBLE);
				noUserLayout.setVisibility(View.GONE);
				String birth = null;
				// When isWeiZhi is true, the date text is kept up to and including the first 日; if
				// the text has no 日, indexOf gives -1 and birth becomes empty.
				boolean hasTime = personMap.getBoolean("isWeiZhi", false);

				Calendar c = Calendar.getInstance();
				c.setTimeInMillis(personMap.getDateTime());
				// Calendar.MONTH is zero-based, hence the +1.
				birth = oms.mmc.util.DateTextUtils.getDateText(activity, c.get(Calendar.YEAR),
						c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH),
						c.get(Calendar.HOUR_OF_DAY));
				if (hasTime) {
					birth = birth.substring(0, birth.indexOf("日") + 1);
				}

				userNameText.setText("姓名：" + personMap.getName());

				userBirthdayText.setText("生辰：" + birth);

				// Gender 0 is shown as female and any other value as male.
				if (personMap.getGender() == 0) {
					userAvatarView
							.setImageResource(R.drawable.com_velviria_online_female);
					userGenderText.setText("性别：女");
				} else {
					userAvatarView
							.setImageResource(R.drawable.com_velviria_online_male);
					userGenderText.setText("性别：男");
				}

			}

			// Runs for both branches, so a null user gets the placeholder panel.
			requestYunShi();
		}
	}

	@Override
	public void onClick(View v) {
		// Set only by the user-management branches and acted on after the whole if chain.
		Class<?> newCls = null;
		if (v == changeUserButton || v == noUserLayout || v == addUserButton) {
			newCls = OnLineUserManagerActivity.class;
		} else if (v == yunshiLayout && personMap == null) {
			newCls = OnLineUserManagerActivity.class;
		} else if (v == loadFailView) {
			// 加载预测失败
			requestYunShi();
		} else if (v == yunshiMoreText) {
			// 运势更多
			FragmentActivity activity = getActivity();
			PersonMap user = personMap;
			StringBuilder url = new StringBuilder();
			// The query repeats the parameters of requestYunShi, with the name URI-encoded;
			// without a user the bare page URL is opened.
			String gotoUrl = "http://fortune-web.example/wap/personal.html";
			url.append(gotoUrl);
			if (user != null) {
				url.append("?name=").append(Uri.encode(user.getName()));
				url.append("&bir=").append(user.getDateTime() / 1000);
				url.append("&date=").append(new Date().getTime() / 1000);
				url.append("&sex=").append(user.getGender());
				url.append("&islunar=").append(user.getType());
				url.append("&lang=").append(OrderApi.getLocaleString(activity));
			}

			String title = getString(R.string.com_velviria_online_yunshi_title);

			WebIntentParams mIntentParams = new WebIntentParams();
			mIntentParams.url = url.toString();
			mIntentParams.title = title;

			// The host's startWebBrowser is used only when a user exists; otherwise the generic
			// browser activity opens.
			if (getActivity() instanceof ActivityClassProvider && personMap != null) {
				ActivityClassProvider cp = (ActivityClassProvider) getActivity();
				cp.startWebBrowser(mIntentParams);
			} else {
				WebBrowserActivity.startWebActivity(getActivity(), mIntentParams);
			}
		} else {
			// Any other view counts as an order item, typed in layout order from 1 for the bazi
			// view to 9 for weilaiItem2, then 11 and 12, with 10 unused; an unmatched view keeps
			// the field's default.
			OnLineTransData transData = new OnLineTransData();
			if (v == baziJinpiView) {
				transData.type = 1;
			} else if (v == qiuzhiItem1) {
				transData.type = 2;
			} else if (v == qiuzhiItem2) {
				transData.type = 3;
			} else if (v == qiuzhiItem3) {
				transData.type = 4;
			} else if (v == ganqingItem1) {
				transData.type = 5;
			} else if (v == ganqingItem2) {
				transData.type = 6;
			} else if (v == ganqingItem3) {
				transData.type = 7;
			} else if (v == weilaiItem1) {
				transData.type = 8;
			} else if (v == weilaiItem2) {
				transData.type = 9;
			} else if (v == weilaiItem3) {
				transData.type = 11;
			}else if (v == xingdongbaobaoView) {
				transData.type = 12;
			}

			if (personMap != null) {
				transData.userId = personMap.getID();
			}

			// The defaults are replaced by the host's classes when the activity implements
			// ActivityClassProvider.
			Class<?> o = OnLineMeaDetailActivity.class;
			Class<?> p = OnLineMeaHehunActivity.class;
			if (getActivity() instanceof ActivityClassProvider) {
				ActivityClassProvider cp = (ActivityClassProvider) getActivity();
				o = cp.getOrderClass();
				p = cp.getPayClass();
			}

			try {
				Intent intent = null;
				// Type 6 (ganqingItem2) alone opens the pay class; every other type opens the
				// order class.
				if (transData.type == 6) {
					intent = new Intent(getActivity(), p);
				} else {
					intent = new Intent(getActivity(), o);
				}
				intent.putExtra("ext_data", transData);
				intent.putExtra("ext_data_2", intentParams);
				// Launched through the activity with request code 123, the value onActivityResult
				// checks.
				getActivity().startActivityForResult(intent, 123);
			} catch (Exception e) {
			}
		}

		if (newCls != null) {
			// getActivityClass from the host replaces newCls, whichever user-management branch set
			// it.
			Class<?> o = newCls;
			if (getActivity() instanceof ActivityClassProvider) {
				ActivityClassProvider cp = (ActivityClassProvider) getActivity();
				o = cp.getActivityClass();
			}

			try {
				Intent intent = new Intent(getActivity(), o);
				getActivity().startActivityForResult(intent, 123);
			} catch (Exception e) {
			}
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// -1 is Activity.RESULT_OK, and ext_data holds a user id. Data reloads when no user was
		// loaded or the id differs; if the current id is A and A comes back, nothing reloads.
		if (requestCode == 123 && resultCode == -1 && data != null) {
			String id = data.getStringExtra("ext_data");
			if (!TextUtils.isEmpty(id)) {
				if (personMap != null) {
					if (!id.equals(personMap.getID())) {
						loadData();
					}
				} else {
					loadData();
				}
			}
		}
	}
}
