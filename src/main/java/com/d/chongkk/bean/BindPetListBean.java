/*
 * Response shape for a list of BodyBean entries describing a pet and its device. The fields are
 * petId, petName, portrait, deviceNodeId, bindStatus, batteryLevel, birthday, fenceStatus, a
 * latitude and longitude pair and a radius. The outer class adds the usual code and msg.
 */
package com.d.chongkk.bean;

import java.io.Serializable;
import java.util.List;

public class BindPetListBean {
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

    /**
     * Serializable, so one entry can be handed to another screen as an Intent or Bundle extra and
     * carry its location with it.
     */
    public static class BodyBean implements Serializable {
        private String petId;
        private String petName;
        private String portrait;
        private String deviceNodeId;
        /**
         * bindStatus and fenceStatus are kept as strings, so callers compare text rather than
         * numbers.
         */
        private String bindStatus;
        /**
         * Primitive fields default to 0 when missing: a missing battery level reads as 0 and a
         * missing location as 0,0.
         */
        private int batteryLevel;
        /**
         * Kept as text; nothing here parses or checks the date format.
         */
        private String birthday;
        private String fenceStatus;
        private double latitude;
        private double longitude;
        /**
         * Primitive int, so a missing radius reads as 0.
         */
        private int radius;

        public String getPetId() {
            return petId;
        }

        public void setPetId(String petId) {
            this.petId = petId;
        }

        public String getPetName() {
            return petName;
        }

        public void setPetName(String petName) {
            this.petName = petName;
        }

        public String getPortrait() {
            return portrait;
        }

        public void setPortrait(String portrait) {
            this.portrait = portrait;
        }

        public String getDeviceNodeId() {
            return deviceNodeId;
        }

        public void setDeviceNodeId(String deviceNodeId) {
            this.deviceNodeId = deviceNodeId;
        }

        public String getBindStatus() {
            return bindStatus;
        }

        public void setBindStatus(String bindStatus) {
            this.bindStatus = bindStatus;
        }

        public int getBatteryLevel() {
            return batteryLevel;
        }

        public void setBatteryLevel(int batteryLevel) {
            this.batteryLevel = batteryLevel;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getFenceStatus() {
            return fenceStatus;
        }

        public void setFenceStatus(String fenceStatus) {
            this.fenceStatus = fenceStatus;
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

        public int getRadius() {
            return radius;
        }

        public void setRadius(int radius) {
            this.radius = radius;
        }
    }
}
