package com.velviria.mmconline;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.velviria.mmconline.data.OrderRequester;
import com.velviria.mmconline.data.UserDataStore;
import com.velviria.mmconline.data.model.BannerIds;
import com.velviria.mmconline.data.model.OnLineTransData;
import com.velviria.mmconline.data.person.PersonUtils;

import java.util.Calendar;

import oms.mmc.app.fragment.BaseFragment;
import oms.mmc.user.PersonMap;
import oms.mmc.util.DateTextUtils;
import oms.mmc.web.WebIntentParams;

/**
 * 单人测算详情: 类型的横幅和说明, 当前测算的人(可更换), "立即查看"为这个人下单后打开支付网页
 */
public class OnLineMeaDetailFragment extends BaseFragment implements View.OnClickListener {

	/** 按类型(下标, 见 BannerIds)的服务id, 0 和 10 没有单人测算 */
	static final String[] SERVICE_IDS = {null, "online_bazijingpi_default", "online_zeye_default",
			"online_lunhuishu_default", "online_xiangpi_default", "online_ganqingyunshi_default",
			"online_hehun_default", "online_toushihunyin_default", "online_baziyunshi_default",
			"online_liunian_default", null, "online_heluoshengua_default", "online_xindongbaobei_default"};

	/** 按类型的标题和说明 */
	static final int[][] TEXTS = {null,
			{R.string.com_velviria_online_bazi_jinpi_title, R.string.com_velviria_online_bazi_jinpi_text},
			{R.string.com_velviria_online__qiuzhi_title, R.string.com_velviria_online__qiuzhi_text},
			{R.string.com_velviria_online_zhuanshishu_title, R.string.com_velviria_online_zhuanshishu_text},
			{R.string.com_velviria_online_xingming_title, R.string.com_velviria_online_xingming_text},
			{R.string.com_velviria_online_yinyuan_title, R.string.com_velviria_online_yinyuan_text},
			{R.string.com_velviria_online_hehun_title, R.string.com_velviria_online_hehun_text},
			{R.string.com_velviria_online_hunhou_title, R.string.com_velviria_online_hunhou_text},
			{R.string.com_velviria_online_bazi_dayun_title, R.string.com_velviria_online_bazi_dayun_text},
			{R.string.com_velviria_online_ziwei_liunian_title, R.string.com_velviria_online_ziwei_liunian_text},
			null,
			{R.string.com_velviria_online_jiuxing_title, R.string.com_velviria_online_jiuxing_text},
			{R.string.com_velviria_online_xindong_baobao_title, R.string.com_velviria_online_xindong_baobao_text}};

	OnLineTransData transData;
	WebIntentParams intentParams;
	PersonMap person;
	private OrderRequester requester;

	private View userLayout;
	private View noUserLayout;
	private TextView userNameText;
	private TextView userBirthdayText;

	private final DetailContentObserver contentObserver = new DetailContentObserver(this, new Handler());

	public static OnLineMeaDetailFragment newInstance(Intent intent) {
		OnLineMeaDetailFragment fragment = new OnLineMeaDetailFragment();
		Bundle args = new Bundle();
		args.putParcelable("ext_data", intent.getParcelableExtra("ext_data"));
		args.putParcelable("ext_data_2", intent.getParcelableExtra("ext_data_2"));
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle args = getArguments();
		args.setClassLoader(OnLineTransData.class.getClassLoader());
		transData = args.getParcelable("ext_data");
		intentParams = args.getParcelable("ext_data_2");
		if (transData == null || intentParams == null || transData.type <= 0 || transData.type >= SERVICE_IDS.length
				|| SERVICE_IDS[transData.type] == null) {
			getActivity().finish();
			return;
		}
		requester = new OrderRequester(getActivity());
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.com_velviria_online_fragment_detail, container, false);
		if (requester == null) {
			return view;
		}
		((ImageView) view.findViewById(R.id.com_velviria_online_header_banner)).setImageResource(BannerIds.bannerIds[transData.type]);
		((TextView) view.findViewById(R.id.com_velviria_online_item_one_title)).setText(TEXTS[transData.type][0]);
		((TextView) view.findViewById(R.id.com_velviria_online_item_one_text)).setText(TEXTS[transData.type][1]);
		userLayout = view.findViewById(R.id.com_velviria_online_user_lay);
		noUserLayout = view.findViewById(R.id.com_velviria_online_no_user_lay);
		userNameText = (TextView) view.findViewById(R.id.com_velviria_online_user_name);
		userBirthdayText = (TextView) view.findViewById(R.id.com_velviria_online_user_birthday);
		view.findViewById(R.id.com_velviria_online_change_user_btn).setOnClickListener(this);
		view.findViewById(R.id.com_velviria_online_add_user_btn).setOnClickListener(this);
		view.findViewById(R.id.com_velviria_online_user_look_btn).setOnClickListener(this);
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		getActivity().getContentResolver().registerContentObserver(UserDataStore.personUri, true, contentObserver);
		loadPerson();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		getActivity().getContentResolver().unregisterContentObserver(contentObserver);
		if (requester != null) {
			requester.cancelRequests();
		}
	}

	/** 首页选中的人, 没有时用上次选中的人 */
	final void loadPerson() {
		if (transData == null || userLayout == null) {
			return;
		}
		String id = !TextUtils.isEmpty(transData.userId) ? transData.userId : PersonUtils.getSelectedPersonKey(getActivity());
		person = TextUtils.isEmpty(id) ? null : UserDataStore.getPersonById(getActivity(), id);
		if (person == null) {
			userLayout.setVisibility(View.GONE);
			noUserLayout.setVisibility(View.VISIBLE);
			return;
		}
		userLayout.setVisibility(View.VISIBLE);
		noUserLayout.setVisibility(View.GONE);
		Calendar c = person.getCalendar();
		String birth = DateTextUtils.getDateText(getActivity(), c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1,
				c.get(Calendar.DAY_OF_MONTH), c.get(Calendar.HOUR_OF_DAY));
		if (person.getBoolean("isWeiZhi", false)) {
			// 时辰未知只显示日期
			birth = birth.substring(0, birth.indexOf("日") + 1);
		}
		userNameText.setText(person.getName());
		userBirthdayText.setText(birth);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.com_velviria_online_user_look_btn) {
			if (person == null) {
				return;
			}
			String serviceId = SERVICE_IDS[transData.type];
			requester.person = person;
			requester.params = intentParams;
			requester.params.productIds = new String[]{serviceId};
			requester.requestOrder(serviceId, serviceId, transData.type, "ONLINE_ORDER_" + serviceId,
					intentParams.url == null ? "" : intentParams.url);
		} else {
			Class<?> cls = OnLineUserManagerActivity.class;
			if (getActivity() instanceof ActivityClassProvider) {
				cls = ((ActivityClassProvider) getActivity()).getActivityClass();
			}
			getActivity().startActivityForResult(new Intent(getActivity(), cls), 123);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 用户管理页返回选中的人
		if (requestCode == 123 && resultCode == -1 && data != null) {
			String id = data.getStringExtra("ext_data");
			if (!TextUtils.isEmpty(id)) {
				transData.userId = id;
				loadPerson();
			}
		}
	}
}
