/*
 * Ends the current process when run, unless MMCApplication.isSystemRunning is true.
 */
package oms.mmc.app;

final class ProcessKiller implements Runnable
{	
	@Override
	public final void run() {
		if (!MMCApplication.isSystemRunning) {
			android.os.Process.killProcess(android.os.Process.myPid());
		}
	}
}
