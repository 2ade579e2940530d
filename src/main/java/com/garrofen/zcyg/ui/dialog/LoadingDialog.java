/*
 * A dialog that stores its message first and writes it into the text view only when onCreate
 * builds the views. setNotCancel then limits closing to calls from code.
 */
package com.garrofen.zcyg.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.widget.TextView;

import com.garrofen.zcyg.R;

/**
 * Loading dialog: a spinner with a message, shown while requests run.
 */
public class LoadingDialog extends Dialog {

    /**
     * Read only in onCreate. A null message leaves the text view empty, since TextView shows null
     * as empty text.
     */
    private String msg;

    public LoadingDialog(@NonNull Context context) {
        // Applies the app's dialog style from resources to the window.
        super(context, R.style.dialog);
    }

    /**
     * onCreate runs on the first show(), so the views exist only from then on.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the text view is looked up. Otherwise findViewById returns
        // null and the setText call fails.
        setContentView(R.layout.dialog_loading);
        ((TextView) findViewById(R.id.tv_msg_dialog_loading)).setText(msg);
    }

    /**
     * Called before show(); the message is shown once the views exist.
     */
    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Neither the back key nor a touch outside closes the dialog; only dismiss() does.
     */
    public void setNotCancel() {
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }
}
