/*
 * Shows the gods of one faction from the local greenDAO store, ordered by Sort, in a list whose
 * rows hold three gods each. The category argument (default 1) picks the faction. The gods array
 * is filled in onActivityCreated and read again in onClick, which finds a god by the row tag and
 * by which of the three item views was tapped. Tapping a god opens an intro dialog. That dialog is
 * kept in godDialog, so GodHelper.addGod can pass the latest one to the activity's openMakeWish.
 */
package oms.mmc.fortunetelling.pray.qifutai.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ListView;

import java.util.Arrays;
import java.util.List;

import de.greenrobot.dao.query.QueryBuilder;
import oms.mmc.fortunetelling.baselibrary.ui.fragment.BaseLingjiFragment;
import oms.mmc.fortunetelling.pray.qifutai.activity.GodListActivity;
import oms.mmc.fortunetelling.pray.qifutai.adapter.QifuGodAdapter;
import oms.mmc.fortunetelling.pray.qifutai.dao.God;
import oms.mmc.fortunetelling.pray.qifutai.dao.GodDao;
import oms.mmc.fortunetelling.pray.qifutai.dialog.GodIntroDialog;
import oms.mmc.fortunetelling.pray.qifutai.resources.WishStore;
import oms.mmc.lingji.plug.R;

public class GodListFragmet extends BaseLingjiFragment implements OnClickListener{
	GodListActivity activity;
	private ListView listView;
	QifuGodAdapter adapter;
	private int category;
	private God[][] gods;
	GodIntroDialog godDialog;
	/** 当前列表的分类（faction） */
	int godType;
	final GodHelper godHelper = new GodHelper();

	/** 请仙：先向这位大仙许愿，许愿页返回后请仙列表页保存新请的大仙 */
	final class GodHelper {
		/**
		 * The type argument is not read here; only godId and the current godDialog reach the
		 * activity.
		 */
		void addGod(int godId, int type) {
			activity.openMakeWish(godId, godDialog);
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		this.activity = (GodListActivity) getActivity();
		Bundle data = getArguments();
		this.category = data.getInt("category", 1);
		this.godType = this.category;

		listView = (ListView) findView(R.id.qifutai_gods_listview);

		//按分类查询神仙列表，并按排序字段排列
		int cat = this.category;
		WishStore.initContext(activity);
		QueryBuilder<God> qb = WishStore.getSession().getGodDao().queryBuilder();
		qb.where(GodDao.Properties.Faction.eq(cat));
		qb.orderAsc(GodDao.Properties.Sort);
		List<God> glist = qb.list();

		//每行三个
		int length = glist.size()/3;
		int more = glist.size()%3;
		gods = new God[more>0?(length+1):length][3];
		int i=0,j=0;
		for (God g : glist) {
			// Fills row by row: j moves across the three columns, then i moves to the next row
			// once j reaches 3.
			gods[i][j++]= g;
			if (j == 3) {
				i++;
				j = 0;
			}
		}

		List<God[]> glist2 = Arrays.asList(gods);
		adapter = new QifuGodAdapter(activity,glist2,R.layout.lingji_qifutai_god_listview_item,this);
		listView.setAdapter(adapter);

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.qifu_god_list_fragment, null);
	}

	@Override
	public void onClick(View v) {
		// The tag must be an Integer row index into gods, otherwise the unboxing cast fails.
		int i = (Integer) v.getTag();
		God g=null;
		if (v.getId()==R.id.qifu_god_item_1) {
			g = gods[i][0];
		}else if(v.getId()==R.id.qifu_god_item_2){
			g = gods[i][1];
		}else if(v.getId()==R.id.qifu_god_item_3){
			g = gods[i][2];
		}

		// g is null for an empty slot in the last row, or for a view id that matches none of the
		// three items, and then no dialog opens.
		if (g!=null) {
			godDialog = new GodIntroDialog(getActivity());
			godDialog.show();
			godDialog.bindGod(g);
			godDialog.godAddListener = new GodListItemListener(this);
		}
	}
}
