package com.garrofen.zcyg.customview;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

/**
 * 监听多个输入框：全部有内容时 button 可用并回调 textChange(true)，否则 textChange(false)。
 */
public class TextChangeListener {

    private TextView button;
    private IEditTextChangeListener listener;
    private EditText[] editTexts;

    public TextChangeListener(TextView button, IEditTextChangeListener listener) {
        this.button = button;
        this.listener = listener;
    }

    /**
     * Watches the given fields and reports their current state at once, so the button starts
     * out matching the fields (e.g. disabled while the password is still empty).
     */
    public void addAllEditText(EditText... editTexts) {
        this.editTexts = editTexts;
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                check();
            }
        };
        for (EditText editText : editTexts) {
            editText.addTextChangedListener(watcher);
        }
        check();
    }

    private void check() {
        boolean hasContent = true;
        for (EditText editText : editTexts) {
            if (TextUtils.isEmpty(editText.getText())) {
                hasContent = false;
                break;
            }
        }
        button.setEnabled(hasContent);
        listener.textChange(hasContent);
    }
}
