/*
 * Holds the reply listing the jobs a user signed up for: a data list of DataBean entries, each
 * with the job's id, title and company and how to reach the merchant. Accessors are plain get/set
 * pairs on private fields.
 */
package app.day.xxjz.bean;

import java.util.List;

/**
 * Reply of the jobs a user signed up for.
 */
public class BaomingReturnBean {
    /**
     * Null when the reply has no data field, so callers must check it before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private int jobId;
        private String title;
        private String company;
        /**
         * Paired with contactContent: this names the kind of contact and that holds its value.
         */
        private String contactType;
        private String contactContent;

        public int getJobId() {
            return jobId;
        }

        public void setJobId(int jobId) {
            this.jobId = jobId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCompany() {
            return company;
        }

        public void setCompany(String company) {
            this.company = company;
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
    }
}
