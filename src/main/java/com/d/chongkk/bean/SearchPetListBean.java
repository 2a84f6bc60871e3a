/*
 * Holds a reply with a code, a message and a list of BodyBean entries, each describing one pet
 * listing. A listing holds its id, the creating user's id and nickname, and the breed, age,
 * gender, location, offer and creation time as text. It also holds an integer isAdopt, a latitude
 * and longitude, and a list of PetImageListBean image URLs. A boolean check field sits beside
 * these values; it is read with isCheck and changed with setCheck. Data flows from wrapper to
 * entries to image list, with each level reached through its getter.
 */
package com.d.chongkk.bean;

import java.util.List;

public class SearchPetListBean {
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
        private String createUserId;
        private String nickName;
        private String petBreed;
        private String age;
        private String gender;
        private String location;
        private String offer;
        private String createTime;
        /**
         * isAdopt is a bare int, so any value set is kept, and it reads 0 when never set.
         */
        private int isAdopt;
        /**
         * Both coordinates default to 0.0 if never set, which cannot be told apart from a real
         * position at 0,0.
         */
        private double latitude;
        private double longitude;
        /**
         * This is null until setPetImageList is called. The setter stores the given list itself,
         * so later changes to that list are seen here.
         */
        private List<PetImageListBean> petImageList;
        /**
         * The field is read through isCheck rather than getCheck. It starts false and changes only
         * through setCheck.
         */
        private boolean check;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCreateUserId() {
            return createUserId;
        }

        public void setCreateUserId(String createUserId) {
            this.createUserId = createUserId;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getPetBreed() {
            return petBreed;
        }

        public void setPetBreed(String petBreed) {
            this.petBreed = petBreed;
        }

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public String getGender() {
            return gender;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public String getLocation() {
            return location;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        public String getOffer() {
            return offer;
        }

        public void setOffer(String offer) {
            this.offer = offer;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public int getIsAdopt() {
            return isAdopt;
        }

        public void setIsAdopt(int isAdopt) {
            this.isAdopt = isAdopt;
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

        public List<PetImageListBean> getPetImageList() {
            return petImageList;
        }

        public void setPetImageList(List<PetImageListBean> petImageList) {
            this.petImageList = petImageList;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        /**
         * Wraps a single image URL string for each list entry.
         */
        public static class PetImageListBean {
            private String imgUrl;

            public String getImgUrl() {
                return imgUrl;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }
        }
    }
}
