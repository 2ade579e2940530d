/*
 * Resets the password of an account that is not logged in, using a phone number, a new password
 * and an SMS code. Tapping get-code sends an A006 request of type "backpsw". The countdown on that
 * button is started only from the failure callback, when the returned code equals
 * Constants.ERRORCODE_5001. The next button is enabled through TextChangeListener from the phone,
 * password and code fields. Submitting sends an A010 request with the formatted phone, the MD5 of
 * the password and the formatted code. On success it posts a RegisterSuccessEvent carrying the
 * phone number and closes the screen. The TimeCount timer is created in afterOnCreate and
 * cancelled in onDestroy.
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

public class ForgetPwdActivity extends BaseActivity {

	@BindView(R.id.iv_back_item_title)
	ImageView icBack;

	@BindView(R.id.tv_title_item_title)
	TextView tvTitle;

	@BindView(R.id.edit_username_activity_forgetpwd)
	EditText editUsername;

	@BindView(R.id.iv_username_clear_activity_forgetpwd)
	ImageView ivUsernameClear;

	@BindView(R.id.edit_password_activity_forgetpwd)
	EditText editPassword;

	@BindView(R.id.iv_password_clear_activity_forgetpwd)
	ImageView ivPasswordClear;

	@BindView(R.id.edit_imgcode_activity_forgetpwd) //图片验证码
	EditText editImgcode;

	@BindView(R.id.iv_imgcode_activity_forgetpwd)
	ImageView ivImgcode;

	@BindView(R.id.edit_code_activity_forgetpwd) //短信验证码
	EditText editCode;

	@BindView(R.id.tv_getCode_activity_forgetpwd)
	TextView tvGetCode;

	@BindView(R.id.tv_next_activity_forgetpwd)
	TextView tvNext;

	@BindView(R.id.iv_password_visible_activity_forgetpwd)
	ImageView ivPasswordVisible;

	/**
	 * Starts false, so the password field begins masked. Each click on the eye icon flips it.
	 */
	private boolean isVisible;
	private String token;
	/**
	 * Built once in afterOnCreate and reused for every code request. The timer therefore restarts
	 * from the full duration each time it is started.
	 */
	private TimeCount timeConut;
	private String userPhone;
	private String password;
	private String code;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_forgetpwd;
	}

	@Override
	protected void afterOnCreate(Bundle savedInstanceState) {
		tvTitle.setText(R.string.Forgot_password);
		// No user is logged in on this screen, so an empty value is formatted into the token
		// template.
		token = String.format(ConfigureUtils.inputToken_format, "");
		// The flag passed to textChange decides whether tvNext is clickable and which background
		// it shows.
		TextChangeListener textChangeListener = new TextChangeListener(tvNext, new IEditTextChangeListener() {
			@Override
			public void textChange(boolean isHasContent) {
				if (isHasContent) {
					tvNext.setClickable(true);
					tvNext.setBackground(getResources().getDrawable(R.drawable.bg_shape_login_used));
				} else {
					tvNext.setClickable(false);
					tvNext.setBackground(getResources().getDrawable(R.drawable.bg_shape_login_unused));
				}
			}
		});
		// Only these three fields are watched. The image-code field is not among them, so it never
		// affects the next button.
		textChangeListener.addAllEditText(editUsername, editPassword, editCode);
		editUsername.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// The get-code button becomes usable as soon as the phone field holds any text.
				// Its format is not checked here.
				if (!TextUtils.isEmpty(s)) {
					tvGetCode.setClickable(true);
					tvGetCode.setBackground(getResources().getDrawable(R.drawable.drawable_regist_getcode_used));
				} else {
					tvGetCode.setClickable(false);
					tvGetCode.setBackground(getResources().getDrawable(R.drawable.drawable_regist_getcode_unused));
				}
			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
		// Runs for 7050 ms and ticks every 1000 ms. The first tick shows 7050/1000 - 1 = 6
		// seconds.
		timeConut = new TimeCount(tvGetCode, 7050L, 1000L);
	}

	@OnClick({R.id.iv_back_item_title,
	          R.id.iv_password_clear_activity_forgetpwd,
	          R.id.iv_username_clear_activity_forgetpwd,
	          R.id.tv_getCode_activity_forgetpwd,
	          R.id.tv_next_activity_forgetpwd,
	          R.id.iv_password_visible_activity_forgetpwd})
	public void onClicked(View view) {
		// All three fields are read on every click, including back and clear. Only the get-code
		// and next branches use the values.
		userPhone = editUsername.getText().toString().trim();
		password  = editPassword.getText().toString().trim();
		code      = editCode.getText().toString().trim();
		switch (view.getId()) {
			case R.id.iv_back_item_title:
				finish();
				break;
			case R.id.iv_username_clear_activity_forgetpwd:
				editUsername.setText("");
				break;
			case R.id.iv_password_clear_activity_forgetpwd:
				editPassword.setText("");
				break;
			case R.id.tv_getCode_activity_forgetpwd:
				// Only emptiness is checked before the code request. The server decides whether
				// the number is valid.
				if (TextUtils.isEmpty(userPhone)) {
					ToastUtil.showShort(mContext, R.string.Please_input_phone);
					editUsername.requestFocus();
				} else {
					getCodeData(userPhone);
				}
				break;
			case R.id.tv_next_activity_forgetpwd:
				// The fields are checked in the order phone, password, code. The first empty field
				// gets a toast and the focus, and the later fields are not checked.
				if (TextUtils.isEmpty(userPhone)) {
					ToastUtil.showShort(mContext, R.string.Please_input_phone);
					editUsername.requestFocus();
				} else if (TextUtils.isEmpty(password)) {
					ToastUtil.showShort(mContext, R.string.Please_input_password);
					editPassword.requestFocus();
				} else if (TextUtils.isEmpty(code)) {
					ToastUtil.showShort(mContext, R.string.Please_input_verification_code);
					editCode.requestFocus();
				} else {
					getForgetPwd(userPhone, password, code);
				}
				break;
			case R.id.iv_password_visible_activity_forgetpwd: //点击密码可见监听事件
				if (isVisible) {
					ivPasswordVisible.setImageResource(R.mipmap.ic_password_invisible);
					// PasswordTransformationMethod masks the characters again. The
					// HideReturnsTransformationMethod branch shows them as plain text.
					editPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
					isVisible = false;
				} else {
					ivPasswordVisible.setImageResource(R.mipmap.ic_password_visible);
					editPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
					isVisible = true;
				}
				// Moves the cursor to the end after the transformation changes, so typing
				// continues after the last character.
				editPassword.setSelection(editPassword.getText().length());
				break;
		}
	}

	private void getCodeData(final String userPhone) {
		// The payload is the formatted phone followed by the formatted type, and
		// BaseParam.baseParam wraps it with input code A006 and the empty token.
		String inputMobilePhone = String.format(ConfigureUtils.inputMobilePhonep_format, userPhone);
		String inputType = String.format(ConfigureUtils.inputType_format, "backpsw");
		String data = BaseParam.baseParam(this, Constants.INPUTCODE_A006, token, inputMobilePhone + inputType);
		LoginRequest.getCode(false, "", mContext, data, new CallBack<String>() {
			@Override
			public void onStart() { }

			@Override
			public void onSuccess(String result) { }

			@Override
			public void onFailed(String code, String msg) {
				// This is the only place the countdown starts. It needs the returned code to equal
				// ERRORCODE_5001 and the activity not to be finishing, so no timer starts for a
				// closing screen. The server message is shown on every failure.
				if (Constants.ERRORCODE_5001.equals(code) && !isFinishing()) {
					timeConut.start();
				}
				ToastUtil.showShort(mContext, msg);
			}
			@Override
			public void onError() {

			}
		});
	}

	private void getForgetPwd(final String userPhone, String password, final String code) {
		String inputUserName = String.format(ConfigureUtils.inputUserName_format, userPhone);
		// The new password is sent only as its MD5 string, which Md5Util builds. It is appended
		// directly, while the phone and code go through their format templates.
		String inputPassword = Md5Util.getStringMD5(password);
		String inputMobileCode = String.format(ConfigureUtils.inputMobileCode_format, code);
		String data = BaseParam.baseParam(this, Constants.INPUTCODE_A010, token,
		                                  inputUserName + inputPassword + inputMobileCode);
		LoginRequest.getForgetPwd(false, "", mContext, data, new CallBack<String>() {
			@Override
			public void onStart() { }

			@Override
			public void onSuccess(String s) {
				ToastUtil.showShort(mContext, R.string.Modify_successfully);
				// Passes the phone number on to any subscriber of RegisterSuccessEvent before this
				// screen closes.
				EventBus.getDefault().post(new RegisterSuccessEvent(userPhone));
				finish();
			}

			@Override
			public void onFailed(String code, String msg) {
				ToastUtil.showShort(mContext, msg);
			}
			@Override
			public void onError() {

			}
		});
	}

	// 验证码计时
	private class TimeCount extends CountDownTimer {

		/**
		 * The get-code button that this timer relabels, disables and re-enables.
		 */
		private TextView textView;

		public TimeCount(TextView textView, long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
			this.textView = textView;
		}

		@Override
		public void onFinish() {
			// When the count ends, the button is clickable again with its active background and a
			// resend label.
			textView.setText(R.string.Regain);
			textView.setClickable(true);
			textView.setBackground(getResources().getDrawable(R.drawable.drawable_regist_getcode_used));
		}

		@Override
		public void onTick(long millisUntilFinished) {
			// Every tick disables the button and shows the remaining whole seconds minus one. For
			// example, 3050 ms left gives 3 - 1 = 2.
			textView.setClickable(false);
			textView.setText("重新发送（" + (int) (millisUntilFinished / 1000 - 1) + ")");
			textView.setBackground(getResources().getDrawable(R.drawable.drawable_regist_getcode_unused));
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancelling stops further ticks, so onTick and onFinish never touch views after the
		// activity is destroyed.
		timeConut.cancel();
	}
}
