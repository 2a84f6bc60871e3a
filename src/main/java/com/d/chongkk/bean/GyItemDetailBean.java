/*
 * Holds a detail record. The outer level has code and msg, and the BodyBean has an icon, a name,
 * an isMember int, a list of image wrappers and a StatInfoBean of three int totals. Nested objects
 * are reached through chained getters, and each returns null until its setter has been called.
 */
package com.d.chongkk.bean;

import java.io.Serializable;
import java.util.List;

public class GyItemDetailBean {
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
        private String icon;
        private String name;
        /**
         * An int rather than a boolean; this class gives no meaning to its values and checks none.
         */
        private int isMember;
        private List<OrganizationImgListBean> organizationImgList;
        private StatInfoBean statInfo;

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getIsMember() {
            return isMember;
        }

        public void setIsMember(int isMember) {
            this.isMember = isMember;
        }

        public List<OrganizationImgListBean> getOrganizationImgList() {
            return organizationImgList;
        }

        public void setOrganizationImgList(List<OrganizationImgListBean> organizationImgList) {
            this.organizationImgList = organizationImgList;
        }

        public StatInfoBean getStatInfo() {
            return statInfo;
        }

        public void setStatInfo(StatInfoBean statInfo) {
            this.statInfo = statInfo;
        }

        /**
         * Implements Serializable on its own, so the image list's entries can be serialized even
         * though the enclosing BodyBean and StatInfoBean do not implement it.
         */
        public static class OrganizationImgListBean implements Serializable {
            private String imgUrl;

            public String getImgUrl() {
                return imgUrl;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }
        }

        public static class StatInfoBean {
            /**
             * Amounts are ints, so values above Integer.MAX_VALUE (2147483647) cannot be held, and
             * summing several of them in int arithmetic can overflow.
             */
            private int cashAmount;
            private int memberNum;
            private int hurlTotalAmount;

            public int getCashAmount() {
                return cashAmount;
            }

            public void setCashAmount(int cashAmount) {
                this.cashAmount = cashAmount;
            }

            public int getMemberNum() {
                return memberNum;
            }

            public void setMemberNum(int memberNum) {
                this.memberNum = memberNum;
            }

            public int getHurlTotalAmount() {
                return hurlTotalAmount;
            }

            public void setHurlTotalAmount(int hurlTotalAmount) {
                this.hurlTotalAmount = hurlTotalAmount;
            }
        }
    }
}
