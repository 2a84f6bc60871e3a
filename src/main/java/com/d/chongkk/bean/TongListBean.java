/*
 * Holds a status code, a message and a flat list of user entries; each entry keeps an id,
 * nickname, name and portrait string plus three int fields for gender, isAttention and isfriend.
 * The classes only store and return values, so the list returned by getBody is the bean's own
 * list.
 */
package com.d.chongkk.bean;

import java.util.List;

public class TongListBean {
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
        private String userId;
        private String nickName;
        /**
         * Separate from nickName; both are stored independently and either is null if never set.
         */
        private String name;
        private String portrait;
        private int gender;
        /**
         * isAttention and isfriend are ints, not booleans, so any value passes through unchecked;
         * both read 0 when unset.
         */
        private int isAttention;
        private int isfriend;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPortrait() {
            return portrait;
        }

        public void setPortrait(String portrait) {
            this.portrait = portrait;
        }

        public int getGender() {
            return gender;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public int getIsAttention() {
            return isAttention;
        }

        public void setIsAttention(int isAttention) {
            this.isAttention = isAttention;
        }

        public int getIsfriend() {
            return isfriend;
        }

        public void setIsfriend(int isfriend) {
            this.isfriend = isfriend;
        }
    }
}
