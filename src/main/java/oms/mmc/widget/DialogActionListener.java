/*
 * Receives the three button actions of MMCAlertDialog; onCancel also fires with a null view when
 * the dialog itself is cancelled.
 */
package oms.mmc.widget;

import android.view.View;

public abstract interface DialogActionListener
{
  public abstract void onConfirm(View view);
  public abstract void onNeutral(View view);
  public abstract void onCancel(View view);
}
