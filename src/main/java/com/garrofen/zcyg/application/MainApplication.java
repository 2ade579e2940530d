/*
 * Android Application subclass that keeps a static reference to itself and sets up shared services
 * at startup. The constructor registers WeChat share credentials. onCreate then initializes OkGo,
 * loads the cached user, starts Umeng sharing, fetches the external IP on a background thread and
 * initializes the Album picker with a Glide loader. The current user lives in memory and is
 * mirrored to UserLocalData by putUser and clearUser, while the token is read from storage on each
 * call. Static helpers read and write booleans in a private preferences file.
 */
package com.garrofen.zcyg.application;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.lzy.okgo.OkGo;
import com.garrofen.zcyg.request.HttpUtilsBase;
import com.garrofen.zcyg.ui.bean.UserInfoBean;
import com.garrofen.zcyg.ui.glideutils.GlideAlbumLoader;
import com.garrofen.zcyg.utils.Constants;
import com.garrofen.zcyg.utils.SPUtils;
import com.garrofen.zcyg.utils.UserLocalData;
import com.umeng.socialize.Config;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.common.QueuedWork;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumConfig;

import java.util.Locale;

public class MainApplication extends Application {

	/**
	 * Set to the running application in onCreate; if getInstance is called before that, it builds
	 * a new instance itself.
	 */
	private static MainApplication mInstance = null;
	/**
	 * External IP filled in by the background thread in getNetIpData and also saved under
	 * Constants.NET_IP.
	 */
	private String ip;

	/**
	 * In-memory copy of the current user, loaded at startup and kept in step with UserLocalData.
	 */
	private UserInfoBean user;


	public static MainApplication getInstance() {
		if (mInstance == null) {
			mInstance = new MainApplication();
		}

		return mInstance;
	}


	public MainApplication() {
		PlatformConfig.setWeixin(Constants.WX_SHARE_APPID, Constants.WX_SHARE_APPSECRET);
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// Assigned before the init calls because initAlbum and the IP thread use mInstance rather
		// than this.
		mInstance = this;


		initOkGo();
		// Loads the cached user so getCurrentUser has it from startup.
		initUser();
		initUM();
		getNetIpData();

		initAlbum();


	}

	/**
	 * 初始化相册
	 */
	private void initAlbum() {
		Album.initialize(AlbumConfig.newBuilder(mInstance)
				.setLocale(Locale.getDefault())
				.setAlbumLoader(new GlideAlbumLoader())
				.build());
	}

	/**
	 * 初始化网络请求
	 */
	private void initOkGo() {
		OkGo.getInstance().init(this).setRetryCount(3);
	}


	/**
	 * 在后台线程获取外网 IP 并保存
	 */
	private void getNetIpData() {
		// The lookup runs on a new thread, so code that reads Constants.NET_IP right after startup
		// may find nothing stored yet.
		new Thread(new Runnable() {
			@Override
			public void run() {
				ip = HttpUtilsBase.getNetIp();
				SPUtils.putString(mInstance, Constants.NET_IP, ip);
			}
		}).start();
	}


	private void initUM() {

		Config.DEBUG = true;
		QueuedWork.isUseThreadPool = false;
		UMShareAPI.get(this);


	}


	private void initUser() {
		user = UserLocalData.getUser(this);
	}

	public UserInfoBean getCurrentUser() {

		return user;
	}

	/**
	 * Not cached in a field, unlike the user; each call reads storage again.
	 */
	public String getToken() {
		return UserLocalData.getToken(this);


	}

	/**
	 * Updates memory and storage together; the one-argument overload below leaves the stored token
	 * untouched.
	 */
	public void putUser(UserInfoBean user, String token) {
		this.user = user;
		UserLocalData.putUser(this, user);
		UserLocalData.putToken(this, token);
	}

	public void putUser(UserInfoBean user) {
		this.user = user;
		UserLocalData.putUser(this, user);
	}


	/**
	 * Removes the user and the token from both memory and storage.
	 */
	public void clearUser() {

		this.user = null;
		UserLocalData.clearUser(this);
		UserLocalData.clearToken(this);
	}

	/**
	 * Preferences file shared by getBoolean and setBoolean.
	 */
	private static final String PREF_NAME = "config";

	/**
	 * 从 SharedPreferences 读取布尔值
	 */
	public static boolean getBoolean(Context context, String key, boolean defaultValue) {

		SharedPreferences preferences = context.getSharedPreferences(
				PREF_NAME, Context.MODE_PRIVATE);
		// Returns defaultValue when the key has never been written.
		return preferences.getBoolean(key, defaultValue);
	}


	/**
	 * 向 SharedPreferences 写入布尔值
	 */
	public static void setBoolean(Context context, String key, boolean value) {
		SharedPreferences preferences = context.getSharedPreferences(
				PREF_NAME, Context.MODE_PRIVATE);
		// commit() writes synchronously.
		preferences.edit().putBoolean(key, value).commit();
	}


}
