/*
 * Holds a paged store listing as a three-level tree: the outer object has a status code and
 * message, BodyBean has a total count and one page of RecordsBean entries, and each record
 * describes one store with text fields and two coordinates. All classes are plain mutable holders
 * whose getters return the stored references unchanged, so a list fetched with getRecords is the
 * same object the bean keeps, and edits to it show through. Nothing is validated or computed;
 * unset int and double fields read as zero and unset references as null.
 */
package com.d.chongkk.bean;

import java.util.List;

public class ShopStoreInfoBean {
    private int code;
    private String msg;
    /**
     * Stays null until setBody is called, so callers must check it before reading total or
     * records.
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

    public static class BodyBean {
        /**
         * Kept separately from records, so it can differ from records.size(); nothing here ties
         * the two together.
         */
        private int total;
        private List<RecordsBean> records;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        public static class RecordsBean {
            private String id;
            private String typeId;
            private String name;
            private String type;
            private String image;
            private String address;
            private String bussinessHour;
            /**
             * Unset coordinates read as 0.0, which cannot be told apart from a real coordinate of
             * zero.
             */
            private double latitude;
            private double longitude;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getTypeId() {
                return typeId;
            }

            public void setTypeId(String typeId) {
                this.typeId = typeId;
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

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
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
        }
    }
}
