/*
 * Shows a confirmation dialog with a message, a cancel button and a confirm button. Listeners may
 * be set at any time, because the click handlers read the listener fields only when a click
 * happens. The views exist only after onCreate, which runs when the dialog is first shown. Clicks
 * only forward to the listeners, and nothing here dismisses the dialog, so a listener must call
 * dismiss if it should close.
 */
package com.garrofen.zcyg.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.garrofen.zcyg.R;

public class ConfirmDialog extends Dialog {

    private TextView tvMessage;
    private TextView tvCancle;
    private TextView tvConfirm;

    private String message;

    private OnConfirmListener confirmListener;
    private OnCancleListener cancleListener;

    public interface OnConfirmListener{
        void setOnConfirmClick();
    }

    public interface OnCancleListener{
        void setOnCancleClick();
    }

    public ConfirmDialog(@NonNull Context context) {
        // Applies the dialog style resource to every instance.
        super(context, R.style.dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_confirm);
        // Must run after setContentView, because findViewById only finds views from the inflated
        // layout.
        initView();
    }

    private void initView(){
        tvMessage = findViewById(R.id.tv_message_dialog_confirm);
        tvCancle = findViewById(R.id.tv_cancle_dialog_confirm);
        tvConfirm = findViewById(R.id.tv_confirm_dialog_confirm);

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If no listener is set, clicking does nothing and the dialog stays open.
                if (confirmListener != null){
                    confirmListener.setOnConfirmClick();
                }
            }
        });

        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (cancleListener != null){
                    cancleListener.setOnCancleClick();
                }
            }
        });
    }

    public void setOnConfirmListener(OnConfirmListener confirmListener){
        this.confirmListener = confirmListener;
    }

    public void setOnCancleListener(OnCancleListener cancleListener){
        this.cancleListener = cancleListener;
    }

    /**
     * Takes effect only after onCreate has bound tvMessage. Called before the first show, it is
     * silently dropped. A null or empty message leaves the current text unchanged, so the text
     * cannot be cleared this way.
     */
    public void setMessage(String message){
        if(!TextUtils.isEmpty(message) && tvMessage != null)
            tvMessage.setText(message);
    }
}
