/*
 * Holds a page of action records. The outer level has code and msg, then a BodyBean holds pages
 * and a list of RecordsBean. Each record names a user and gives an action code, its time string
 * and an int amount. The beans only store values, so callers walk getBody().getRecords() and must
 * handle null at each step.
 */
package com.d.chongkk.bean;

import java.util.List;

public class HurlPageListBean {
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
        private int pages;
        private List<RecordsBean> records;

        public int getPages() {
            return pages;
        }

        public void setPages(int pages) {
            this.pages = pages;
        }

        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        public static class RecordsBean {
            /**
             * hurlUserId identifies the user in the entry and is paired with that user's nickName
             * and portrait.
             */
            private String hurlUserId;
            private String nickName;
            private String portrait;
            /**
             * action is a bare int code, and this class defines no constants or mapping for it.
             */
            private int action;
            /**
             * The time is kept as an unparsed String, so comparing entries by time needs parsing
             * outside this class.
             */
            private String actionTime;
            private int amount;

            public String getHurlUserId() {
                return hurlUserId;
            }

            public void setHurlUserId(String hurlUserId) {
                this.hurlUserId = hurlUserId;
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

            public int getAction() {
                return action;
            }

            public void setAction(int action) {
                this.action = action;
            }

            public String getActionTime() {
                return actionTime;
            }

            public void setActionTime(String actionTime) {
                this.actionTime = actionTime;
            }

            public int getAmount() {
                return amount;
            }

            public void setAmount(int amount) {
                this.amount = amount;
            }
        }
    }
}
