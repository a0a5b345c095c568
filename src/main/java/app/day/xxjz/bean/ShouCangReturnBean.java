package app.day.xxjz.bean;

/**
 * Reply of a favourite or a sign-up.
 */
public class ShouCangReturnBean {
    private String msg;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
