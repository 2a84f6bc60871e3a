/*
 * Holds a status code, a message and a list of entries, each pairing an int stepNumCount with a
 * date string.
 */
package com.d.chongkk.bean;

import java.util.List;

public class ZhuBean {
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
        /**
         * An int count per entry that the holder never sums or checks; totals over several entries
         * must be computed by the caller, and values past Integer.MAX_VALUE cannot be represented.
         */
        private int stepNumCount;
        private String date;

        public int getStepNumCount() {
            return stepNumCount;
        }

        public void setStepNumCount(int stepNumCount) {
            this.stepNumCount = stepNumCount;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }
    }
}
