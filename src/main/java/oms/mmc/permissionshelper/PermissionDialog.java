/*
 * 一个不可取消的弹框，由带 OK 和取消按钮的布局构成。两个按钮的点击经两个点击监听类转给公有的 listener 字段。按钮本身不会关闭弹框。
 */
package oms.mmc.permissionshelper;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

/**
 * 权限弹框
 *
 */
public final class PermissionDialog extends Dialog {

    public PermissionDialogListener listener;
    public View contentView;

    public PermissionDialog(Context context) {
        super(context);
        contentView = View.inflate(context, R.layout.permission_dialog_layout, null);
        contentView.findViewById(R.id.btn_ok).setOnClickListener(new OkClickListener(this));
        contentView.findViewById(R.id.btn_cancel).setOnClickListener(new CancelClickListener(this));
        setContentView(contentView);
        // 调整dialog背景大小
        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = display.getWidth() - 30;
        getWindow().setAttributes(layoutParams);

        // Back press and outside touches cannot close it, so closing must come from the listener
        // callbacks.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

}
