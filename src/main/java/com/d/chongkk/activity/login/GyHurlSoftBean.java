/*
 * Holds a response with a numeric code, a message and a list of entries, each with an icon, a nick
 * name and an int hurlAmount. The plain getters and setters let a JSON mapper fill it by property
 * name.
 */
package com.d.chongkk.activity.login;

import java.util.List;

public class GyHurlSoftBean {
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
        private String icon;
        private String nickName;
        /**
         * An int, so a value missing from the data reads as 0.
         */
        private int hurlAmount;

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public int getHurlAmount() {
            return hurlAmount;
        }

        public void setHurlAmount(int hurlAmount) {
            this.hurlAmount = hurlAmount;
        }
    }
}
