/*
 * Holds a status code, a message and a list of entries, each pairing a user's nickname and
 * portrait with an int amount and two separate time strings.
 */
package com.d.chongkk.bean;

import java.util.List;

public class UserGainBean {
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
        private String nickName;
        private String portrait;
        /**
         * An int, so it has no fractional part; unset entries read 0.
         */
        private int amount;
        /**
         * actionHMS and actionYMD are stored as two independent strings with no format check, so
         * showing or sorting by them needs both read and parsed by the caller.
         */
        private String actionHMS;
        private String actionYMD;

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getPortrait() {
            return portrait;
        }

        public void setPortrait(String portrait) {
            this.portrait = portrait;
        }

        public int getAmount() {
            return amount;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }

        public String getActionHMS() {
            return actionHMS;
        }

        public void setActionHMS(String actionHMS) {
            this.actionHMS = actionHMS;
        }

        public String getActionYMD() {
            return actionYMD;
        }

        public void setActionYMD(String actionYMD) {
            this.actionYMD = actionYMD;
        }
    }
}
