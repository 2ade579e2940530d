package com.garrofen.zcyg.request;

import android.content.Context;
import android.content.Intent;

import com.garrofen.zcyg.R;
import com.garrofen.zcyg.callback.CallBack;
import com.garrofen.zcyg.utils.ConfigureUtils;
import com.lzy.okgo.OkGo;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Talks to the shop server. A request is the BaseParam string, posted as the form field "data" to
 * {server_url}api (uploads: multipart with the file to {server_url}upload). A reply is the header
 * of ConfigureUtils.param_len_A000 (code, serviceCode, serviceMessage, sign, signtime, signkey,
 * 156 bytes of UTF-8) followed by the body. serviceCode 0000 hands the body, untouched, to
 * onSuccess; any other code goes to onFailed with the trimmed message, and 4003 (not logged in)
 * also opens the login screen. A failed transport calls onError. onStart is called first, on the
 * calling thread; the others run on the main thread.
 */
public class HttpUtilsBase {

    private static final Charset UTF_8 = Charset.forName("UTF-8");
    private static final String SUCCESS = "0000";
    private static final String NOT_LOGGED_IN = "4003";
    private static final String LOGIN_ACTIVITY = "com.garrofen.zcyg.ui.activity.LoginActivity";

    /**
     * The server address: the system property server_url, else the string resource.
     */
    private static String serverUrl(Context context) {
        return System.getProperty("server_url", context.getString(R.string.server_url));
    }

    public static void getRequestData(boolean isCache, String cacheKey, Context context, String data, CallBack<String> callBack) {
        RequestBody body = new FormBody.Builder(UTF_8).add("data", data).build();
        post(context, "api", body, callBack);
    }

    public static void uploadImage(String param, File file, CallBack<String> callBack) {
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("data", param)
                .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), file))
                .build();
        post(OkGo.getInstance().getContext(), "upload", body, callBack);
    }

    /**
     * The caller's address as the server sees it; blocks, so call it off the main thread. "" when
     * the server cannot be reached.
     */
    public static String getNetIp() {
        Request request = new Request.Builder().url(serverUrl(OkGo.getInstance().getContext()) + "ip").build();
        try (Response response = OkGo.getInstance().getOkHttpClient().newCall(request).execute()) {
            return response.isSuccessful() ? response.body().string().trim() : "";
        } catch (IOException e) {
            return "";
        }
    }

    private static void post(final Context context, String path, RequestBody body, final CallBack<String> callBack) {
        callBack.onStart();
        Request request = new Request.Builder().url(serverUrl(context) + path).post(body).build();
        OkGo.getInstance().getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(context, null, callBack);
            }

            @Override
            public void onResponse(Call call, Response response) {
                byte[] reply = null;
                try {
                    if (response.isSuccessful()) {
                        reply = response.body().bytes();
                    }
                } catch (IOException e) {
                    reply = null;
                } finally {
                    response.close();
                }
                deliver(context, reply, callBack);
            }
        });
    }

    /**
     * On the main thread: splits the reply into header and body and calls back. No reply, or one
     * shorter than the header, is a transport failure.
     */
    private static void deliver(final Context context, final byte[] reply, final CallBack<String> callBack) {
        OkGo.getInstance().getDelivery().post(new Runnable() {
            @Override
            public void run() {
                List<Integer> list_len = ConfigureUtils.param_len_A000();
                int header_len = 0;
                for (int len : list_len) {
                    header_len += len;
                }
                if (reply == null || reply.length < header_len) {
                    callBack.onError();
                    return;
                }
                List<String> header = new ArrayList<>();
                int offset = 0;
                for (int len : list_len) {
                    header.add(new String(reply, offset, len, UTF_8));
                    offset += len;
                }
                String serviceCode = header.get(1);
                if (SUCCESS.equals(serviceCode)) {
                    callBack.onSuccess(new String(reply, header_len, reply.length - header_len, UTF_8));
                    return;
                }
                if (NOT_LOGGED_IN.equals(serviceCode)) {
                    Intent intent = new Intent().setClassName(context, LOGIN_ACTIVITY);
                    context.getApplicationContext().startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                }
                callBack.onFailed(serviceCode, header.get(2).trim());
            }
        });
    }
}
