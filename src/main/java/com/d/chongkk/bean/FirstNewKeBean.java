/*
 * Holds a reply whose body is a list of goods entries, each with a link, an image, a title and two
 * prices. Both prices are kept as text, so a caller comparing them must parse each first.
 */
package com.d.chongkk.bean;

import java.util.List;

public class FirstNewKeBean {
    private int code;
    private String msg;
    /**
     * Null until setBody is called; entries keep the order they were set in.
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

    /**
     * Every field is a String, so an entry with nothing set has all five values null.
     */
    public static class BodyBean {
        private String goodsUrl;
        private String goodsImage;
        private String title;
        /**
         * price and marketPrice are separate strings with no check here that one is below the
         * other.
         */
        private String price;
        private String marketPrice;

        public String getGoodsUrl() {
            return goodsUrl;
        }

        public void setGoodsUrl(String goodsUrl) {
            this.goodsUrl = goodsUrl;
        }

        public String getGoodsImage() {
            return goodsImage;
        }

        public void setGoodsImage(String goodsImage) {
            this.goodsImage = goodsImage;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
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
}
