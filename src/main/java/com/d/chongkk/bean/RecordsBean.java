/*
 * Holds one record whose nickName, amount and actionTimeHMS are public fields read directly; only
 * userId goes through accessors.
 */
package com.d.chongkk.bean;

public class RecordsBean {
    public String nickName;
    public int amount;
    public String actionTimeHMS;
    private String userId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
