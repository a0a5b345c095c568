package app.day.xxjz.bean;

/**
 * Request to favourite (channel 6) or sign up for (channel 3) a job.
 */
public class ShouCangBean {
    private int channelId;
    private int jobId;
    private int userId;
    private String userMobile;

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public void setJobId(int jobId) {
        this.jobId = jobId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }
}
