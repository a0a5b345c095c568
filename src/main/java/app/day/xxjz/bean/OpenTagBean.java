package app.day.xxjz.bean;

/**
 * Request of the start-up switch (GetModelByChannelIdJson).
 */
public class OpenTagBean {
    private int channelId;

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }
}
