/*
 * Holds a reply whose body is a list of friend entries, each with a user id, nickname, portrait
 * and label. It carries the same kind of data as FriendListBean, but its entries do not implement
 * ISuspensionInterface and produce no letter tag.
 */
package com.d.chongkk.bean;

import java.util.List;

public class FriendListFragBean {
    private int code;
    private String msg;
    /**
     * Null until setBody is called; callers check it before iterating.
     */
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

    /**
     * Has no suspension methods, so its entries cannot be used where ISuspensionInterface is
     * expected.
     */
    public static class BodyBean {
        /**
         * Named userId here, while FriendListBean's entry calls the same kind of value id, so code
         * moving data between them must map the names.
         */
        private String userId;
        private String nickName;
        private String portrait;
        /**
         * Named label, not userLabel as in FriendListBean, so the two entry types need separate
         * getters.
         */
        private String label;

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

        public String getPortrait() {
            return portrait;
        }

        public void setPortrait(String portrait) {
            this.portrait = portrait;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }
    }
}
