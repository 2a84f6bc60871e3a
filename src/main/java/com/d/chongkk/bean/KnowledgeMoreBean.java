/*
 * Holds a code, a msg and an unpaged list of BodyBean entries, each with id, url, title, showImg,
 * a createTime string and an int likes count.
 */
package com.d.chongkk.bean;

import java.util.List;

public class KnowledgeMoreBean {
    private int code;
    private String msg;
    /**
     * body is the list itself, with no pages field beside it.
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

    public static class BodyBean {
        private String id;
        private String url;
        private String title;
        private String showImg;
        /**
         * Named createTime, while the matching field in KnowledgeListBean is publishTime, so code
         * that copies between the two must map the names by hand.
         */
        private String createTime;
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

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public int getLikes() {
            return likes;
        }

        public void setLikes(int likes) {
            this.likes = likes;
        }
    }
}
