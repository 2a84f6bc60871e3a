/*
 * Holds a paged list of entries. The outer level has code and msg, then a BodyBean holds pages and
 * a list of RecordsBean. Each record links a dynamicId to a userId, with that user's portrait and
 * nickName and a url. Like the other paged beans here, it stores exactly what its setters receive
 * and performs no checks, so a null body or records list reaches the caller unchanged.
 */
package com.d.chongkk.bean;

import java.util.List;

public class LikeAndConllectBean {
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
         * pages reads 0 when never set, which can't be told apart from a real count of zero.
         */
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
             * dynamicId and userId are separate strings, and the class never checks that they
             * relate.
             */
            private String dynamicId;
            private String userId;
            private String portrait;
            private String nickName;
            private String url;

            public String getDynamicId() {
                return dynamicId;
            }

            public void setDynamicId(String dynamicId) {
                this.dynamicId = dynamicId;
            }

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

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

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}
