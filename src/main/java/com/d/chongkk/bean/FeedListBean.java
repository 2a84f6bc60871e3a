/*
 * Holds a reply whose body is a list of items, each with an id, an image, a name and an int
 * threshold. The wrapper stores the list as given and does no filtering or sorting.
 */
package com.d.chongkk.bean;

import java.util.List;

public class FeedListBean {
    private int code;
    private String msg;
    /**
     * Null until setBody is called, so callers must check it before iterating.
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

    public static class BodyBean {
        private String id;
        private String img;
        private String name;
        /**
         * A primitive int, so an item whose threshold was never set reads as 0; no bounds are
         * checked here.
         */
        private int threshold;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getThreshold() {
            return threshold;
        }

        public void setThreshold(int threshold) {
            this.threshold = threshold;
        }
    }
}
