/*
 * Drives the phone-number registration screen: three input fields, a request for a verification
 * code and a registration request. Text watchers enable the next button once TextChangeListener
 * reports content, and enable the get-code button whenever the phone field is non-empty. onClicked
 * reads all three trimmed fields on every click and dispatches by view id to getCodeData or
 * getRegister. Both of those wrap their pieces with BaseParam.baseParam and the shared token
 * before sending them through LoginRequest. TimeCount locks the get-code button during its
 * countdown, and onDestroy cancels it so no tick touches the views after the screen is gone.
 */
package com.garrofen.zcyg.ui.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garrofen.zcyg.R;
import com.garrofen.zcyg.base.BaseActivity;
import com.garrofen.zcyg.base.BaseParam;
import com.garrofen.zcyg.callback.CallBack;
import com.garrofen.zcyg.customview.IEditTextChangeListener;
import com.garrofen.zcyg.customview.TextChangeListener;
import com.garrofen.zcyg.eventbus.RegisterSuccessEvent;
import com.garrofen.zcyg.request.LoginRequest;
import com.garrofen.zcyg.utils.ConfigureUtils;
import com.garrofen.zcyg.utils.Constants;
import com.garrofen.zcyg.utils.Md5Util;
import com.garrofen.zcyg.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;

public class RegisterActivity extends BaseActivity{

    @BindView(R.id.iv_back_item_title) ImageView icBack;
    @BindView(R.id.tv_title_item_title) TextView tvTitle;
    @BindView(R.id.edit_username_activity_register) EditText editUsername;
    @BindView(R.id.edit_password_activity_register) EditText editPassword;
    @BindView(R.id.edit_code_activity_register) EditText editCode;
    @BindView(R.id.tv_getCode_activity_register) TextView tvGetCode;
    @BindView(R.id.iv_username_clear_activity_register) ImageView ivUsernameDel;
    @BindView(R.id.iv_password_clear_activity_register) ImageView ivPasswordDel;
    @BindView(R.id.iv_password_visible_activity_register) ImageView ivPasswordVisible;
    @BindView(R.id.tv_userAgreement_activity_register) TextView tvUserAgreement;
    @BindView(R.id.checkBox_activity_register) CheckBox checkBox;
    @BindView(R.id.tv_next_activity_register) TextView tvNext;
    @BindView(R.id.tv_toLogin_activity_register) TextView tvToLogin;

    private boolean isVisible;//密码明暗文
    /**
     * Created once in afterOnCreate, started only from getCodeData's failure callback, and
     * cancelled in onDestroy.
     */
    private TimeCount timeConut;

    /**
     * Built once in afterOnCreate from ConfigureUtils.inputToken_format and sent with both the
     * code request and the registration request.
     */
    private String token;
    /**
     * Copies of the trimmed field values, refreshed at the start of every onClicked call,
     * whichever view was clicked.
     */
    private String userPhone,password,code;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {

        tvTitle.setText(R.string.Quick_registration);

        token = String.format(ConfigureUtils.inputToken_format,"");

        // The callback's single flag sets both the clickability and the background of the next
        // button, so the two always agree; what counts as content across the three fields is
        // decided inside TextChangeListener.
        TextChangeListener textChangeListener = new TextChangeListener(tvNext, new IEditTextChangeListener() {
            @Override
            public void textChange(boolean isHasContent) {
                if(isHasContent) {
                    tvNext.setClickable(true);
                    tvNext.setBackground(getResources().getDrawable(R.drawable.bg_shape_login_used));
                }else {
                    tvNext.setClickable(false);
                    tvNext.setBackground(getResources().getDrawable(R.drawable.bg_shape_login_unused));
                }
            }
        });
        textChangeListener.addAllEditText(editUsername,editPassword,editCode);

        editUsername.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only the phone field gates the get-code button: an empty field makes it
                // unclickable and switches it to the unused background.
                if (TextUtils.isEmpty(s)){
                    tvGetCode.setClickable(false);
                    tvGetCode.setBackground(getResources().getDrawable(R.drawable.drawable_regist_getcode_unused));
                }else {
                    tvGetCode.setClickable(true);
                    tvGetCode.setBackground(getResources().getDrawable(R.drawable.drawable_regist_getcode_used));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {}
        });

//       倒计时约7秒，一次1秒
        timeConut = new TimeCount(tvGetCode,7050,1000);
    }

    @OnClick({R.id.iv_back_item_title,R.id.tv_getCode_activity_register,
            R.id.tv_next_activity_register,R.id.tv_toLogin_activity_register,
            R.id.iv_username_clear_activity_register,R.id.iv_password_visible_activity_register,
            R.id.iv_password_clear_activity_register})
    public void onClicked(View v) {
        userPhone = editUsername.getText().toString().trim();
        password = editPassword.getText().toString().trim();
        code = editCode.getText().toString().trim();
        switch (v.getId()){
            case R.id.iv_back_item_title://返回
                finish();
                break;
            case R.id.iv_username_clear_activity_register:
                editUsername.setText("");
                break;
            case R.id.iv_password_clear_activity_register:
                editPassword.setText("");
                break;

            case R.id.iv_password_visible_activity_register:
                // isVisible starts false, so the first click shows the password in plain text.
                // setSelection afterwards keeps the cursor at the end once the transformation is
                // swapped.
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
                break;

            case R.id.tv_getCode_activity_register://获取验证码
                // The button is disabled only for raw empty text, but the value here is trimmed. A
                // phone field holding only spaces therefore still reaches this toast.
                if(TextUtils.isEmpty(userPhone)){
                    ToastUtil.showShort(mContext,R.string.Please_input_phone);
                    editUsername.requestFocus();
                }else {
                    getCodeData(userPhone);//获取注册用的验证码
                }
                break;
            case R.id.tv_next_activity_register:
                // Registration goes ahead only with the agreement box checked. The field contents
                // are not checked here beyond what enabled the button.
                if(checkBox.isChecked()){
                    //注册
                    getRegister(userPhone,password,code);
                }else {
                    ToastUtil.showShort(mContext,R.string.Mall_agreement_not_agreed);
                }
                break;
            case R.id.tv_toLogin_activity_register:
                // Opens the login screen and finishes this one, so it does not stay below it on
                // the back stack.
                openActivity(LoginActivity.class);
                finish();
                break;
        }
    }

    /**
     * The phone number and the fixed type "register" are each put through their ConfigureUtils
     * format. They are then concatenated in that order and wrapped by BaseParam.baseParam under
     * Constants.INPUTCODE_A006.
     */
    private void getCodeData(String userPhone) {
        String inputMobilePhone = String.format(ConfigureUtils.inputMobilePhonep_format,userPhone);
        String inputType = String.format(ConfigureUtils.inputType_format,"register");

        String data = BaseParam.baseParam(this, Constants.INPUTCODE_A006,token,
                inputMobilePhone+inputType);
        LoginRequest.getCode(false,"",mContext,data, new CallBack<String>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String result) {

            }

            @Override
            public void onFailed(String code, String msg) {
                // The countdown starts only when the failure code equals Constants.ERRORCODE_5001,
                // and the isFinishing check keeps it from starting on a screen that is closing.
                // The server message is shown in every failure case.
                if(Constants.ERRORCODE_5001.equals(code)){
                    if(!RegisterActivity.this.isFinishing()){
                        timeConut.start();
                    }
                }
                ToastUtil.showShort(mContext,msg);
            }

            @Override
            public void onError() {

            }
        });
    }

    /**
     * The phone goes through the user-name format and the trimmed password is sent only as its MD5
     * string. The code goes through its format, and the three pieces are concatenated in that
     * order under Constants.INPUTCODE_A005. userPhone is final so the success callback can put it
     * in the RegisterSuccessEvent.
     */
    private void getRegister(final String userPhone, String password, String code) {

        String inputUserName = String.format(ConfigureUtils.register_inputUserName_format,userPhone);
        String inputPassword = Md5Util.getStringMD5(password);
        String inputMobileCode = String.format(ConfigureUtils.inputMobileCode_format,code);

        String data = BaseParam.baseParam(this, Constants.INPUTCODE_A005,token,
                inputUserName+inputPassword+inputMobileCode);
        LoginRequest.getRegister(false,"",mContext,data, new CallBack<String>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String s) {
                ToastUtil.showShort(mContext,R.string.register_Success);
                // Posted on the default EventBus before finish, so any registered subscriber
                // receives the phone number as this screen closes.
                EventBus.getDefault().post(new RegisterSuccessEvent(userPhone));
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
     * Countdown bound to one TextView. Each tick disables it and shows the remaining seconds, and
     * onFinish restores the regain text, clickability and used background.
     */
    private class TimeCount extends CountDownTimer{

        private TextView textView;

        public TimeCount(TextView textView,long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            this.textView = textView;
        }

        @Override
        public void onFinish() {
            textView.setText(R.string.Regain);
            textView.setClickable(true);
            textView.setBackground(getResources().getDrawable(R.drawable.drawable_regist_getcode_used));

        }

        @Override
        public void onTick(long millisUntilFinished) {
            textView.setClickable(false);
            // The cast applies before the division, so the number is whole seconds minus one: with
            // 3050 ms left it shows (3050/1000)-1 = 2.
            textView.setText("重新发送（"+((int) millisUntilFinished/1000-1)+")");
            textView.setBackground(getResources().getDrawable(R.drawable.drawable_regist_getcode_unused));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops a running countdown from calling onTick or onFinish on this screen's
        // views after it is destroyed.
        timeConut.cancel();
    }
}
