/*
 * Holds a reply with a code, a message and a list of BodyBean results, each describing one user. A
 * result holds an id, a nickname, a portrait, an integer gender, the ints fanceNum and pets, and
 * two integer flags, isFriend and isAttention. The list and each entry are filled through setters
 * and read through getters, and nothing here derives one field from another.
 */
package com.d.chongkk.bean;

import java.util.List;

public class SearchMoreFriendBean {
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
        private String id;
        private String nickName;
        private String portrait;
        private int gender;
        /**
         * fanceNum and pets are separate ints with no link to any list, so they are taken as given
         * rather than counted here.
         */
        private int fanceNum;
        private int pets;
        /**
         * isFriend and isAttention are independent int flags. Nothing here changes one when the
         * other is set, so any combination can be stored.
         */
        private int isFriend;
        private int isAttention;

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

        public int getGender() {
            return gender;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public int getFanceNum() {
            return fanceNum;
        }

        public void setFanceNum(int fanceNum) {
            this.fanceNum = fanceNum;
        }

        public int getPets() {
            return pets;
        }

        public void setPets(int pets) {
            this.pets = pets;
        }

        public int getIsFriend() {
            return isFriend;
        }

        public void setIsFriend(int isFriend) {
            this.isFriend = isFriend;
        }

        public int getIsAttention() {
            return isAttention;
        }

        public void setIsAttention(int isAttention) {
            this.isAttention = isAttention;
        }
    }
}
