/*
 * Holds one page of the job-list reply as a list of DataBean entries, each with the job's id,
 * title, pay parts, address and postion. As in GetModelBean, the pay is split into salary, payUnit
 * and payType, so a row joins them itself.
 */
package app.day.xxjz.bean;

import java.util.List;

/**
 * Reply of the job list.
 */
public class workListBean {
    /**
     * Null when the reply has no data field.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private int id;
        private String title;
        /**
         * A whole-number amount; its unit and kind are held in payUnit and payType.
         */
        private int salary;
        private String payUnit;
        private String payType;
        private String address;
        /**
         * The spelling postion is shared by the field, getter and setter; a rename must change all
         * three and whatever maps the reply by that name.
         */
        private int postion;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getSalary() {
            return salary;
        }

        public void setSalary(int salary) {
            this.salary = salary;
        }

        public String getPayUnit() {
            return payUnit;
        }

        public void setPayUnit(String payUnit) {
            this.payUnit = payUnit;
        }

        public String getPayType() {
            return payType;
        }

        public void setPayType(String payType) {
            this.payType = payType;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public int getPostion() {
            return postion;
        }

        public void setPostion(int postion) {
            this.postion = postion;
        }
    }
}
