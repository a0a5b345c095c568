/*
 * Request body for a password change: a channel, plus the user name with the old and new
 * passwords, each set on its own.
 */
package app.day.xxjz.bean;

/**
 * Request of a password change (channel 1).
 */
public class UpdatePwdBean {
    private int channelId;
    /**
     * The snake-case names stand as they are; a serializer that maps by field name writes them out
     * unchanged.
     */
    private String user_name;
    private String old_pwd;
    private String new_pwd;

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public void setOld_pwd(String old_pwd) {
        this.old_pwd = old_pwd;
    }

    public void setNew_pwd(String new_pwd) {
        this.new_pwd = new_pwd;
    }
}
