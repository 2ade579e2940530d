package com.wheelviewlibrary.picker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

/**
 * Part of the stand-in for the wheel picker module (com.wheelviewlibrary), which no registry here serves:
 * what SinglePicker and DatePicker share, a framework AlertDialog with a cancel and a submit button.
 */
abstract class ConfirmPicker {
    protected final Activity activity;
    private boolean canceledOnTouchOutside = true;
    private CharSequence cancelText = "取消";
    private CharSequence submitText = "确定";
    private AlertDialog dialog;

    ConfirmPicker(Activity activity) {
        this.activity = activity;
    }

    public void setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        this.canceledOnTouchOutside = canceledOnTouchOutside;
    }

    public void setCancelText(String cancelText) {
        this.cancelText = cancelText;
    }

    public void setSubmitText(String submitText) {
        this.submitText = submitText;
    }

    /**
     * The app sets the title only while the dialog is open.
     */
    public void setTitleText(String titleText) {
        dialog.setTitle(titleText);
    }

    public void show() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setNegativeButton(cancelText, null)
                .setPositiveButton(submitText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        onSubmit();
                    }
                });
        makeContent(builder);
        dialog = builder.create();
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        dialog.show();
    }

    /**
     * Puts the picker's own content (a list, a date picker) into the dialog.
     */
    protected abstract void makeContent(AlertDialog.Builder builder);

    /**
     * The submit button was pressed.
     */
    protected abstract void onSubmit();
}
