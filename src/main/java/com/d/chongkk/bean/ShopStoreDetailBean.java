/*
 * Holds a reply with a code, a message and one BodyBean that describes a store. The store holds
 * its id, name, type, phone, address and bussinessHour as text, a latitude and longitude, and a
 * list of BussinessImagesBean entries that each hold one image URL. Values pass from wrapper to
 * body to image list through getters, and nothing here parses the hours, formats the phone or
 * checks the coordinates.
 */
package com.d.chongkk.bean;

import java.util.List;

public class ShopStoreDetailBean {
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
        private String name;
        private String type;
        private String phone;
        private String address;
        /**
         * The hours are one free-form string, so any opening and closing times must be parsed by
         * whoever reads it.
         */
        private String bussinessHour;
        /**
         * The doubles default to 0.0 when never set, which looks the same as a real position at
         * 0,0.
         */
        private double latitude;
        private double longitude;
        /**
         * This is null until setBussinessImages is called. The setter keeps the given list itself,
         * so an empty list and a missing list are distinct states.
         */
        private List<BussinessImagesBean> bussinessImages;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getBussinessHour() {
            return bussinessHour;
        }

        public void setBussinessHour(String bussinessHour) {
            this.bussinessHour = bussinessHour;
        }

        public double getLatitude() {
            return latitude;
        }

        public void setLatitude(double latitude) {
            this.latitude = latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }

        public List<BussinessImagesBean> getBussinessImages() {
            return bussinessImages;
        }

        public void setBussinessImages(List<BussinessImagesBean> bussinessImages) {
            this.bussinessImages = bussinessImages;
        }

        /**
         * Each entry holds one image in a url field, rather than the imgUrl name used by the other
         * image beans in this package.
         */
        public static class BussinessImagesBean {
            private String url;

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}
