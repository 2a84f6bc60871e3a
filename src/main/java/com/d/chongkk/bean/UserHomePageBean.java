/*
 * Holds a single user profile under a status code and message: BodyBean keeps id, nickname,
 * portrait, signature, label and remark name strings together with an int isFriend and a boolean
 * attention. Body is one object, not a list, and stays null until set, so readers must check it
 * before reaching any profile field.
 */
package com.d.chongkk.bean;

public class UserHomePageBean {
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
        private String id;
        private String nickName;
        private String portrait;
        private String signature;
        private int gender;
        private String userLabel;
        /**
         * Stored apart from nickName; nothing here picks one over the other, so a caller choosing
         * which to show must test remarkName for null or empty itself.
         */
        private String remarkName;
        /**
         * The friend state is an int while attention is a boolean, so the two are read
         * differently: isFriend through getIsFriend, attention through isAttention().
         */
        private int isFriend;
        private boolean attention;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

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

        public String getSignature() {
            return signature;
        }

        public void setSignature(String signature) {
            this.signature = signature;
        }

        public int getGender() {
            return gender;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public String getUserLabel() {
            return userLabel;
        }

        public void setUserLabel(String userLabel) {
            this.userLabel = userLabel;
        }

        public String getRemarkName() {
            return remarkName;
        }

        public void setRemarkName(String remarkName) {
            this.remarkName = remarkName;
        }

        public int getIsFriend() {
            return isFriend;
        }

        public void setIsFriend(int isFriend) {
            this.isFriend = isFriend;
        }

        public boolean isAttention() {
            return attention;
        }

        public void setAttention(boolean attention) {
            this.attention = attention;
        }
    }
}
