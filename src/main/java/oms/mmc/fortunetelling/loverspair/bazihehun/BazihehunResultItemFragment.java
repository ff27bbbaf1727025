/*
 * Shows one page of a match result: a title, an optional score text and a body text, or a buy
 * panel in place of the body when the page is locked. newInstance packs a ResultPageData into the
 * argument Bundle, onCreate unpacks it into fields, and onViewCreated binds those fields to the
 * views. A tap on the buy button looks up the stored record and asks the parent
 * BazihehunResultFragment's pay manager to show its dialog. The fragment must be created through
 * newInstance, because onCreate reads the arguments without a null check.
 */
package oms.mmc.fortunetelling.loverspair.bazihehun;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import oms.mmc.app.fragment.BaseFragment;
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.lingji.plug.R;
import oms.mmc.user.RecordMap;
import oms.mmc.user.UserDataManager;

public class BazihehunResultItemFragment extends BaseFragment implements View.OnClickListener {

    /**
     * 根据页面数据创建带参数的 Fragment
     *
     * @param pd 页面数据
     * @return 已设置参数的 Fragment
     */
    public static BazihehunResultItemFragment newInstance(ResultPageData pd) {
        // The key strings written here must match the ones onCreate reads back. A mismatch yields
        // null text or an unlocked page.
        Bundle args = new Bundle();
        args.putString("record_id", pd.recordId);
        args.putString("title", pd.title);
        args.putCharSequence("top_content", pd.topContent);
        args.putCharSequence("bottom_content", pd.bottomContent);
        args.putBoolean("lock", pd.locked);
        BazihehunResultItemFragment f = new BazihehunResultItemFragment();
        f.setArguments(args);
        return f;
    }

    String title;
    CharSequence topContent;
    CharSequence bottomContent;
    String recordId;
    boolean locked;

    private LinearLayout payLayout;
    private LinearLayout contentLayout;

    @Override
	public View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		// Inflating with a null parent means any layout parameters on the layout's root element
		// are not applied against the container.
		return inflater.inflate(R.layout.bazihehun_activity_couples_result, null);
	}
    
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
    	super.onViewCreated(view, savedInstanceState);
    	payLayout = (LinearLayout) view.findViewById(R.id.pay_layout);
        contentLayout = (LinearLayout) view.findViewById(R.id.content_layout);
        TextView socresTv = (TextView) view.findViewById(R.id.item_scores);
        TextView conentTv = (TextView) view.findViewById(R.id.item_content);
        // LinkMovementMethod makes link spans in the body text respond to taps.
        conentTv.setMovementMethod(LinkMovementMethod.getInstance());
        view.findViewById(R.id.buy_btn).setOnClickListener(this);

        // Without a top text the score view is left empty and the divider is hidden, so no stray
        // line separates it from the body.
        if (topContent != null) {
            socresTv.setText(topContent);
            view.findViewById(R.id.divider_line).setVisibility(View.VISIBLE);
        } else {
            view.findViewById(R.id.divider_line).setVisibility(View.GONE);
        }
        conentTv.setText(bottomContent);
        ((TextView) view.findViewById(R.id.item_title)).setText(title);

        // Locked and unlocked pages show exactly one of the two panels: the buy panel or the
        // content panel.
        if (locked) {
            payLayout.setVisibility(View.VISIBLE);
            contentLayout.setVisibility(View.GONE);
        } else {
            payLayout.setVisibility(View.GONE);
            contentLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments are written by newInstance. A fragment built any other way has no
        // arguments, and the reads below would fail.
        Bundle bundle = getArguments();
        recordId = bundle.getString("record_id");
        title = bundle.getString("title");
        bottomContent = bundle.getCharSequence("bottom_content");
        topContent = bundle.getCharSequence("top_content");
        locked = bundle.getBoolean("lock");
    }

    @Override
    public void onClick(View v) {
        // The cast assumes this page sits inside a BazihehunResultFragment, as the pager adapter
        // creates it.
        BazihehunResultFragment f = (BazihehunResultFragment) getParentFragment();

        // The record is fetched fresh by id. If no record is found, the tap does nothing.
        RecordMap record = UserDataManager.getRecord(BaseLingJiApplication.getContext(), recordId);
        if (record != null) {
            // shareRecord is set before the dialog opens, so the parent knows which record the
            // payment is for.
            f.shareRecord = record;
            if (f.payManager != null) {
                f.payManager.showPayDialog(f.getActivity(), record);
            }
        }
    }
}
