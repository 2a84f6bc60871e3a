/*
 * Holds a status code, a message and a single BodyBean describing one pet. Each class stores and
 * returns its values exactly as set, with no validation or derived values. An absent body reads as
 * null, so callers must check getBody() before reading pet fields.
 */
package com.d.chongkk.bean;

public class PetInfoBean {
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
        private String petName;
        private String portrait;
        /**
         * petTypeId and gender are ints with no range check, so a missing value reads as 0.
         */
        private int petTypeId;
        private String breedName;
        private int gender;
        /**
         * A raw String; no date parsing happens here, so any age must be worked out by the caller
         * from whatever format it holds.
         */
        private String birthday;
        /**
         * weight, height and bodyLength are Strings, not numbers, so no units or rounding apply
         * here; a caller doing arithmetic must parse them and handle null or non-numeric text.
         */
        private String weight;
        private String height;
        private String bodyLength;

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

        public int getPetTypeId() {
            return petTypeId;
        }

        public void setPetTypeId(int petTypeId) {
            this.petTypeId = petTypeId;
        }

        public String getBreedName() {
            return breedName;
        }

        public void setBreedName(String breedName) {
            this.breedName = breedName;
        }

        public int getGender() {
            return gender;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getWeight() {
            return weight;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        public String getHeight() {
            return height;
        }

        public void setHeight(String height) {
            this.height = height;
        }

        public String getBodyLength() {
            return bodyLength;
        }

        public void setBodyLength(String bodyLength) {
            this.bodyLength = bodyLength;
        }
    }
}
