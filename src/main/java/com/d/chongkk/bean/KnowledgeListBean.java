/*
 * Holds a paged list of entries. The outer level has code and msg, and a BodyBean holds pages plus
 * a list of RecordsBean. Each record has id, url, title, showImg, a publishTime string and an int
 * likes count. The entries match KnowledgeMoreBean's, except that the time field is named
 * publishTime instead of createTime and the list sits inside a paged body.
 */
package com.d.chongkk.bean;

import java.util.List;

public class KnowledgeListBean {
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
         * pages reads 0 when never set, and this class does not check it against the length of
         * records.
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
            private String url;
            private String title;
            private String showImg;
            /**
             * Kept as an unparsed String; the class does no date handling.
             */
            private String publishTime;
            /**
             * An int count that reads 0 when unset, and nothing here increments it.
             */
            private int likes;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getShowImg() {
                return showImg;
            }

            public void setShowImg(String showImg) {
                this.showImg = showImg;
            }

            public String getPublishTime() {
                return publishTime;
            }

            public void setPublishTime(String publishTime) {
                this.publishTime = publishTime;
            }

            public int getLikes() {
                return likes;
            }

            public void setLikes(int likes) {
                this.likes = likes;
            }
        }
    }
}
