/*
 * Coin-toss screen: onActivityCreated adds a CoinTossScene to the SimpleAnimView's draw manager,
 * wraps that manager in an ActionManager and registers this fragment as its listener. The scene
 * reports through onAction: the guide action hooks up the sound checkbox, and each toss end
 * appends that toss's yao array to yaoInfos and shows a dialog. UI work from these callbacks is
 * posted with runOnUiThread.
 */
package oms.mmc.fortunetelling.hexagramssign.zhouyiyucedashi.zhouyiyuce.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.CheckBox;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import oms.mmc.fortunetelling.hexagramssign.zhouyiyucedashi.zhouyiyuce.game.ActionListener;
import oms.mmc.fortunetelling.hexagramssign.zhouyiyucedashi.zhouyiyuce.game.ActionManager;
import oms.mmc.fortunetelling.hexagramssign.zhouyiyucedashi.zhouyiyuce.game.CoinTossScene;
import oms.mmc.lingji.plug.R;
import oms.mmc.widget.graphics.SimpleAnimView;
import oms.mmc.widget.graphics.engine.DrawManager;

public class PlayFragment extends BaseFragment implements ActionListener
{
	private SimpleAnimView animView;
	ActionManager drawHelper;
	SharedPreferences prefs;
	TextView promptView;
	CheckBox soundSwitch;
	/**
	 * One int array per finished toss, appended in toss order.
	 */
	ArrayList<int[]> yaoInfos = new ArrayList<>();

	@Override
	public final View createContentView(LayoutInflater inflater, ViewGroup container, Bundle bundle)
	{
		return inflater.inflate(R.layout.zyyc_main_1, null);
	}

	@Override
	public final void onAction(String action, Bundle bundle)
	{
		// Callbacks can arrive after the fragment has left its activity; they are skipped then, as
		// getActivity would be null.
		if ((getActivity() != null) && (!isDetached())) {
			if (action.equals("ACTION_ONCREATE_DRAWGUIDE")) {
				// The sound listener is attached only once the guide action arrives.
				this.soundSwitch.setOnCheckedChangeListener(new SoundSwitchListener(this));
				getActivity().runOnUiThread(new SyncSoundSwitchRunnable(this));
			} else if ("ACTION_FLYQIAN_END".equals(action)) {
				this.yaoInfos.add(bundle.getIntArray("yao_info"));
				getActivity().runOnUiThread(new YaoDialogRunnable(this));
			}
		}
	}

	@Override
	public final String getPageName()
	{
		return "ZhouYiYuCeDaShi_Play";
	}

	@Override
	public void onActivityCreated(Bundle bundle)
	{
		super.onActivityCreated(bundle);
		this.prefs = getActivity().getSharedPreferences("zyyc", Context.MODE_PRIVATE);
		this.soundSwitch = ((CheckBox)findView(R.id.zyyc_sound_switch));
		this.animView = ((SimpleAnimView)findView(R.id.zyyc_play_animat));
		DrawManager drawManager = this.animView.getDrawManager();
		drawManager.addElementAsync(new CoinTossScene());
		this.drawHelper = new ActionManager(drawManager);
		this.drawHelper.addListener(this);
		this.promptView = ((TextView)findView(R.id.zyyc_play_prompt));
		// The prompt stays fully visible for 2000 ms, then fades over 2000 ms, about 4 s in all,
		// before the listener runs.
		AlphaAnimation fadeOut = new AlphaAnimation(1.0F, 0.0F);
		fadeOut.setStartOffset(2000L);
		fadeOut.setDuration(2000L);
		fadeOut.setAnimationListener(new HideOnAnimationEndListener(this));
		this.promptView.startAnimation(fadeOut);
		MobclickAgent.onEvent(getActivity(), "highincome_zhouyiyucedashi_analyse", "支付页面");
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
	}
}
