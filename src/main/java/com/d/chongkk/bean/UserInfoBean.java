/*
 * Holds one user's profile under a status code and message: BodyBean stores id, portrait,
 * nickname, birthday, address, sources, signature and label as strings and gender as an int. The
 * setters take any value without checks, so formats such as the birthday text are whatever the
 * producer supplied.
 */
package com.d.chongkk.bean;

public class UserInfoBean {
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
        private String portrait;
        private String nickName;
        /**
         * Int-coded with no range check here; an unset gender reads 0, which a caller cannot tell
         * apart from a received 0.
         */
        private int gender;
        /**
         * A plain String, not a date type, so ordering or age math needs the caller to parse it
         * first.
         */
        private String birthday;
        private String address;
        private String sources;
        private String signature;
        /**
         * userLabel is one String here, as in the home page and more-user holders, so the same
         * value can pass between them without conversion.
         */
        private String userLabel;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPortrait() {
            return portrait;
        }

        public void setPortrait(String portrait) {
            this.portrait = portrait;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public int getGender() {
            return gender;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getSources() {
            return sources;
        }

        public void setSources(String sources) {
            this.sources = sources;
        }

        public String getSignature() {
            return signature;
        }

        public void setSignature(String signature) {
            this.signature = signature;
        }

        public String getUserLabel() {
            return userLabel;
        }

        public void setUserLabel(String userLabel) {
            this.userLabel = userLabel;
        }
    }
}
