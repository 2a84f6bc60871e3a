/*
 * Holds a code, a msg and a body that is a list of BodyBean entries, each with a time string, an
 * int amount and a list of image strings.
 */
package com.d.chongkk.bean;

import java.io.Serializable;
import java.util.List;

public class GyRecordBean {
    private int code;
    private String msg;
    /**
     * body is a list directly, with no page count, unlike the paged beans in this package.
     */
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

    /**
     * Serializable on its own; whether serialization succeeds also depends on the concrete List
     * type stored in images.
     */
    public static class BodyBean implements Serializable {
        private String consumeTime;
        private int consumeAmount;
        /**
         * Plain String URLs here, not wrapper objects as in the other image lists.
         */
        private List<String> images;

        public String getConsumeTime() {
            return consumeTime;
        }

        public void setConsumeTime(String consumeTime) {
            this.consumeTime = consumeTime;
        }

        public int getConsumeAmount() {
            return consumeAmount;
        }

        public void setConsumeAmount(int consumeAmount) {
            this.consumeAmount = consumeAmount;
        }

        public List<String> getImages() {
            return images;
        }

        public void setImages(List<String> images) {
            this.images = images;
        }
    }
}
