/*
 * Carries a reply whose body is a single String instead of a nested object; it stays null until
 * setBody is called, so callers check it before use.
 */
package com.d.chongkk.bean;

public class FileUpLoadBean {
    private int code;
    private String msg;
    private String body;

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

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }
}
