/*
 * Contains only the nested BodyBean, which holds one route entry: an id, a display image, a line
 * name, a description, and a latitude and longitude pair as doubles. The outer class has no fields
 * of its own, so it acts only as the enclosing name for RoadWayBean.BodyBean.
 */
package com.d.chongkk.bean;

import java.io.Serializable;

public class RoadWayBean {
    /**
     * It implements Serializable and has only String and double fields, so an instance can be
     * written whole by Java serialization.
     */
    public static class BodyBean implements Serializable {
        private String id;
        private String showImg;
        private String lineName;
        private String description;
        private double latitude;
        private double longitude;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getShowImg() {
            return showImg;
        }

        public void setShowImg(String showImg) {
            this.showImg = showImg;
        }

        public String getLineName() {
            return lineName;
        }

        public void setLineName(String lineName) {
            this.lineName = lineName;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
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
