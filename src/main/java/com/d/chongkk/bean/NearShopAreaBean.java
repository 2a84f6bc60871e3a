/*
 * Holds a status code, a message and a body that is a bare list of Strings rather than nested
 * objects; getBody returns that list itself, and it is null until set.
 */
package com.d.chongkk.bean;

import java.util.List;

public class NearShopAreaBean {
    private int code;
    private String msg;
    private List<String> body;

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

    public List<String> getBody() {
        return body;
    }

    public void setBody(List<String> body) {
        this.body = body;
    }
}
