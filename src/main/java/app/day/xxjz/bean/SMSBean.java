package app.day.xxjz.bean;

/**
 * Request that checks an SMS code against a mobile number.
 */
public class SMSBean {
    private String mobile;
    private String code;

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
