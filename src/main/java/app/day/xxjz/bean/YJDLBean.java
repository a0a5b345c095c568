/*
 * Request body for the one-key login: a channel and the user name, set only through setters.
 */
package app.day.xxjz.bean;

/**
 * Request of the one-key login (channel 22).
 */
public class YJDLBean {
    private int channelId;
    private String user_name;

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }
}
