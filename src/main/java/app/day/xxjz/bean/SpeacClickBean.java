package app.day.xxjz.bean;

/**
 * Request that reports a job opened (channel 4) or a contact copied (channel 5) by user id.
 */
public class SpeacClickBean {
    private int channelId;
    private int id;
    private int jobId;

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setJobId(int jobId) {
        this.jobId = jobId;
    }
}
