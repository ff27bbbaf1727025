/*
 * Runnable posted by bindGod that stores the introduction's rendered line count in the dialog and
 * then signals IntroHandler.
 */
package oms.mmc.fortunetelling.pray.qifutai.dialog;

final class LineCountTask implements Runnable {
	final GodIntroDialog introDialog;

	LineCountTask(GodIntroDialog intodialog) {
		super();
		introDialog = intodialog;// 当前简介对象
	}

	@Override
	public final void run() {
		introDialog.lineCount = introDialog.introduceView.getLineCount();
		introDialog.handler.sendEmptyMessage(100);
	}
}
