/*
 * Holds a page of list entries: the outer code and msg, plus a BodyBean with pages and a list of
 * RecordsBean. Each RecordsBean has id, title, imgUrl, createDate and charityOrganization strings.
 * No member validates or converts its input, so each list entry holds exactly what was set.
 */
package com.d.chongkk.bean;

import java.util.List;

public class GyKnowListBean {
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
         * pages is stored as given, and nothing here ties it to the size of records, which can be
         * shorter, empty or null.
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
            private String id;
            private String title;
            private String imgUrl;
            private String createDate;
            /**
             * Held as a plain name string, not as a reference to any other object.
             */
            private String charityOrganization;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }

            public String getCreateDate() {
                return createDate;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }

            public String getCharityOrganization() {
                return charityOrganization;
            }

            public void setCharityOrganization(String charityOrganization) {
                this.charityOrganization = charityOrganization;
            }
        }
    }
}
