package com.ixtalor.qingkcloud.mvc.homepage.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.bean.CheckUpdateBean;
import com.ixtalor.qingkcloud.helper.PrintLog;

/**
 * 升级提示框：显示新版本号和说明，"立即更新"打开应用市场；强制升级时不能关闭
 */
public class UpdateDialog extends Dialog {
    private final Context context;
    private final CheckUpdateBean checkUpdateBean;

    public UpdateDialog(Context context, CheckUpdateBean checkUpdateBean) {
        super(context);
        this.context = context;
        this.checkUpdateBean = checkUpdateBean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView; Android throws if a window feature
        // is requested after content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_update);
        ((TextView) findViewById(R.id.update_version)).setText("发现新版本 V" + checkUpdateBean.getVersion());
        ((TextView) findViewById(R.id.update_descript)).setText(checkUpdateBean.getDescript());
        View cancel = findViewById(R.id.update_cancel);
        if (checkUpdateBean.getForceUpdate()) {
            // setCancelable(false) blocks both the back key and touches outside the dialog.
            setCancelable(false);
            cancel.setVisibility(View.GONE);
        }
        // The listener is attached even in forced mode, but a GONE view receives no taps, so it
        // only acts for optional updates.
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.update_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If no installed app handles the market link, startActivity throws; the error is
                // logged and the dismiss rule below still applies.
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
                    context.startActivity(intent);
                } catch (Exception e) {
                    PrintLog.printError("UpdateDialog", "打开应用市场失败：" + e.getMessage());
                }
                // In forced mode the dialog stays up after the market opens, so it is still
                // showing when the user returns to the app.
                if (!checkUpdateBean.getForceUpdate()) {
                    dismiss();
                }
            }
        });
    }
}
