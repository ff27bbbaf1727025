/*
 * Click handler that shows a short toast telling the user to invite an immortal first, then calls
 * openGreatImmortal on the fragment.
 */
package oms.mmc.fortunetelling.pray.qifutai.fragment;

import android.view.View;
import android.widget.Toast;

import oms.mmc.lingji.plug.R;

final class QingxianClickListener implements View.OnClickListener {
	final MainQifuFragment fragment;
	private QingxianClickListener(MainQifuFragment M){
		fragment = M;
	}
	QingxianClickListener(MainQifuFragment M, byte b){
		this(M);
	}
	@Override
	public final void onClick(View v) {
		Toast.makeText(fragment.getActivity(), R.string.qifu_qingxian_must, Toast.LENGTH_SHORT).show();
		fragment.openGreatImmortal();
	}
}
