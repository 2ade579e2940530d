/*
 * Shows the signed-in user's profile as an eight-row list and lets most rows start an edit.
 * afterOnCreate registers for events and builds the rows with empty values. initView reads the
 * stored user and token, and getUserInfo then asks the server for the profile and fills the rows.
 * The avatar goes through pick, compress and upload; sex and birthday go through a picker and then
 * modifyInfo; the nickname is edited in another screen and comes back as an EditNikeNameEvent.
 * Each successful edit updates the row, hands the updated user to MainApplication and redraws the
 * list. Rows are addressed by position in the click switch, getUserInfo and the nickname handler,
 * so they must match the order in initData.
 */
package com.garrofen.zcyg.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garrofen.commonadapter.CommonRecyclerAdapter;
import com.garrofen.zcyg.R;
import com.garrofen.zcyg.application.MainApplication;
import com.garrofen.zcyg.base.BaseActivity;
import com.garrofen.zcyg.base.BaseParam;
import com.garrofen.zcyg.callback.CallBack;
import com.garrofen.zcyg.eventbus.EditNikeNameEvent;
import com.garrofen.zcyg.eventbus.LoginSuccessEvent;
import com.garrofen.zcyg.eventbus.LogoutSuccessEvent;
import com.garrofen.zcyg.request.HttpUtilsBase;
import com.garrofen.zcyg.request.ModifyUserInfoRequest;
import com.garrofen.zcyg.ui.adapter.SettingAdapter;
import com.garrofen.zcyg.ui.bean.SettingBean;
import com.garrofen.zcyg.ui.bean.UserInfoBean;
import com.garrofen.zcyg.utils.ConfigureUtils;
import com.garrofen.zcyg.utils.Constants;
import com.garrofen.zcyg.utils.FileUtils;
import com.garrofen.zcyg.utils.LogUtils;
import com.garrofen.zcyg.utils.ToastUtil;
import com.garrofen.zcyg.utils.compresspic.Luban;
import com.garrofen.zcyg.utils.compresspic.OnCompressListener;
import com.wheelviewlibrary.picker.DatePicker;
import com.wheelviewlibrary.picker.SinglePicker;
import com.wheelviewlibrary.util.ConvertUtils;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;

import io.reactivex.annotations.NonNull;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PersonSettingActivity extends BaseActivity {

    @BindView(R.id.iv_back_item_title)
    ImageView icBack;
    @BindView(R.id.tv_title_item_title)
    TextView tvTitle;
    @BindView(R.id.recyclerView_activity_personsetting)
    RecyclerView recyclerView;
    private SettingAdapter adapter;
    private List<SettingBean> list;
    /**
     * The last album result; uploadImage's success callback reads its first entry, so it must be
     * set before an upload starts.
     */
    private ArrayList<AlbumFile> mAlbumFiles;
    /**
     * The user object from MainApplication; each edit changes it and passes it back through
     * putUser.
     */
    private UserInfoBean userInfoBean;
    /**
     * Empty until initView runs; afterOnCreate calls initView before getUserInfo so the first
     * request carries the stored token.
     */
    private String token = "";
    /**
     * The values sent as the field type by modifyInfo and compared in its success callback to
     * choose which row and user field to update.
     */
    private String inputType_birthday = "birthday";
    private String inputType_nickname = "nickname";
    private String inputType_sex = "sex";
    private String inputType_passwd = "passwd";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personsetting;
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        // Registered before any request starts so events can reach this screen; the matching
        // unregister is in onDestroy.
        EventBus.getDefault().register(PersonSettingActivity.this);
        // All rows start blank; getUserInfo fills the first five when the server answers.
        list = initData("", "", "", "", "");
        initView();
        getUserInfo();
    }

    private void initView() {
        tvTitle.setText(R.string.data_settings);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new SettingAdapter(mContext, R.layout.item_recycleview_setting_text);
        recyclerView.setAdapter(adapter);
        adapter.addAll(list);

        userInfoBean = MainApplication.getInstance().getCurrentUser();
        token = MainApplication.getInstance().getToken();

        adapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder viewHolder, View view, int position) {
                SettingBean settingBean = adapter.getItem(position);
                // Positions follow initData: 0 avatar, 1 login account, 2 nickname, 3 sex, 4
                // birthday, 5 address, 6 reset password, 7 log out. Position 1 has no case, so
                // tapping the account row does nothing.
                switch (position) {
                    case 0:
                        selectImage(settingBean);
                        break;
                    case 3:
                        showSelectSex(settingBean);
                        break;
                    case 4:
                        showSelectTime(settingBean);
                        break;


                    case 6:
                        // This screen closes after opening password reset, so it is not left under
                        // that screen.
                        openActivity(ResetPwdActivity.class);
                        finish();
                        break;
                    case 7:
                        logout();
                        break;
                    case 2:
                        openActivity(EditNikeNameActivity.class);
                        break;
                    case 5:
                        openActivity(UserAddessListActivity.class);
                        break;
                }
            }
        });


    }

    private void selectImage(SettingBean settingBean) {
        // multipleChoice is limited by selectCount(1), so at most one file comes back, and
        // onAction only reads index 0.
        Album.image(PersonSettingActivity.this)
                // image choice.
                .multipleChoice()
                .requestCode(200)
                .camera(true)
                .columnCount(3)
                .selectCount(1)
                .onResult(new Action<ArrayList<AlbumFile>>() {
                    @Override
                    public void onAction(int requestCode, @NonNull ArrayList<AlbumFile> result) {
                        mAlbumFiles = result;
                        List<String> photos = new ArrayList<>();
                        // Only the first picked path is compressed and uploaded.
                        photos.add(mAlbumFiles.get(0).getPath());
                        compressWithLs(photos, settingBean);

                    }
                })
                .onCancel(new Action<String>() {
                    @Override
                    public void onAction(int requestCode, @NonNull String result) {

                    }
                })
                .start();
    }

    private void compressWithLs(List<String> photos, SettingBean settingBean) {
        // The compressed file is written under FileUtils.getPath() and passed to uploadImage.
        // onError is empty, so if compression fails no upload happens and no message is shown.
        Luban.with(this)
                .load(photos)
                .ignoreBy(100)
                .setTargetDir(FileUtils.getPath())
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        // 压缩开始前调用，可以在方法内启动 loading UI
                    }

                    @Override
                    public void onSuccess(File file) {
                        // 压缩成功后调用，返回压缩后的图片文件
                        uploadImage(file, settingBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // 当压缩过程出现问题时调用
                    }
                }).launch();


    }

    private void uploadImage(File f, SettingBean settingBean) {
        // Code U007 with the token and no extra input; the file travels as a separate argument to
        // HttpUtilsBase.uploadImage.
        String param = BaseParam.baseParam(this, Constants.INPUTCODE_U007, token, "");
        HttpUtilsBase.uploadImage(param, f, new CallBack<String>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String json) {
                // The row and the stored user show the local path of the picked image. The
                // response json is not read.
                settingBean.setAvaterUrl(mAlbumFiles.get(0).getPath());
                // The stored user gets the same local path as the row, so both show the same
                // picture.
                userInfoBean.setImageurl(mAlbumFiles.get(0).getPath());
                MainApplication.getInstance().putUser(userInfoBean);
                // Redraws the list so row 0 shows the new path.
                adapter.notifyDataSetChanged();
                ToastUtil.showShort(mContext, "上传成功");
            }

            @Override
            public void onFailed(String errorCode, String errorMsg) {
                ToastUtil.showShort(mContext, errorMsg);
            }

            @Override
            public void onError() {
                ToastUtil.showShort(mContext, "上传失败");
            }
        });
    }


    @OnClick(R.id.iv_back_item_title)
    public void onBackClick() {
        finish();
    }

    private void showSelectSex(final SettingBean settingBean) {
        List<String> list = new ArrayList<>();
        list.add("保密");
        list.add("男");
        list.add("女");
        SinglePicker<String> picker = new SinglePicker<>(this, list);
        picker.setCanceledOnTouchOutside(false);
        // The picker always opens on index 0 (保密), whatever the user's current value is.
        picker.setSelectedIndex(0);
        picker.setCycleDisable(true);
        picker.setCancelText("取消");
        picker.setSubmitText("确定");
        picker.setOnItemPickListener(new SinglePicker.OnItemPickListener<String>() {
            @Override
            public void onItemPicked(int index, String item) {
                // The index maps to the same code the server uses: 0 secret, 1 male, 2 female.
                // getUserInfo and modifyInfo decode it the same way and treat any other code as
                // secret.
                String sex = "0";
                if (index == 0) {
                    sex = "0";
                } else if (index == 1) {
                    sex = "1";
                } else if (index == 2) {
                    sex = "2";
                }
                modifyInfo(inputType_sex, sex, settingBean);
            }
        });
        picker.show();
    }

    private void showSelectTime(final SettingBean settingBean) {
        Calendar calendar = Calendar.getInstance();
        final int mYear = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so 1 is added to get the 1–12 months the picker expects;
        // March gives 2 and becomes 3.
        final int mMonth = calendar.get(Calendar.MONTH) + 1;
        final int mDay = calendar.get(Calendar.DAY_OF_MONTH);

        final DatePicker picker = new DatePicker(this);
        picker.setCanceledOnTouchOutside(false);
        picker.setUseWeight(true);
        picker.setTopPadding(ConvertUtils.toPx(this, 10));
        // The range runs from 1900-1-1 to today, so no future birthday can be chosen, and the
        // picker opens on today.
        picker.setRangeEnd(mYear, mMonth, mDay);
        picker.setRangeStart(1900, 1, 1);
        picker.setSelectedItem(mYear, mMonth, mDay);
        picker.setResetWhileWheel(false);
        picker.setCancelText("取消");
        picker.setSubmitText("确定");
        // While the user scrolls, the title shows the date currently under the wheels, built from
        // the wheel that moved and the other two selected values.
        picker.setOnWheelListener(new DatePicker.OnWheelListener() {
            @Override
            public void onYearWheeled(int index, String year) {
                picker.setTitleText(year + "-" + picker.getSelectedMonth() + "-" + picker.getSelectedDay());
            }

            @Override
            public void onMonthWheeled(int index, String month) {
                picker.setTitleText(picker.getSelectedYear() + "-" + month + "-" + picker.getSelectedDay());
            }

            @Override
            public void onDayWheeled(int index, String day) {
                picker.setTitleText(picker.getSelectedYear() + "-" + picker.getSelectedMonth() + "-" + day);
            }
        });
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                // The picker's three strings are joined with '-'; if it passes "1990", "05" and
                // "07", the result is "1990-05-07". This string is sent and also shown in the row
                // as it is.
                String birthday = year + "-" + month + "-" + day;
                modifyInfo(inputType_birthday, birthday, settingBean);
            }
        });
        picker.show();
    }


    private void modifyInfo(final String type, final String value, final SettingBean settingBean) {
        // The type and value are put into the two U001 format strings and appended after the base
        // parameters; for example, type "sex" and value "2" ask the server to set sex to 2.
        String inputType = String.format(ConfigureUtils.inputType_format_U001, type);
        String inputValue = String.format(ConfigureUtils.inputValue_format_U001, value);
        String param = BaseParam.baseParam(this, Constants.INPUTCODE_U001, token, inputType + inputValue);
        ModifyUserInfoRequest.getModifyUserInfo(false, "", mContext, param, new CallBack<String>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String s) {
                // Local updates happen only for sex and birthday; any other type gets no row
                // change and no toast on success.
                if (inputType_birthday.equals(type) || inputType_sex.equals(type)) {
                    if (inputType_sex.equals(type)) {
                        if ("1".equals(value)) {
                            settingBean.setContent("男");
                        } else if ("2".equals(value)) {
                            settingBean.setContent("女");
                        } else {
                            settingBean.setContent(" 保密");
                        }
                        // The raw code, not the label, is stored in the user, so it matches what
                        // getUserInfo reads from the server.
                        userInfoBean.setSex(value);
                    } else if (inputType_birthday.equals(type)) {
                        settingBean.setContent(value);
                        userInfoBean.setBirthday(value);
                    }

                    // Only runs after the server accepts the change, so the list and the stored
                    // user change together.
                    MainApplication.getInstance().putUser(userInfoBean);
                    adapter.notifyDataSetChanged();
                    ToastUtil.showShort(mContext, "修改成功");
                }

            }

            @Override
            public void onFailed(String errorCode, String errorMsg) {
                ToastUtil.showShort(mContext, errorMsg);
            }

            @Override
            public void onError() {

            }
        });
    }

    private void getUserInfo() {
        // Code U016 with the token fetches the full profile that fills rows 0 to 4.
        String param = BaseParam.baseParam(this, Constants.INPUTCODE_U016, token, "");
        ModifyUserInfoRequest.getUserInfo(false, "", mContext, param, new CallBack<UserInfoBean>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(UserInfoBean bean) {
                LogUtils.e(String.valueOf(bean));
                // All values default to empty, so a null bean clears those rows and sets sex to an
                // empty string.
                String phone = "", name = "", headUrl = "", sex = "", birthday = "";
                if (bean != null) {
                    name = bean.getUser_name();
                    phone = bean.getPhone();
                    headUrl = bean.getImageurl();
                    birthday = bean.getBirthday();
                    String sex_str = bean.getSex();
                    // Sex code "1" shows the boy string, "2" the girl string, and anything else,
                    // including null, the secrecy string.
                    if ("1".equals(sex_str)) {
                        sex = getString(R.string.boy);
                    } else if ("2".equals(sex_str)) {
                        sex = getString(R.string.girl);
                    } else {
                        sex = getString(R.string.secrecy);
                    }
                }

                // Rows are reached by fixed positions that match initData's order; rows 5 to 7
                // have no value to fill.
                adapter.getItem(0).setAvaterUrl(headUrl);
                adapter.getItem(1).setContent(phone);
                adapter.getItem(2).setContent(name);
                adapter.getItem(3).setContent(sex);
                adapter.getItem(4).setContent(birthday);
                adapter.notifyDataSetChanged();

            }

            @Override
            public void onFailed(String errorCode, String errorMsg) {
                ToastUtil.showShort(mContext, errorMsg);
            }

            @Override
            public void onError() {

            }
        });
    }


    /**
     * The parameters become the visible values of the first five rows. The order rows are added in
     * sets the positions that the click switch and getUserInfo rely on.
     */
    private List<SettingBean> initData(String name, String phone, String sex, String birthday, String headUrl) {
        List<SettingBean> listBean = new ArrayList<>();
        SettingBean bean0 = new SettingBean(SettingBean.TYPE_AVATER, getResources().getString(R.string.Avatar_settings), headUrl, "");
        SettingBean bean1 = new SettingBean(SettingBean.TYPE_USERNAME, getResources().getString(R.string.Login_account), phone, "");
        SettingBean bean2 = new SettingBean(SettingBean.TYPE_TITLE, getResources().getString(R.string.nickname), name, "");
        SettingBean bean3 = new SettingBean(SettingBean.TYPE_TITLE, getResources().getString(R.string.sex), sex, "");
        SettingBean bean4 = new SettingBean(SettingBean.TYPE_TITLE, getResources().getString(R.string.Birthday), birthday, "");
        SettingBean bean5 = new SettingBean(SettingBean.TYPE_TITLE, getResources().getString(R.string.Delivery_address), "", "");
        SettingBean bean6 = new SettingBean(SettingBean.TYPE_TITLE, getResources().getString(R.string.reset_password), "", "");
        SettingBean bean7 = new SettingBean(SettingBean.TYPE_SIGINOUT, getResources().getString(R.string.Log_out), "", "");

        listBean.add(bean0);
        listBean.add(bean1);
        listBean.add(bean2);
        listBean.add(bean3);
        listBean.add(bean4);
        listBean.add(bean5);
        listBean.add(bean6);
        listBean.add(bean7);
        return listBean;
    }

    /**
     * 退出登录
     */
    private void logout() {
        // Clears the stored user and posts LogoutSuccessEvent before opening MainActivity, so
        // registered listeners can react before this screen closes.
        MainApplication.getInstance().clearUser();
        EventBus.getDefault().post(new LogoutSuccessEvent(true, Constants.HOMEPAGEFRAGMENT));
        openActivity(MainActivity.class);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in afterOnCreate.
        EventBus.getDefault().unregister(this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EditNikeNameEvent event) {
        String nikename = event.getNikeName();
        // An empty nickname is ignored, leaving the row and the stored user unchanged.
        if (!TextUtils.isEmpty(nikename)) {
            // Row 2 is the nickname row in initData's order.
            adapter.getItem(2).setContent(nikename);
            adapter.notifyDataSetChanged();
            userInfoBean.setUser_name(nikename);
            MainApplication.getInstance().putUser(userInfoBean);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginSuccessEvent event) {
        // Reads the user and token again so later requests use the new session; the profile is
        // fetched again only if the event asks for a refresh.
        userInfoBean = MainApplication.getInstance().getCurrentUser();
        token = MainApplication.getInstance().getToken();
        boolean isRefresh = event.isRefresh();
        if (isRefresh) {
            getUserInfo();
        }

    }
}
