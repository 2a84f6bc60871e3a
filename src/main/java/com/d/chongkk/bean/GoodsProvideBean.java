/*
 * Holds one listing's attributes plus a list of image entries, each of which wraps a single imgUrl
 * string. All members are unchecked fields behind getters and setters, so any validation must
 * happen where the bean is filled or read.
 */
package com.d.chongkk.bean;

import java.util.List;

public class GoodsProvideBean {
    private String nickName;
    private String petAge;
    private int gender;
    /**
     * isPaid and paidMoney are Strings rather than boolean or numeric types, so the caller must
     * parse them before any arithmetic or true/false test.
     */
    private String isPaid;
    private String paidMoney;
    private String district;
    /**
     * These three fields and gender are plain ints, and this class enforces no allowed values for
     * them.
     */
    private int insectRepellent;
    private int vaccine;
    private int sterilization;
    /**
     * Images sit in a list of wrapper objects rather than a list of Strings, so each URL is read
     * as entry.getImgUrl().
     */
    private List<TgivePetImgsBean> tgivePetImgs;

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getPetAge() {
        return petAge;
    }

    public void setPetAge(String petAge) {
        this.petAge = petAge;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getIsPaid() {
        return isPaid;
    }

    public void setIsPaid(String isPaid) {
        this.isPaid = isPaid;
    }

    public String getPaidMoney() {
        return paidMoney;
    }

    public void setPaidMoney(String paidMoney) {
        this.paidMoney = paidMoney;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public int getInsectRepellent() {
        return insectRepellent;
    }

    public void setInsectRepellent(int insectRepellent) {
        this.insectRepellent = insectRepellent;
    }

    public int getVaccine() {
        return vaccine;
    }

    public void setVaccine(int vaccine) {
        this.vaccine = vaccine;
    }

    public int getSterilization() {
        return sterilization;
    }

    public void setSterilization(int sterilization) {
        this.sterilization = sterilization;
    }

    public List<TgivePetImgsBean> getTgivePetImgs() {
        return tgivePetImgs;
    }

    public void setTgivePetImgs(List<TgivePetImgsBean> tgivePetImgs) {
        this.tgivePetImgs = tgivePetImgs;
    }

    public static class TgivePetImgsBean {
        private String imgUrl;

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }
    }
}
