/*
 * Re-enables the owning ResultTextTask's save button; run it on the UI thread because it touches a
 * view.
 */
package oms.mmc.fortunetelling.hexagramssign.zhouyiyucedashi.zhouyiyuce.fragment;

final class EnableButtonRunnable
	implements Runnable
{
	final ResultTextTask owner;

	EnableButtonRunnable(ResultTextTask task)
	{
		this.owner = task;
	}

	@Override
	public final void run()
	{
		this.owner.saveButton.setEnabled(true);
	}
}
