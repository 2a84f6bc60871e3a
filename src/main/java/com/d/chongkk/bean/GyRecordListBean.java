/*
 * Holds one flat entry with id, orgName, an int amount and a hurlTime string, with no code, msg or
 * body wrapper.
 */
package com.d.chongkk.bean;

public class GyRecordListBean {
    private String id;
    private String orgName;
    /**
     * amount is an int, so it cannot hold fractional values.
     */
    private int amount;
    private String hurlTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public String getHurlTime() {
        return hurlTime;
    }

    public void setHurlTime(String hurlTime) {
        this.hurlTime = hurlTime;
    }
}
