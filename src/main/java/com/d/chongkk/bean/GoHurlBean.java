/*
 * Holds three values that are read and written only through plain accessors: an int code, a String
 * msg and an int body.
 */
package com.d.chongkk.bean;

public class GoHurlBean {
    private int code;
    private String msg;
    /**
     * body is a bare int here, not a nested object, and it reads 0 until it is set.
     */
    private int body;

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

    public int getBody() {
        return body;
    }

    public void setBody(int body) {
        this.body = body;
    }
}
