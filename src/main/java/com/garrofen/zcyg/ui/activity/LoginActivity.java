/*
 * Signs the user in with a phone number and password. The number is prefilled from the current
 * user, or from a RegisterSuccessEvent received through EventBus. The login button is enabled and
 * restyled whenever TextChangeListener reports whether the watched inputs have content. onClicked
 * reads and trims both inputs before dispatching by view id, and toLogin checks the values. login
 * then sends the number and the MD5 hash of the password under input code A001. On success it
 * stores the user and token in MainApplication, posts a LoginSuccessEvent and closes the screen.
 */
package com.garrofen.zcyg.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garrofen.zcyg.R;
import com.garrofen.zcyg.application.MainApplication;
import com.garrofen.zcyg.base.BaseActivity;
import com.garrofen.zcyg.base.BaseParam;
import com.garrofen.zcyg.callback.CallBack;
import com.garrofen.zcyg.customview.IEditTextChangeListener;
import com.garrofen.zcyg.customview.TextChangeListener;
import com.garrofen.zcyg.eventbus.LoginSuccessEvent;
import com.garrofen.zcyg.eventbus.RegisterSuccessEvent;
import com.garrofen.zcyg.request.LoginRequest;
import com.garrofen.zcyg.ui.bean.UserInfoBean;
import com.garrofen.zcyg.utils.ConfigureUtils;
import com.garrofen.zcyg.utils.Constants;
import com.garrofen.zcyg.utils.LogUtils;
import com.garrofen.zcyg.utils.Md5Util;
import com.garrofen.zcyg.utils.ScreenUtils;
import com.garrofen.zcyg.utils.StringUtils;
import com.garrofen.zcyg.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends BaseActivity {

    @BindView(R.id.tv_title_item_title)
    TextView tvTitle;
    @BindView(R.id.iv_back_item_title)
    ImageView icBack;
    @BindView(R.id.tv_forgetpwd_activity_login)
    TextView tvForgetpwd;
    @BindView(R.id.tv_register_activity_login)
    TextView tvRegister;
    @BindView(R.id.iv_password_visible_activity_login)
    ImageView ivPasswordVisible;//密码是否可见
    @BindView(R.id.edit_username_activity_login)
    EditText editUsername;//输入的电话号码
    @BindView(R.id.edit_password_activity_login)
    EditText editPassword;//输入的密码
    @BindView(R.id.tv_login_activity_login)
    TextView tvLogin;//登录
    @BindView(R.id.iv_logo_activity_login)
    ImageView ivLogo;
    @BindView(R.id.iv_password_clear_activity_login)
    ImageView ivPasswordDel;//删除密码
    @BindView(R.id.iv_username_clear_activity_login)
    ImageView ivUsernameDel;//删除电话号码
    /**
     * Starts false, matching a password field that masks its text.
     */
    private boolean isVisible;//是否可见
    private UserInfoBean userInfoBean;
    private String userName;//电话号码
    private String password;//密码
    private String token = "";


    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        tvTitle.setText("登录");
        // When this is null, userName stays null and initView leaves the username field empty.
        userInfoBean = MainApplication.getInstance().getCurrentUser();
        if (userInfoBean != null) {
            userName = userInfoBean.getPhone();
        }
        initView();
    }

    private void initView() {
        if (!TextUtils.isEmpty(userName)) {
            editUsername.setText(userName);
            // Puts the cursor after the prefilled number.
            editUsername.setSelection(userName.length());
        }
        //设置logo的大小为屏幕宽度的1/6
        int screenWidth = ScreenUtils.getScreenWidth(mContext);
        // The cast requires ivLogo's parent to be a LinearLayout.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ivLogo.getLayoutParams();
        // For example, a 1080 pixel wide screen gives a 180 by 180 pixel logo.
        params.width = screenWidth / 6;
        params.height = screenWidth / 6;
        LogUtils.e("params.width = " + params.width + "params.height=" + params.height);
        ivLogo.setLayoutParams(params);
        TextChangeListener textChangeListener = new TextChangeListener(tvLogin, new IEditTextChangeListener() {
            @Override
            public void textChange(boolean isHasContent) {
                // Clickability and background change together, so the button looks disabled
                // exactly when taps are refused.
                if (isHasContent) {
                    tvLogin.setClickable(true);
                    tvLogin.setBackground(getResources().getDrawable(R.drawable.bg_shape_login_used));
                } else {
                    tvLogin.setClickable(false);
                    tvLogin.setBackground(getResources().getDrawable(R.drawable.bg_shape_login_unused));
                }
            }
        });
        // Both fields feed one listener, so the button state depends on the two inputs together.
        textChangeListener.addAllEditText(editUsername, editPassword);
    }

    @OnClick({R.id.tv_forgetpwd_activity_login,
            R.id.tv_register_activity_login,
            R.id.iv_password_visible_activity_login,
            R.id.iv_username_clear_activity_login,
            R.id.iv_password_clear_activity_login,
            R.id.iv_back_item_title,
            R.id.tv_login_activity_login
    })
    public void onClicked(View view) {
        // Both inputs are read on every click, even ones that do not log in, so toLogin always
        // sees the current trimmed values.
        userName = editUsername.getText().toString().trim();
        password = editPassword.getText().toString().trim();
        switch (view.getId()) {
            case R.id.tv_forgetpwd_activity_login://忘记密码
                openActivity(ForgetPwdActivity.class);
                break;
            case R.id.tv_register_activity_login://注册
                openActivity(RegisterActivity.class);
                break;
            case R.id.iv_username_clear_activity_login://删除输入的电话
                editUsername.setText("");
                break;
            case R.id.iv_password_clear_activity_login:
                editPassword.setText("");
                break;
            case R.id.iv_password_visible_activity_login://密码是否可见
                setPasswordVisible();
                break;
            case R.id.iv_back_item_title:
                finish();
                break;
            case R.id.tv_login_activity_login:
                toLogin();
                break;
        }
    }

    private void toLogin() {
        // The checks run in order, so an empty number is reported and focused before the password
        // is looked at.
        if (TextUtils.isEmpty(userName)) {
            ToastUtil.showShort(mContext, R.string.Please_input_phone);
            editUsername.requestFocus();
        } else if (TextUtils.isEmpty(password)) {
            ToastUtil.showShort(mContext, R.string.Please_input_password);
            editPassword.requestFocus();
        } else if (StringUtils.isMobile(userName)) {
            login(userName, password);
        }
    }

    private void setPasswordVisible() {
        // Toggles between masked and plain text and swaps the eye icon to match the new state.
        if (isVisible) {
            ivPasswordVisible.setImageResource(R.mipmap.ic_password_invisible);
            editPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            isVisible = false;
        } else {
            ivPasswordVisible.setImageResource(R.mipmap.ic_password_visible);
            editPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            isVisible = true;
        }
        // Puts the cursor back at the end after the transformation method is swapped.
        editPassword.setSelection(editPassword.getText().length());
    }

    /**
     * 登录
     */
    private void login(final String user_name, String password) {
        // Only the MD5 hash of the password leaves this method, never the typed password itself.
        String passMD5 = Md5Util.getStringMD5(password);
        String inputUserName = String.format(ConfigureUtils.inputUserName_format, user_name);
        // The formatted user name and the hash are joined with no separator, then wrapped by
        // BaseParam with the A001 input code and token.
        String paraParam = inputUserName + passMD5;
        String enParam = BaseParam.baseParam(this, Constants.INPUTCODE_A001, token, paraParam);
        LoginRequest.getLogin(false, "", mContext, enParam, new CallBack<UserInfoBean>() {

            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(UserInfoBean userInfoBean) {
                LogUtils.e("userInfoBean" + userInfoBean.toString());
                // The phone is set before putUser, so the stored user carries the number that was
                // typed.
                userInfoBean.setPhone(user_name);
                MainApplication mainApplication = MainApplication.getInstance();
                mainApplication.putUser(userInfoBean, userInfoBean.getToken());
                ToastUtil.showShort(mContext, R.string.login_Success);
                // Screens subscribed to LoginSuccessEvent are told of the login before this
                // activity closes.
                EventBus.getDefault().post(new LoginSuccessEvent(true));
                finish();
            }

            @Override
            public void onFailed(String code, String msg) {
                // The server's message is shown as is, and the inputs are kept for another try.
                ToastUtil.showShort(mContext, msg);
            }

            // Errors show nothing and leave the screen unchanged.
            @Override
            public void onError() {

            }
        });
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, so the field can be updated directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RegisterSuccessEvent event) {
        String userPhone = event.getUserPhone();
        editUsername.setText(userPhone);
        // Moves the cursor after the number from the registration.
        editUsername.setSelection(userPhone.length());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in afterOnCreate, so this activity stops receiving events once
        // it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
