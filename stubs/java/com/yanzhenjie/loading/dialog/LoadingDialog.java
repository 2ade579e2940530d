package com.yanzhenjie.loading.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.ProgressBar;

/**
 * Stand-in for com.yanzhenjie:loading's LoadingDialog (not served here), as album 2.0.2's tasks use it:
 * a plain dialog with a spinning progress bar, shown while they scan or convert files.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        ProgressBar progressBar = new ProgressBar(context);
        int padding = (int) (24 * context.getResources().getDisplayMetrics().density);
        progressBar.setPadding(padding, padding, padding, padding);
        setContentView(progressBar);
    }
}
