/*
 * Request body for paging through a user's signed-up jobs: a channel, a page number, a page size
 * and a nested search filter that carries the user id. The fields are set one at a time before
 * use.
 */
package app.day.xxjz.bean;

/**
 * Request of the jobs a user signed up for (channel 6).
 */
public class CollectBean {
    private int channelId;
    private int page;
    private int limit;
    /**
     * Stays null until setSearchParams is called; getSearchParams then returns that same object.
     */
    private SearchParamsBean searchParams;

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public SearchParamsBean getSearchParams() {
        return searchParams;
    }

    public void setSearchParams(SearchParamsBean searchParams) {
        this.searchParams = searchParams;
    }

    public static class SearchParamsBean {
        /**
         * Zero unless set, like every int field in this request.
         */
        private int userId;

        public void setUserId(int userId) {
            this.userId = userId;
        }
    }
}
