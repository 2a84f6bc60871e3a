/*
 * Holds a code, a msg and a BodyBean with two int counters, hurlSum and hurlDay.
 */
package com.d.chongkk.bean;

public class HurlCountBean {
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
         * Both counters are independent ints with no relation enforced, and an unset one reads 0,
         * the same as a genuine zero.
         */
        private int hurlSum;
        private int hurlDay;

        public int getHurlSum() {
            return hurlSum;
        }

        public void setHurlSum(int hurlSum) {
            this.hurlSum = hurlSum;
        }

        public int getHurlDay() {
            return hurlDay;
        }

        public void setHurlDay(int hurlDay) {
            this.hurlDay = hurlDay;
        }
    }
}
