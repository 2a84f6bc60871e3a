/*
 * Holds a code, a msg and a single BodyBean with two image strings and an external link string,
 * all set and read through plain accessors.
 */
package com.d.chongkk.bean;

import java.io.Serializable;

public class GuanggaoBean {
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

    /**
     * Only this nested body implements Serializable, so it can be passed alone wherever Java
     * serialization is required; the outer GuanggaoBean, which does not implement it, cannot.
     */
    public static class BodyBean implements Serializable {
        private String img;
        private String hdImg;
        private String externalUrl;

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getHdImg() {
            return hdImg;
        }

        public void setHdImg(String hdImg) {
            this.hdImg = hdImg;
        }

        public String getExternalUrl() {
            return externalUrl;
        }

        public void setExternalUrl(String externalUrl) {
            this.externalUrl = externalUrl;
        }
    }
}
