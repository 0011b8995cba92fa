/*
 * Keeps the user record in memory and stores it as JSON under one preferences key, using
 * AppClient.sharedPf and Gson. load() reads the stored JSON, or starts a guest record when nothing
 * is stored, and makes sure a device id exists before it returns. save() writes every field back.
 * The setters only change memory, so a change lasts past the process only after save() is called.
 */
package cn.torretia.newmymvpkotlin.data.publicdata;

import android.text.TextUtils;

import cn.torretia.newmymvpkotlin.base.AppClient;

import com.google.gson.Gson;

import java.util.UUID;

/**
 * The user record: what login, info, quit and cancel answer, and what AppClient.userData holds.
 * Kept in the app's preferences, so it survives a restart. status "2" means a member.
 */
public class LoginData {

    /**
     * The preferences key that both load() and save() use; changing it leaves any record already
     * stored unreachable.
     */
    private static final String KEY = "userData";

    private String userid = "0";
    private String token = "";
    private String status = "0";
    private String userName = "";
    private String userType = "";
    private String avatar = "";
    private String my_device_id = "";
    private boolean isLogin;

    /** The stored record, or a guest with a new device id. */
    public static LoginData load() {
        String json = AppClient.sharedPf.getDataString(KEY);
        // Gson builds the object through its no-argument constructor, so fields missing from the
        // stored JSON keep the defaults above, such as userid "0" and status "0".
        LoginData data = TextUtils.isEmpty(json) ? new LoginData() : new Gson().fromJson(json, LoginData.class);
        if (TextUtils.isEmpty(data.my_device_id)) {
            // A random UUID without its four dashes gives a 32-character id. It is saved at once
            // so that later loads return the same id.
            data.my_device_id = UUID.randomUUID().toString().replace("-", "");
            data.save();
        }
        return data;
    }

    public void save() {
        AppClient.sharedPf.setDataString(KEY, new Gson().toJson(this));
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserType() {
        return userType;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getMy_device_id() {
        return my_device_id;
    }

    public void setMy_device_id(String my_device_id) {
        this.my_device_id = my_device_id;
    }

    public boolean isLogin() {
        return isLogin;
    }
}
