/*
 * Holds a code, a msg and an unpaged list of BodyBean entries. Each entry describes one item with
 * id, name, icon, description, an int total and two int status fields. Entries keep exactly what
 * their setters received.
 */
package com.d.chongkk.bean;

import java.util.List;

public class GyZzListBean {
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
        private String name;
        private String icon;
        private String description;
        /**
         * Stored as an int, so it reads 0 when never set and a missing value can't be told apart
         * from a real zero.
         */
        private int charityFoodTotalAmount;
        /**
         * isCreator and isMember are separate ints; this class neither limits them to particular
         * values nor relates one to the other.
         */
        private int isCreator;
        private int isMember;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public int getCharityFoodTotalAmount() {
            return charityFoodTotalAmount;
        }

        public void setCharityFoodTotalAmount(int charityFoodTotalAmount) {
            this.charityFoodTotalAmount = charityFoodTotalAmount;
        }

        public int getIsCreator() {
            return isCreator;
        }

        public void setIsCreator(int isCreator) {
            this.isCreator = isCreator;
        }

        public int getIsMember() {
            return isMember;
        }

        public void setIsMember(int isMember) {
            this.isMember = isMember;
        }
    }
}
