/*
 * Holds one page of records as a status code, a message and a body with a page count and a list of
 * RecordsBean entries. Each record combines descriptive Strings, int codes, a coordinate pair and
 * a boolean check flag. All values are stored and returned exactly as set, with no validation,
 * copying or derived values.
 */
package com.d.chongkk.bean;

import java.util.List;

public class PeiDuiPetBean {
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
        private int pages;
        /**
         * getRecords returns this list itself, so toggling check on an element changes the object
         * that every holder of this list sees.
         */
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
            private String img;
            private String variety;
            /**
             * category and gender are ints with no range check; each reads as 0 when never set.
             */
            private int category;
            private int gender;
            private String location;
            private String publishTime;
            /**
             * latitude and longitude are doubles that default to 0.0, so an unset coordinate reads
             * as the point 0.0, 0.0 rather than as missing. Nothing here checks that latitude lies
             * within -90 to 90 or longitude within -180 to 180.
             */
            private double latitude;
            private double longitude;
            /**
             * Defaults to false; it can be changed on each element, so it can hold per-record
             * state next to the other fields.
             */
            private boolean check;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getVariety() {
                return variety;
            }

            public void setVariety(String variety) {
                this.variety = variety;
            }

            public int getCategory() {
                return category;
            }

            public void setCategory(int category) {
                this.category = category;
            }

            public int getGender() {
                return gender;
            }

            public void setGender(int gender) {
                this.gender = gender;
            }

            public String getLocation() {
                return location;
            }

            public void setLocation(String location) {
                this.location = location;
            }

            public String getPublishTime() {
                return publishTime;
            }

            public void setPublishTime(String publishTime) {
                this.publishTime = publishTime;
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

            public boolean isCheck() {
                return check;
            }

            public void setCheck(boolean check) {
                this.check = check;
            }
        }
    }
}
