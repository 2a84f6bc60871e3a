/*
 * Data holder whose outer class has no fields and only names a nested BodyBean. BodyBean carries
 * three strings, initiatorPortrait, initiatorName and remark, each with a plain getter and setter.
 * Any field missing from the source data stays null.
 */
package com.d.chongkk.bean;

public class AddFriendListBean {
    public static class BodyBean {
        private String initiatorPortrait;
        private String initiatorName;
        private String remark;

        public String getInitiatorPortrait() {
            return initiatorPortrait;
        }

        public void setInitiatorPortrait(String initiatorPortrait) {
            this.initiatorPortrait = initiatorPortrait;
        }

        public String getInitiatorName() {
            return initiatorName;
        }

        public void setInitiatorName(String initiatorName) {
            this.initiatorName = initiatorName;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
    }
}
