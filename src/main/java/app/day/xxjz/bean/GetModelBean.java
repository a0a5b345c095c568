/*
 * Holds the reply for one job's detail as a list of DataBean entries. Each entry carries the job's
 * title, pay, headcount, time, place, merchant contact and two int flags. The pay comes in
 * separate fields, so a caller builds the wage it shows from salary, payUnit and payType itself.
 */
package app.day.xxjz.bean;

import java.util.List;

/**
 * Reply of one job's detail.
 */
public class GetModelBean {
    /**
     * A list even for one job; a caller picks the entry it needs and must handle null or empty.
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
        private String payType;
        /**
         * A whole-number amount; the unit it is counted in is held in payUnit.
         */
        private int salary;
        private String payUnit;
        /**
         * An int count, zero when the reply omits it.
         */
        private int num;
        private String jobTime;
        private String address;
        /**
         * Paired with contactContent: this names the kind of contact and that holds its value.
         */
        private String contactType;
        private String contactContent;
        /**
         * Int flags as the reply gives them, not booleans; both default to zero when omitted.
         */
        private int isStore;
        private int isSignup;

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

        public String getPayType() {
            return payType;
        }

        public void setPayType(String payType) {
            this.payType = payType;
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

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public String getJobTime() {
            return jobTime;
        }

        public void setJobTime(String jobTime) {
            this.jobTime = jobTime;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getContactType() {
            return contactType;
        }

        public void setContactType(String contactType) {
            this.contactType = contactType;
        }

        public String getContactContent() {
            return contactContent;
        }

        public void setContactContent(String contactContent) {
            this.contactContent = contactContent;
        }

        public int getIsStore() {
            return isStore;
        }

        public void setIsStore(int isStore) {
            this.isStore = isStore;
        }

        public int getIsSignup() {
            return isSignup;
        }

        public void setIsSignup(int isSignup) {
            this.isSignup = isSignup;
        }
    }
}
