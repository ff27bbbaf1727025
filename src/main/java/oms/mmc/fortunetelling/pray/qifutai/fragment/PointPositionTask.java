/*
 * Scene start step that finds where the incense burner, the two candles and the lamp sit, and
 * hands those points to the scene's drawManager under shangXiang keys. Each point is first read
 * from a preference cache. A zero in either coordinate counts as uncached and triggers measuring
 * the view. Measured points are written back to the cache only when the fragment's position is 0.
 */
package oms.mmc.fortunetelling.pray.qifutai.fragment;

import android.view.View;

import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.baselibrary.util.GenericPrefs;
import oms.mmc.fortunetelling.pray.qifutai.effect.scene.EffectScene;
import oms.mmc.lingji.plug.R;

final class PointPositionTask extends EffectScene {
	final MainQifuFragment fragment;
	PointPositionTask(MainQifuFragment F){
		fragment = F;
	}
	@Override
	public final void onStart() {
		super.onStart();
		fragment.blessingListener.children.clear();
		View xiangLuView = fragment.findView(R.id.qifu_xianglu);
		int[] parentPoint = new int[2];
		// The parent's screen y is subtracted from the burner and candle points, so they are
		// vertically relative to prayAnimView. The x values are not adjusted.
		fragment.prayAnimView.getLocationOnScreen(parentPoint);
		int[] xlPoint = new int[2];
		xlPoint[0] = (Integer) GenericPrefs.getPreference(BaseLingJiApplication.getContext(), "qifutai_xiangLuPoint_width_v7", 0);
		xlPoint[1] = (Integer) GenericPrefs.getPreference(BaseLingJiApplication.getContext(), "qifutai_xiangLuPoint_height_v7", 0);

		if (xlPoint[0] == 0 || xlPoint[1] == 0) {
			// The burner uses window coordinates, offset by 80/288 of its width and 40/156 of its
			// height. For example, window (100, 500), parent y 200 and size 576x312 give (260,
			// 380).
			xiangLuView.getLocationInWindow(xlPoint);
			xlPoint[1] = xlPoint[1] - parentPoint[1]; // y要减去
			xlPoint[0] = xlPoint[0] + (xiangLuView.getWidth() * 80 / 288);
			xlPoint[1] = xlPoint[1] + (xiangLuView.getHeight() * 40 / 156);
			if (fragment.position == 0) {
				GenericPrefs.putPreference(BaseLingJiApplication.getContext(), "qifutai_xiangLuPoint_width_v7", xlPoint[0]);
				GenericPrefs.putPreference(BaseLingJiApplication.getContext(), "qifutai_xiangLuPoint_height_v7", xlPoint[1]);
			}
		}
		drawManager.putAttribute("shangXiang_xiangLuPoint", xlPoint);
		int[] ids = { R.id.qifu_lazhu1, R.id.qifu_lazhu2 };
		for (int i = 0, length = ids.length; i < length; i++) {
			View laZhuView = fragment.findView(ids[i]);
			int[] laZhuPoint = new int[2];
			laZhuPoint[0] = (Integer) GenericPrefs.getPreference(BaseLingJiApplication.getContext(), "qifutai_laZhuPoint_width_v7" + i, 0);
			laZhuPoint[1] = (Integer) GenericPrefs.getPreference(BaseLingJiApplication.getContext(), "qifutai_laZhuPoint_height_v7" + i, 0);
			if (laZhuPoint[0] == 0 || laZhuPoint[1] == 0) {
				laZhuView.getLocationOnScreen(laZhuPoint);
				// Uses integer division: a 66x84 candle at screen (40, 600) with parent y 200
				// gives x 40+32=72 and y 400+2=402.
				laZhuPoint[0] = laZhuPoint[0] + (laZhuView.getWidth() * 32 / 66);
				laZhuPoint[1] = laZhuPoint[1] - parentPoint[1] + (laZhuView.getHeight() / 42);
				if (fragment.position == 0) {
					GenericPrefs.putPreference(BaseLingJiApplication.getContext(), "qifutai_laZhuPoint_width_v7" + i, laZhuPoint[0]);
					GenericPrefs.putPreference(BaseLingJiApplication.getContext(), "qifutai_laZhuPoint_height_v7" + i, laZhuPoint[1]);
				}
			}
			// Keys carry the loop index, so the candles land under shangXiang_laZhuPoint0 and
			// shangXiang_laZhuPoint1, with matching cache keys.
			drawManager.putAttribute("shangXiang_laZhuPoint" + i, laZhuPoint);
		}
		View dengView = fragment.findView(R.id.qifu_deng);
		int[] dengPoint = new int[2];
		dengPoint[0] = (Integer) GenericPrefs.getPreference(BaseLingJiApplication.getContext(), "qifutai_dengPoint_width_v7", 0);
		dengPoint[1] = (Integer) GenericPrefs.getPreference(BaseLingJiApplication.getContext(), "qifutai_dengPoint_height_v7", 0);
		if (dengPoint[0] == 0 || dengPoint[1] == 0) {
			dengView.getLocationOnScreen(dengPoint);
			// The lamp point stays in screen coordinates: x at 4/5 of the width, y raised by a
			// twentieth of the height. A 100x200 view at (20, 300) gives (100, 290).
			dengPoint[0] = dengPoint[0] + (dengView.getWidth() * 4 / 5);
			dengPoint[1] = dengPoint[1] - (dengView.getHeight() / 20);
			if (fragment.position == 0) {
				GenericPrefs.putPreference(BaseLingJiApplication.getContext(), "qifutai_dengPoint_width_v7", dengPoint[0]);
				GenericPrefs.putPreference(BaseLingJiApplication.getContext(), "qifutai_dengPoint_height_v7", dengPoint[1]);
			}
		}
		drawManager.putAttribute("shangXiang_dengPoint", dengPoint);
	}
}
