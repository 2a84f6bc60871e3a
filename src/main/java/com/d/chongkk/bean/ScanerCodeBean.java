/*
 * Holds a reply with a code, a message and one BodyBean carrying a user's nickname, portrait and a
 * qrCode string. The body is reached only through getBody and is null if it was never set, so
 * callers must check it before reading the three fields.
 */
package com.d.chongkk.bean;

public class ScanerCodeBean {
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
        private String nickName;
        private String portrait;
        /**
         * Kept as text exactly as set; nothing here decodes or validates it.
         */
        private String qrCode;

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

        public String getQrCode() {
            return qrCode;
        }

        public void setQrCode(String qrCode) {
            this.qrCode = qrCode;
        }
    }
}
