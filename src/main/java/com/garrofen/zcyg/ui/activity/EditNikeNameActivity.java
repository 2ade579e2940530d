/*
 * Lets the user change their display name and sends it to the server. A text watcher keeps the
 * submit button enabled only while the field has text, and it cuts the input down to a byte limit.
 * A submit click validates the trimmed name and calls modifyNikeName, which sends the name through
 * ModifyUserInfoRequest. On success the cached current user in MainApplication is updated, an
 * EditNikeNameEvent is posted on the default EventBus, and the screen closes. The token is read
 * once in afterOnCreate and reused by every later request, so afterOnCreate must run before any
 * submit.
 */
package com.garrofen.zcyg.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.garrofen.zcyg.eventbus.EditNikeNameEvent;
import com.garrofen.zcyg.request.ModifyUserInfoRequest;
import com.garrofen.zcyg.ui.bean.UserInfoBean;
import com.garrofen.zcyg.utils.ConfigureUtils;
import com.garrofen.zcyg.utils.Constants;
import com.garrofen.zcyg.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;

public class EditNikeNameActivity extends BaseActivity {

	@BindView(R.id.iv_back_item_title)
	ImageView ivBack;
	@BindView(R.id.tv_title_item_title)
	TextView tvTitle;
	@BindView(R.id.edit_nikename_activity_nikename)
	EditText editNikename;
	@BindView(R.id.tv_submit_activity_nikename)
	TextView tvSubmit;

	private String nikeName;
	private String token = "";
	/**
	 * This value is formatted through ConfigureUtils.inputType_format_U001 to name the field that
	 * the U001 request modifies.
	 */
	private String inputType_nickname = "nickname";
	@Override
	protected int getLayoutId() {
		return R.layout.activity_nikename;
	}

	@Override
	protected void afterOnCreate(Bundle savedInstanceState) {
		tvTitle.setText("修改昵称");
		token     = MainApplication.getInstance().getToken();
		editNikename.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// An empty field makes the submit text unclickable and greys its background.
				// Whitespace-only text still enables it here, and the trim in onClick rejects it
				// later.
				if (!TextUtils.isEmpty(s)) {
					tvSubmit.setClickable(true);
					tvSubmit.setBackground(getResources().getDrawable(R.drawable.bg_shape_login_used));
				} else {
					tvSubmit.setClickable(false);
					tvSubmit.setBackground(getResources().getDrawable(R.drawable.bg_shape_login_unused));
				}
			}
			@Override
			public void afterTextChanged(Editable s) {
				// Length is measured in bytes of the default charset, not in characters. With
				// UTF-8 a Chinese character counts as three bytes, so five of them (15 bytes)
				// would exceed a limit of 12 even though the text is only five characters long.
				if (s.toString().getBytes().length > ConfigureUtils.inputValue_len_U001) {
					int selStart = Selection.getSelectionEnd(s);
					// trim by byte length so multi-byte characters fit the limit
					String newStr= s.toString();
					// Drops one character at a time from the end until the byte length fits. The
					// length guard stops the loop at an empty string.
					while (newStr.length() > 0 && newStr.getBytes().length > ConfigureUtils.inputValue_len_U001) {
						newStr = newStr.substring(0, newStr.length() - 1);
					}
					// setText runs this watcher again, but the new text already fits, so this
					// branch is skipped and the calls do not recurse.
					editNikename.setText(newStr);
					Editable editable = editNikename.getText();
					int newLen = editable.length();
					// The old cursor position can lie past the end of the shortened text.
					// setSelection with an out-of-range index would throw, so the cursor is
					// clamped to the new length.
					if (selStart > newLen) {
						selStart = editable.length();
					}
					Selection.setSelection(editable, selStart);
					ToastUtil.showShort(mContext, "您的名字太长了");
				}
			}
		});
	}

	@OnClick({R.id.iv_back_item_title, R.id.tv_submit_activity_nikename})
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.iv_back_item_title:
			finish();
			break;
		case R.id.tv_submit_activity_nikename:
			// Trimming makes a name of only spaces count as empty, so it is rejected here and
			// never sent.
			nikeName = editNikename.getText().toString().trim();
			if (TextUtils.isEmpty(nikeName)) {
				ToastUtil.showShort(mContext, R.string.Please_input_nikename);
				editNikename.requestFocus();
			} else {
				modifyNikeName(nikeName);
			}
			break;
		}
	}

	/**
	 * Builds the payload by joining the formatted type and value strings. BaseParam.baseParam then
	 * wraps that payload with input code U001 and the stored token.
	 */
	private void modifyNikeName(final String nikeName){
		String inputType = String.format(ConfigureUtils.inputType_format_U001, inputType_nickname);
		String inputValue = String.format(ConfigureUtils.inputValue_format_U001, nikeName);
		String data = BaseParam.baseParam(this, Constants.INPUTCODE_U001, token, inputType + inputValue);
		ModifyUserInfoRequest.getModifyUserInfo(false, "", mContext, data, new CallBack<String>(){
		@Override
		public void onStart() { }

		@Override
		public void onSuccess(String s) {
			ToastUtil.showShort(mContext,"修改成功");
			// The cached user object is changed in place and saved again under the same token, so
			// the locally stored profile shows the new name without another fetch.
			UserInfoBean bean=MainApplication.getInstance().getCurrentUser();
			bean.setUser_name(nikeName);
			MainApplication.getInstance().putUser(bean,token);
			EventBus.getDefault().post(new EditNikeNameEvent(nikeName));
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

}
