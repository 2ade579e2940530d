/*
 * Drives the reset-password screen, where a single new password is entered and sent as a user-info
 * change. afterOnCreate takes the token from MainApplication and ties the next button's
 * clickability to the field being non-empty. click dispatches by view id. The next button hashes
 * the trimmed password with Md5Util and passes it to modifyPwd, which wraps it with
 * BaseParam.baseParam and sends it through ModifyUserInfoRequest. On success the login screen
 * opens and this one closes.
 */
package com.garrofen.zcyg.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garrofen.zcyg.R;
import com.garrofen.zcyg.application.MainApplication;
import com.garrofen.zcyg.base.BaseActivity;
import com.garrofen.zcyg.base.BaseParam;
import com.garrofen.zcyg.callback.CallBack;
import com.garrofen.zcyg.request.ModifyUserInfoRequest;
import com.garrofen.zcyg.utils.ConfigureUtils;
import com.garrofen.zcyg.utils.Constants;
import com.garrofen.zcyg.utils.Md5Util;
import com.garrofen.zcyg.utils.ToastUtil;

public class ResetPwdActivity extends BaseActivity {

    @BindView(R.id.iv_back_item_title)
    ImageView ivBack;
    @BindView(R.id.tv_title_item_title)
    TextView tvTitle;
    @BindView(R.id.edit_password_activity_resetpwd)
    EditText editPassword;
    @BindView(R.id.iv_password_visible_activity_resetpwd)
    ImageView ivPasswordVisible;
    @BindView(R.id.iv_password_clear_activity_resetpwd)
    ImageView ivPasswordClear;
    @BindView(R.id.tv_next_activity_resetpwd) TextView tvNext;

    /**
     * Replaced in afterOnCreate with the application's current token, which modifyPwd sends with
     * the request.
     */
    private String token = "";
    private String newPwd;
    private boolean isVisible;//密码明暗文
    /**
     * Fixed type value that modifyPwd puts through ConfigureUtils.inputType_format_U001.
     */
    private String inputType_passwd = "passwd";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_resetpwd;
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        tvTitle.setText("重置密码");
        token = MainApplication.getInstance().getToken();

        editPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            // Clickability and background follow the raw, untrimmed text.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(!TextUtils.isEmpty(s)){
                    tvNext.setClickable(true);
                    tvNext.setBackground(getResources().getDrawable(R.drawable.bg_shape_login_used));
                }else {
                    tvNext.setClickable(false);
                    tvNext.setBackground(getResources().getDrawable(R.drawable.bg_shape_login_unused));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {}
        });
    }

    @OnClick({R.id.iv_back_item_title,
            R.id.iv_password_clear_activity_resetpwd,R.id.iv_password_visible_activity_resetpwd,
            R.id.tv_next_activity_resetpwd})
    void click(View v) {
        switch (v.getId()){
            case R.id.iv_back_item_title:
                finish();
                break;
            case R.id.iv_password_clear_activity_resetpwd:
                editPassword.setText("");
                break;
            case R.id.iv_password_visible_activity_resetpwd:
                setPwdVisiable();
                break;
            case R.id.tv_next_activity_resetpwd:
                newPwd = editPassword.getText().toString().trim();
                // The trim happens here, so an input of "   " passes the watcher but becomes
                // empty, shows the toast and refocuses the field instead of sending.
                if(TextUtils.isEmpty(newPwd)){
                    ToastUtil.showShort(mContext,R.string.Please_input_password);
                    editPassword.requestFocus();
                }else {
                    // Only the MD5 string of the trimmed password is passed on; modifyPwd never
                    // receives the plain text.
                    String inputPassword = Md5Util.getStringMD5(newPwd);
                    modifyPwd(inputPassword);
                }
                break;
        }
    }

    /**
     * The type and value are each formatted with their U001 templates, concatenated type first,
     * and wrapped with the token under Constants.INPUTCODE_U001.
     */
    private void modifyPwd(String value) {
        String inputType = String.format(ConfigureUtils.inputType_format_U001,inputType_passwd);
        String inputValue = String.format(ConfigureUtils.inputValue_format_U001,value);
        String data = BaseParam.baseParam(this, Constants.INPUTCODE_U001,token,inputType + inputValue);
        ModifyUserInfoRequest.getModifyUserInfo(false,"",mContext,data, new CallBack<String>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String s) {
                ToastUtil.showShort(mContext,"修改成功");
                // After a successful change the login screen opens and this one finishes. A
                // failure only shows the server message and leaves the field as typed.
                openActivity(LoginActivity.class);
                finish();
            }

            @Override
            public void onFailed(String code, String msg) {
                ToastUtil.showShort(mContext,msg);
            }

            @Override
            public void onError() {

            }
        });
    }

    /**
     * Toggles between masked and plain display and swaps the eye icon to match. isVisible starts
     * false, so the first call reveals the text. The cursor is moved back to the end after the
     * transformation changes.
     */
    private void setPwdVisiable() {
        if (isVisible){
            ivPasswordVisible.setImageResource(R.mipmap.ic_password_invisible);
            editPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            isVisible = false;
        }else {
            ivPasswordVisible.setImageResource(R.mipmap.ic_password_visible);
            editPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            isVisible = true;
        }
        editPassword.setSelection(editPassword.getText().length());
    }


}
