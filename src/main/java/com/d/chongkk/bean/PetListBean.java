/*
 * Holds a status code, a message and a list of pet entries, and each BodyBean implements
 * Serializable so a single pet can be serialized on its own. The outer PetListBean does not
 * implement Serializable, so only single entries, not the whole result, can go through Java
 * serialization. All classes store and return values exactly as set, without validation or
 * copying.
 */
package com.d.chongkk.bean;

import java.io.Serializable;
import java.util.List;

public class PetListBean {
    private int code;
    private String msg;
    /**
     * getBody returns this list itself, so edits to the list or its entries affect every holder;
     * null until setBody is called.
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
     * No serialVersionUID is declared, so Java computes one from the class structure. Adding,
     * removing or retyping a field changes it, and entries serialized before the change then fail
     * to deserialize. Every field is a String or an int, so serializing an entry needs nothing
     * else to be Serializable.
     */
    public static class BodyBean implements Serializable {
        private String id;
        private String portrait;
        private String petName;
        /**
         * petTypeId and gender are ints that default to 0, while breedId is a String that defaults
         * to null, so the two ids differ in type and in their unset value.
         */
        private int petTypeId;
        private String petTypeName;
        private String breedId;
        private String breedName;
        private int gender;
        /**
         * birthday, adoptDate and addDate are raw Strings, with no parsing and no check on their
         * order.
         */
        private String birthday;
        private String adoptDate;
        private String addDate;
        private String weight;
        private String height;
        private String bodyLength;
        private String nodeId;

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

        public String getPetName() {
            return petName;
        }

        public void setPetName(String petName) {
            this.petName = petName;
        }

        public int getPetTypeId() {
            return petTypeId;
        }

        public void setPetTypeId(int petTypeId) {
            this.petTypeId = petTypeId;
        }

        public String getPetTypeName() {
            return petTypeName;
        }

        public void setPetTypeName(String petTypeName) {
            this.petTypeName = petTypeName;
        }

        public String getBreedId() {
            return breedId;
        }

        public void setBreedId(String breedId) {
            this.breedId = breedId;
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

        public String getAdoptDate() {
            return adoptDate;
        }

        public void setAdoptDate(String adoptDate) {
            this.adoptDate = adoptDate;
        }

        public String getAddDate() {
            return addDate;
        }

        public void setAddDate(String addDate) {
            this.addDate = addDate;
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

        public String getNodeId() {
            return nodeId;
        }

        public void setNodeId(String nodeId) {
            this.nodeId = nodeId;
        }
    }
}
