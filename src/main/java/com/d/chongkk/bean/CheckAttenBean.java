/*
 * Response whose body is a single boolean, read through isBody. A missing or null body reads as
 * false, the primitive default.
 */
package com.d.chongkk.bean;

public class CheckAttenBean {
    private int code;
    private String msg;
    private boolean body;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public boolean isBody() {
        return body;
    }

    public void setBody(boolean body) {
        this.body = body;
    }
}
