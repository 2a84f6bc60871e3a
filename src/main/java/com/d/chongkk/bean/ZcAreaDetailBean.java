/*
 * Holds one detail page under a status code and message: BodyBean carries one GoodsRecommendBean
 * header, a list of RecommendContentsBean blocks and a list of GoodsRecommendCommentDtosBean
 * comments. Each nested class only stores and returns its values, and the lists are shared by
 * reference with whoever set or fetched them. Only the comment class is Serializable; because it
 * is a static nested class it holds no hidden link to BodyBean and can be serialized by itself,
 * while the other classes here cannot.
 */
package com.d.chongkk.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The outer class is not Serializable even though java.io.Serializable is imported; only the
 * comment entries use that import.
 */
public class ZcAreaDetailBean {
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
         * A single object, unlike the two lists beside it; it is null until set, and any of the
         * three fields may be null independently.
         */
        private GoodsRecommendBean goodsRecommend;
        private List<RecommendContentsBean> recommendContents;
        private List<GoodsRecommendCommentDtosBean> goodsRecommendCommentDtos;

        public GoodsRecommendBean getGoodsRecommend() {
            return goodsRecommend;
        }

        public void setGoodsRecommend(GoodsRecommendBean goodsRecommend) {
            this.goodsRecommend = goodsRecommend;
        }

        public List<RecommendContentsBean> getRecommendContents() {
            return recommendContents;
        }

        public void setRecommendContents(List<RecommendContentsBean> recommendContents) {
            this.recommendContents = recommendContents;
        }

        public List<GoodsRecommendCommentDtosBean> getGoodsRecommendCommentDtos() {
            return goodsRecommendCommentDtos;
        }

        public void setGoodsRecommendCommentDtos(List<GoodsRecommendCommentDtosBean> goodsRecommendCommentDtos) {
            this.goodsRecommendCommentDtos = goodsRecommendCommentDtos;
        }

        public static class GoodsRecommendBean {
            /**
             * Stored as one String with no parsing or checks; any structure inside it must be
             * handled by the caller.
             */
            private String images;
            private int likes;
            /**
             * likes and isLike are independent ints: setting one never changes the other, so a
             * caller updating one must update the other itself.
             */
            private int isLike;
            private String createTime;

            public String getImages() {
                return images;
            }

            public void setImages(String images) {
                this.images = images;
            }

            public int getLikes() {
                return likes;
            }

            public void setLikes(int likes) {
                this.likes = likes;
            }

            public int getIsLike() {
                return isLike;
            }

            public void setIsLike(int isLike) {
                this.isLike = isLike;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }
        }

        public static class RecommendContentsBean {
            private String content;
            private String image;
            private String goodsImage;
            private String goodsTitle;
            /**
             * Only stored; the holder never opens or validates the text.
             */
            private String goodsUrl;
            /**
             * price and marketPrice are Strings, so comparing or subtracting them requires parsing
             * first, which fails on null or non-numeric text.
             */
            private String price;
            private String marketPrice;

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public String getGoodsImage() {
                return goodsImage;
            }

            public void setGoodsImage(String goodsImage) {
                this.goodsImage = goodsImage;
            }

            public String getGoodsTitle() {
                return goodsTitle;
            }

            public void setGoodsTitle(String goodsTitle) {
                this.goodsTitle = goodsTitle;
            }

            public String getGoodsUrl() {
                return goodsUrl;
            }

            public void setGoodsUrl(String goodsUrl) {
                this.goodsUrl = goodsUrl;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getMarketPrice() {
                return marketPrice;
            }

            public void setMarketPrice(String marketPrice) {
                this.marketPrice = marketPrice;
            }
        }

        /**
         * Implements Serializable on its own; all its fields are Strings, which are Serializable,
         * so instances serialize without extra work. No serialVersionUID is declared, so changing
         * the fields changes the computed one.
         */
        public static class GoodsRecommendCommentDtosBean implements Serializable {
            /**
             * id and userId are separate fields; the holder never sets one from the other.
             */
            private String id;
            private String userId;
            private String portrait;
            private String nickName;
            private String createTime;
            /**
             * Kept alongside nickName as a separate String; the holder never fills one from the
             * other.
             */
            private String cnickName;
            private String content;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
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

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getCnickName() {
                return cnickName;
            }

            public void setCnickName(String cnickName) {
                this.cnickName = cnickName;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }
        }
    }
}
