/*
 * Holds a user profile as strings only, age included, with setters and no getters in this class.
 */
package app.day.xxjz.bean;

/**
 * The user's profile as the login screen fills it.
 */
public class UserInfoBean {
    private String username;
    /**
     * Age is a String, so nothing here checks that it is a number.
     */
    private String age;
    private String sex;
    /**
     * Both study-time fields are free text; nothing here checks that the start comes before the
     * end.
     */
    private String start_study_time;
    private String end_study_time;
    private String gzjl;
    private String zwpj;

    public void setUsername(String username) {
        this.username = username;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setStart_study_time(String start_study_time) {
        this.start_study_time = start_study_time;
    }

    public void setEnd_study_time(String end_study_time) {
        this.end_study_time = end_study_time;
    }

    public void setGzjl(String gzjl) {
        this.gzjl = gzjl;
    }

    public void setZwpj(String zwpj) {
        this.zwpj = zwpj;
    }
}
