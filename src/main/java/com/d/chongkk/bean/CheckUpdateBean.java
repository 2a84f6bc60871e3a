/*
 * Response whose body describes an available version: version, description and url as strings and
 * needUpdate as an int. The version stays text, so no comparison is done here. A missing
 * needUpdate reads as 0, and a missing url stays null.
 */
package com.d.chongkk.bean;

public class CheckUpdateBean {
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
        private String version;
        private String description;
        private String url;
        /**
         * Primitive int flag, so its value is compared as a number. An absent field gives 0.
         */
        private int needUpdate;

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public int getNeedUpdate() {
            return needUpdate;
        }

        public void setNeedUpdate(int needUpdate) {
            this.needUpdate = needUpdate;
        }
    }
}
