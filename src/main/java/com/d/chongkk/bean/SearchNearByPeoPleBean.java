/*
 * Holds a reply with a code, a message and a list of BodyBean entries, each giving one user's id,
 * portrait and position as a latitude and longitude pair. Nothing here computes distances or
 * filters by position; the coordinates are stored and returned as set.
 */
package com.d.chongkk.bean;

import java.util.List;

public class SearchNearByPeoPleBean {
    private int code;
    private String msg;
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
        private String portrait;
        /**
         * The doubles default to 0.0 when never set, which is itself a valid coordinate, so an
         * unset position cannot be told apart from one at 0,0.
         */
        private double latitude;
        private double longitude;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPortrait() {
            return portrait;
        }

        public void setPortrait(String portrait) {
            this.portrait = portrait;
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
