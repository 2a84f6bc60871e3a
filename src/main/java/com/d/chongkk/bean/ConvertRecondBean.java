/*
 * Response shape for a list of BodyBean entries. Each entry holds id, commodityImg, commodityName
 * and time as strings and consume as an int. time stays text and is never parsed here. A missing
 * consume reads as 0, and a missing body list stays null, so callers must check it before use.
 */
package com.d.chongkk.bean;

import java.util.List;

public class ConvertRecondBean {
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
        private String id;
        private String commodityImg;
        private String commodityName;
        private String time;
        /**
         * Primitive int, so an absent value reads as 0.
         */
        private int consume;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCommodityImg() {
            return commodityImg;
        }

        public void setCommodityImg(String commodityImg) {
            this.commodityImg = commodityImg;
        }

        public String getCommodityName() {
            return commodityName;
        }

        public void setCommodityName(String commodityName) {
            this.commodityName = commodityName;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public int getConsume() {
            return consume;
        }

        public void setConsume(int consume) {
            this.consume = consume;
        }
    }
}
