/*
 * Holds a reply whose body wraps a list of records, each with an id, a title, an images string, an
 * int goodsNum and a views value. Unlike DynamicListBean, the body holds no page count, so nothing
 * here tells how many pages exist.
 */
package com.d.chongkk.bean;

import java.util.List;

public class FirstZcListBean {
    private int code;
    private String msg;
    /**
     * Null until setBody is called, so callers check it before reading records.
     */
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

    /**
     * Its only field is the records list, with no total or page count beside it.
     */
    public static class BodyBean {
        /**
         * Null until setRecords is called; records keep the order they were set in.
         */
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        public static class RecordsBean {
            private String id;
            private String title;
            /**
             * A single String, not a list, so any split into several images is left to the caller.
             */
            private String images;
            /**
             * goodsNum is a primitive int that defaults to 0, while views is a String that stays
             * null when unset, so the two counts need different checks.
             */
            private int goodsNum;
            private String views;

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

            public String getImages() {
                return images;
            }

            public void setImages(String images) {
                this.images = images;
            }

            public int getGoodsNum() {
                return goodsNum;
            }

            public void setGoodsNum(int goodsNum) {
                this.goodsNum = goodsNum;
            }

            public String getViews() {
                return views;
            }

            public void setViews(String views) {
                this.views = views;
            }
        }
    }
}
