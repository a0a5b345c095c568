/*
 * Holds one banner slide's drawable resource id, which ImageAdapter reads.
 */
package app.day.xxjz.bean;

/**
 * One banner picture.
 */
public class DateBean {
    private int imageRes;

    public int getImageRes() {
        return imageRes;
    }

    public void setImageRes(int imageRes) {
        this.imageRes = imageRes;
    }
}
