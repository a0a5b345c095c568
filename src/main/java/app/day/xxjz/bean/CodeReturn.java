package app.day.xxjz.bean;

/**
 * Reply of the SMS code check: status 1 when the code matches.
 */
public class CodeReturn {
    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
