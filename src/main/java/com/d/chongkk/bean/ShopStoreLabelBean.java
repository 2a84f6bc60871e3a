/*
 * Holds a status code, a message and a flat list of labels, each with an id, a name and a
 * nearClick flag; unlike the store info holder, body is the list itself with no paging wrapper.
 */
package com.d.chongkk.bean;

import java.util.List;

public class ShopStoreLabelBean {
    private int code;
    private String msg;
    /**
     * getBody returns this list itself, so edits made through it change the bean.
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
        private String name;
        /**
         * Defaults to false when never set and changes only through setNearClick.
         */
        private boolean nearClick;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isNearClick() {
            return nearClick;
        }

        public void setNearClick(boolean nearClick) {
            this.nearClick = nearClick;
        }
    }
}
