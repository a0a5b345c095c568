package app.day.xxjz.bean;

/**
 * Request of one job's detail (channel 3) or description (channel 800).
 */
public class JzxqBean {
    private int channelId;
    private int id;

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public void setId(int id) {
        this.id = id;
    }
}
