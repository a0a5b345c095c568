/*
 * Holds the start-up reply: two int flags and the two URLs they go with, one for a web page and
 * one for an update.
 */
package app.day.xxjz.bean;

/**
 * Reply of the start-up check: web page or update.
 */
public class ResultBean {
    /**
     * Int flags that are zero when the reply omits them; each pairs with the URL field of the same
     * kind below.
     */
    private int isUpdate;
    private int isWap;
    private String wapUrl;
    private String updateUrl;

    public int getIsUpdate() {
        return isUpdate;
    }

    public void setIsUpdate(int isUpdate) {
        this.isUpdate = isUpdate;
    }

    public int getIsWap() {
        return isWap;
    }

    public void setIsWap(int isWap) {
        this.isWap = isWap;
    }

    public String getWapUrl() {
        return wapUrl;
    }

    public void setWapUrl(String wapUrl) {
        this.wapUrl = wapUrl;
    }

    public String getUpdateUrl() {
        return updateUrl;
    }

    public void setUpdateUrl(String updateUrl) {
        this.updateUrl = updateUrl;
    }
}
