/*
 * Holds one reply made of an int code, a text message and a single nested BodyBean. The three
 * activity values in BodyBean (stepNum, distance and cousume) are all kept as strings, so a caller
 * that needs numbers must parse them itself.
 */
package com.d.chongkk.bean;

public class DayPlayBean {
    private int code;
    private String msg;
    /**
     * Stays null until setBody is called, so a caller must check it before reading any of the step
     * values.
     */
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
         * Kept as text, so an empty or non-numeric value passes through unchanged and only fails
         * when a caller tries to parse it.
         */
        private String stepNum;
        private String distance;
        private String cousume;

        public String getStepNum() {
            return stepNum;
        }

        public void setStepNum(String stepNum) {
            this.stepNum = stepNum;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public String getCousume() {
            return cousume;
        }

        public void setCousume(String cousume) {
            this.cousume = cousume;
        }
    }
}
