/*
 * Holds one record with id, title, content, a createDate string and two int counters, wrapped in
 * the usual code, msg and body fields.
 */
package com.d.chongkk.bean;

public class GyKnowDetailBean {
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
        private String id;
        private String title;
        private String content;
        /**
         * The date is kept as an unparsed String, so any formatting or comparison has to be done
         * outside this class.
         */
        private String createDate;
        /**
         * isThump and thumbsUp are independent ints and setting one never updates the other, so a
         * caller that changes one state has to change the other itself.
         */
        private int isThump;
        private int thumbsUp;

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

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public int getIsThump() {
            return isThump;
        }

        public void setIsThump(int isThump) {
            this.isThump = isThump;
        }

        public int getThumbsUp() {
            return thumbsUp;
        }

        public void setThumbsUp(int thumbsUp) {
            this.thumbsUp = thumbsUp;
        }
    }
}
