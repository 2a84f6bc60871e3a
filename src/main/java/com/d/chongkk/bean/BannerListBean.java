/*
 * Response shape for a list of BodyBean entries, each pairing an img string with an externalUrl
 * string. The list sits beside the usual numeric code and msg.
 */
package com.d.chongkk.bean;

import java.util.List;

public class BannerListBean {
    private int code;
    private String msg;
    private List<BodyBean> body;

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

    public List<BodyBean> getBody() {
        return body;
    }

    public void setBody(List<BodyBean> body) {
        this.body = body;
    }

    public static class BodyBean {
        private String img;
        /**
         * Kept exactly as received; nothing here checks that it is a well-formed url or that it is
         * present.
         */
        private String externalUrl;

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getExternalUrl() {
            return externalUrl;
        }

        public void setExternalUrl(String externalUrl) {
            this.externalUrl = externalUrl;
        }
    }
}
