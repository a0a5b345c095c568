package app.day.xxjz.util;

import app.day.xxjz.bean.UserInfoBean;

/**
 * Holds what the screens share while the app runs: the located address ("" until one is known),
 * the user's profile and the phone number made on first run.
 */
public class SplitUtil {
    private static final SplitUtil instance = new SplitUtil();
    private String address = "";
    private UserInfoBean userInfo;
    private String phone;

    private SplitUtil() {
    }

    public static SplitUtil getInstance() {
        return instance;
    }

    public String getAddress() {
        return address;
    }

    public void setUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
