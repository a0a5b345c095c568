package app.day.xxjz.bean;

/**
 * Request of a page of the job list (GetCommonListByJson).
 */
public class WorkListReturnBean {
    private int channelId;
    private int page;
    private int limit;

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }
}
