/*
 * Holds a reply with a code, a message and one BodyBean that describes a route in detail: a line
 * image, a display image, the line name, a description and its length. Unlike
 * RoadWayBean.BodyBean, this body has no id or coordinates and does not implement Serializable.
 */
package com.d.chongkk.bean;

public class RoadWayDetailBean {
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
        private String lineImg;
        private String showImg;
        private String lineName;
        private String description;
        /**
         * The length is kept as a String, so any unit or formatting it carries passes through
         * untouched, and it must be parsed before any arithmetic.
         */
        private String length;

        public String getLineImg() {
            return lineImg;
        }

        public void setLineImg(String lineImg) {
            this.lineImg = lineImg;
        }

        public String getShowImg() {
            return showImg;
        }

        public void setShowImg(String showImg) {
            this.showImg = showImg;
        }

        public String getLineName() {
            return lineName;
        }

        public void setLineName(String lineName) {
            this.lineName = lineName;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getLength() {
            return length;
        }

        public void setLength(String length) {
            this.length = length;
        }
    }
}
