/*
 * Holds the customer-service reply, nested as data, then a list, then one contact string per
 * entry. A caller walks getData().getList() and reads getContact from each; either level can be
 * null if the reply lacks it.
 */
package app.day.xxjz.bean;

import java.util.List;

/**
 * Reply of the customer service contacts.
 */
public class SwLxBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }
    }

    /**
     * Declared at the top level of the class rather than inside DataBean, though only DataBean's
     * list refers to it.
     */
    public static class ListBean {
        private String contact;

        public String getContact() {
            return contact;
        }

        public void setContact(String contact) {
            this.contact = contact;
        }
    }
}
