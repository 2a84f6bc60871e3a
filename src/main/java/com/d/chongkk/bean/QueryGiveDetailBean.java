/*
 * Wraps a reply code, a message and one BodyBean. Apart from the publisher's user id added below,
 * everything in the body comes from GoodsProvideBean, so the body can be passed wherever a
 * GoodsProvideBean is expected.
 */
package com.d.chongkk.bean;

/** 查询领养详情: one giving (送养) record. */
public class QueryGiveDetailBean {
    private int code;
    private String msg;
    private BodyBean body;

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

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    /** The record: the fields of its chat card, and its publisher. */
    public static class BodyBean extends GoodsProvideBean {
        private String userId;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
