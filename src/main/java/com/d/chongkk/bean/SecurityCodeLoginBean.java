/*
 * Holds a login reply with a code, a message and one BodyBean for the signed-in user. The body
 * holds an id, a portrait, a nickname, a token, two integer settings (shareDynamic and
 * shareLocation), a loginPassword string and a ryToken. It only stores these values; nothing here
 * persists them, refreshes a token or checks one value against another.
 */
package com.d.chongkk.bean;

public class SecurityCodeLoginBean {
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

    /**
     * Unlike some bodies in this package, this class does not implement Serializable, so it cannot
     * be written by Java serialization as is.
     */
    public static class BodyBean {
        private String id;
        private String portrait;
        private String nickName;
        /**
         * token and ryToken are two separate strings. Setting one never touches the other, so each
         * must be read and stored on its own.
         */
        private String token;
        /**
         * These settings are bare ints with no checks, and they read 0 when never set.
         */
        private int shareDynamic;
        private int shareLocation;
        private String loginPassword;
        private String ryToken;

        public String getRyToken() {
            return ryToken;
        }

        public void setRyToken(String ryToken) {
            this.ryToken = ryToken;
        }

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

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public int getShareDynamic() {
            return shareDynamic;
        }

        public void setShareDynamic(int shareDynamic) {
            this.shareDynamic = shareDynamic;
        }

        public int getShareLocation() {
            return shareLocation;
        }

        public void setShareLocation(int shareLocation) {
            this.shareLocation = shareLocation;
        }

        public String getLoginPassword() {
            return loginPassword;
        }

        public void setLoginPassword(String loginPassword) {
            this.loginPassword = loginPassword;
        }
    }
}
