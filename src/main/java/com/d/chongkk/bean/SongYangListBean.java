/*
 * Holds one page of pet records: the outer object has a status code and message, BodyBean has a
 * page count and the records, and each RecordsBean holds text details, several int-coded fields, a
 * list of image URL holders and a list of requirement entries. Every class only stores what its
 * setters receive and returns it unchanged, so nested lists are shared with whoever set or fetched
 * them. The int-coded fields default to 0 and the check flag to false when never set.
 */
package com.d.chongkk.bean;

import java.util.List;

public class SongYangListBean {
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
         * Stored as received and never compared with records, so it does not have to match
         * records.size().
         */
        private int pages;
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
            private String nickName;
            private String createTime;
            private String petAge;
            /**
             * Like insectRepellent, vaccine, sterilization and isPaid, this is an int whose values
             * are not checked here; an unset value reads as 0.
             */
            private int gender;
            private String giveReason;
            private int insectRepellent;
            private int vaccine;
            private int sterilization;
            private int isPaid;
            /**
             * Kept as a String, so any arithmetic on the amount needs a parse first, which fails
             * for null or non-numeric text.
             */
            private String paidMoney;
            /**
             * Both lists stay null until set; a null list and an empty list are different states a
             * reader must handle.
             */
            private List<TgivePetImgsBean> tgivePetImgs;
            private List<TgivePetRequirementsBean> tgivePetRequirements;
            /**
             * Not tied to any other field; it starts false and changes only through setCheck.
             */
            private boolean check;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getNickName() {
                return nickName;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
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

            public String getGiveReason() {
                return giveReason;
            }

            public void setGiveReason(String giveReason) {
                this.giveReason = giveReason;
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

            public int getIsPaid() {
                return isPaid;
            }

            public void setIsPaid(int isPaid) {
                this.isPaid = isPaid;
            }

            public String getPaidMoney() {
                return paidMoney;
            }

            public void setPaidMoney(String paidMoney) {
                this.paidMoney = paidMoney;
            }

            public List<TgivePetImgsBean> getTgivePetImgs() {
                return tgivePetImgs;
            }

            public void setTgivePetImgs(List<TgivePetImgsBean> tgivePetImgs) {
                this.tgivePetImgs = tgivePetImgs;
            }

            public List<TgivePetRequirementsBean> getTgivePetRequirements() {
                return tgivePetRequirements;
            }

            public void setTgivePetRequirements(List<TgivePetRequirementsBean> tgivePetRequirements) {
                this.tgivePetRequirements = tgivePetRequirements;
            }

            public boolean isCheck() {
                return check;
            }

            public void setCheck(boolean check) {
                this.check = check;
            }

            /**
             * Wraps a single image URL string so each image is one element of tgivePetImgs.
             */
            public static class TgivePetImgsBean {
                private String imgUrl;

                public String getImgUrl() {
                    return imgUrl;
                }

                public void setImgUrl(String imgUrl) {
                    this.imgUrl = imgUrl;
                }
            }

            /**
             * Declares no members, so each element of tgivePetRequirements carries no data; only
             * how many elements the list has can be read from it.
             */
            public static class TgivePetRequirementsBean {
            }
        }
    }
}
