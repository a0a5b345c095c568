/*
 * Holds the start-up switch reply: a code, a message and a list of DataBean entries that each
 * carry one isOpen int.
 */
package app.day.xxjz.bean;

import java.util.List;

/**
 * Reply of the start-up switch.
 */
public class TagReturnBean {
    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * An int flag, zero if the reply omits it; a caller reads it from an entry of data, which
         * may be empty.
         */
        private int isOpen;

        public int getIsOpen() {
            return isOpen;
        }

        public void setIsOpen(int isOpen) {
            this.isOpen = isOpen;
        }
    }
}
