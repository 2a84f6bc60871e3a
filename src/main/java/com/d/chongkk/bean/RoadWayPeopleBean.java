/*
 * Holds a reply with a code, a message and a list of BodyBean entries, each giving one person's
 * portrait, nickname and a single pet name as strings.
 */
package com.d.chongkk.bean;

import java.util.List;

public class RoadWayPeopleBean {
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

    /**
     * Stores the given list reference itself, and getBody hands back that same list.
     */
    public void setBody(List<BodyBean> body) {
        this.body = body;
    }

    /**
     * Each entry holds one petName string rather than a list, so one entry names at most one pet.
     */
    public static class BodyBean {
        private String portrait;
        private String nickName;
        private String petName;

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

        public String getPetName() {
            return petName;
        }

        public void setPetName(String petName) {
            this.petName = petName;
        }
    }
}
