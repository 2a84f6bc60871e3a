/*
 * Holds a status code, a message and a body that splits entries into two separate lists, startSeek
 * and endSeek, each with its own element type. The two lists are set and read independently, and
 * no step here moves an entry from one to the other. Every class stores and returns what its
 * setters receive, without copying or checks.
 */
package com.d.chongkk.bean;

import java.util.List;

public class MyTaskBean {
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
        /**
         * Either list may be null if its setter was never called, so callers must check each one
         * separately before iterating.
         */
        private List<StartSeekBean> startSeek;
        private List<EndSeekBean> endSeek;

        public List<StartSeekBean> getStartSeek() {
            return startSeek;
        }

        public void setStartSeek(List<StartSeekBean> startSeek) {
            this.startSeek = startSeek;
        }

        public List<EndSeekBean> getEndSeek() {
            return endSeek;
        }

        public void setEndSeek(List<EndSeekBean> endSeek) {
            this.endSeek = endSeek;
        }

        /**
         * Carries an id but no endTime.
         */
        public static class StartSeekBean {
            private String id;
            private String portrait;
            private String petName;
            /**
             * Time values are plain Strings with no parsing, so their format and order are
             * whatever the setter received.
             */
            private String issueTime;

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

            public String getPetName() {
                return petName;
            }

            public void setPetName(String petName) {
                this.petName = petName;
            }

            public String getIssueTime() {
                return issueTime;
            }

            public void setIssueTime(String issueTime) {
                this.issueTime = issueTime;
            }
        }

        /**
         * Has no id field, unlike StartSeekBean, and adds endTime, so this class gives no way to
         * match an entry back to a StartSeekBean by id.
         */
        public static class EndSeekBean {
            private String portrait;
            private String petName;
            private String issueTime;
            /**
             * Stored independently of issueTime; nothing here checks that it comes after
             * issueTime.
             */
            private String endTime;

            public String getPortrait() {
                return portrait;
            }

            public void setPortrait(String portrait) {
                this.portrait = portrait;
            }

            public String getPetName() {
                return petName;
            }

            public void setPetName(String petName) {
                this.petName = petName;
            }

            public String getIssueTime() {
                return issueTime;
            }

            public void setIssueTime(String issueTime) {
                this.issueTime = issueTime;
            }

            public String getEndTime() {
                return endTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }
        }
    }
}
