/*
 * Persists the logged-in user and the token in the private preferences file user_data, under
 * separate keys. putUser serializes UserInfoBean with Java serialization and stores it as Base64
 * text, and getUser reverses that. Each key is cleared on its own, so a logout must call both
 * clearUser and clearToken.
 */
package com.garrofen.zcyg.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;

import com.garrofen.zcyg.ui.bean.UserInfoBean;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Keeps the logged-in user (serialized, as Base64 text) and the token in a preferences file.
 */
public class UserLocalData {

    private static final String FILE_NAME = "user_data";
    private static final String USER = "user";
    private static final String TOKEN = "token";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void putUser(Context context, UserInfoBean user) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            // UserInfoBean must be serializable, otherwise the write fails and the IOException is
            // rethrown unchecked.
            out.writeObject(user);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        // NO_WRAP keeps the Base64 text on one line, and getUser decodes it with the same flag.
        sp(context).edit().putString(USER, Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP)).apply();
    }

    /**
     * Null when no user is stored.
     */
    public static UserInfoBean getUser(Context context) {
        String value = sp(context).getString(USER, null);
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(value, Base64.NO_WRAP)))) {
            // Data that no longer reads as a UserInfoBean, for example after the class changes, is
            // treated like no stored user and gives null.
            return (UserInfoBean) in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            return null;
        }
    }

    public static void putToken(Context context, String token) {
        sp(context).edit().putString(TOKEN, token).apply();
    }

    /**
     * "" when no token is stored.
     */
    public static String getToken(Context context) {
        return sp(context).getString(TOKEN, "");
    }

    public static void clearUser(Context context) {
        sp(context).edit().remove(USER).apply();
    }

    public static void clearToken(Context context) {
        sp(context).edit().remove(TOKEN).apply();
    }
}
