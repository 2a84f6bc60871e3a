/*
 * Holds a code, a msg and a BodyBean with two strings, uploadAuth and uploadAddress, set and read
 * through plain accessors.
 */
package com.d.chongkk.bean;

public class ImageAuthBean {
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

    public static class BodyBean {
        /**
         * Both values are opaque strings here; this class neither decodes nor validates them, so
         * the code that uses them handles any encoding.
         */
        private String uploadAuth;
        private String uploadAddress;

        public String getUploadAuth() {
            return uploadAuth;
        }

        public void setUploadAuth(String uploadAuth) {
            this.uploadAuth = uploadAuth;
        }

        public String getUploadAddress() {
            return uploadAddress;
        }

        public void setUploadAddress(String uploadAddress) {
            this.uploadAddress = uploadAddress;
        }
    }
}
