/*
 * Holds a reply with one body that pairs an out-of-fence flag with a list of latitude and
 * longitude points. Point values are doubles, while the flag is a string, so the two are read in
 * different ways.
 */
package com.d.chongkk.bean;

import java.util.List;

public class DeviceLocationBean {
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
         * A String, not a boolean, so callers compare its text rather than testing it directly; it
         * is null until set.
         */
        private String isOutFence;
        /**
         * Keeps points in the order they were set; null until setList is called.
         */
        private List<ListBean> list;

        public String getIsOutFence() {
            return isOutFence;
        }

        public void setIsOutFence(String isOutFence) {
            this.isOutFence = isOutFence;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            /**
             * Primitive doubles default to 0.0, so a point whose values were never set reads as
             * latitude 0, longitude 0 rather than as missing.
             */
            private double latitude;
            private double longitude;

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
