/*
 * Handler that applies the first collapse of GodIntroDialog's introduction once LineCountTask has
 * stored the measured line count.
 */
package oms.mmc.fortunetelling.pray.qifutai.dialog;

import android.os.Handler;
import android.os.Message;
import android.view.View;

final class IntroHandler extends Handler {
	final GodIntroDialog godIntroDialog;

	IntroHandler(GodIntroDialog introdialog) {
		super();
		godIntroDialog = introdialog;// 当前对象
	}

	// 处理消息
	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		// Resetting expanded to false makes toggleIntroduce show three lines, and the scroll view
		// then returns to the top.
		case 100:
			godIntroDialog.spreadLayout.setVisibility(View.VISIBLE);
			godIntroDialog.expanded = false;
			godIntroDialog.toggleIntroduce();
			godIntroDialog.scrollView.scrollTo(0, 0);
			break;
		}
	}
}
