/*
 * Holds one page of received applications: a reply code and message, then a BodyBean with the page
 * count and a list of RecordsBean entries. Each record describes one application: the applicant's
 * portrait and nickname, the pet's breed, age and gender as text, the apply date, a payment flag
 * and amount, a check status and a list of ListBean image URLs. Data passes only downward, from
 * wrapper to body to records to images, with each level reached through its getter.
 */
package com.d.chongkk.bean;

import java.util.List;

public class ReceiveApplyAllBean {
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
         * The page count is stored as given and is never derived from the records list. It is 0 if
         * never set, which cannot be told apart from an explicit zero.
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

        /**
         * Inside ReceiveApplyAllBean.BodyBean, this nested RecordsBean shadows the top-level
         * com.d.chongkk.bean.RecordsBean, so the records list here holds this nested type.
         */
        public static class RecordsBean {
            private String id;
            private String portrait;
            private String adoptNickName;
            private String petBreed;
            private String petAge;
            private String gender;
            private String applyDate;
            /**
             * isPaid is an int flag, while the amount in paidMoney is text. The two are set
             * separately, and nothing here keeps them consistent.
             */
            private int isPaid;
            private String paidMoney;
            /**
             * The status is stored as a bare int, with no constants or range checks in this class,
             * so any value set is kept as is.
             */
            private int checkStatus;
            private List<ListBean> list;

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

            public String getAdoptNickName() {
                return adoptNickName;
            }

            public void setAdoptNickName(String adoptNickName) {
                this.adoptNickName = adoptNickName;
            }

            public String getPetBreed() {
                return petBreed;
            }

            public void setPetBreed(String petBreed) {
                this.petBreed = petBreed;
            }

            public String getPetAge() {
                return petAge;
            }

            public void setPetAge(String petAge) {
                this.petAge = petAge;
            }

            public String getGender() {
                return gender;
            }

            public void setGender(String gender) {
                this.gender = gender;
            }

            public String getApplyDate() {
                return applyDate;
            }

            public void setApplyDate(String applyDate) {
                this.applyDate = applyDate;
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

            public int getCheckStatus() {
                return checkStatus;
            }

            public void setCheckStatus(int checkStatus) {
                this.checkStatus = checkStatus;
            }

            public List<ListBean> getList() {
                return list;
            }

            public void setList(List<ListBean> list) {
                this.list = list;
            }

            /**
             * Each entry wraps a single image URL string, rather than the list holding plain
             * strings.
             */
            public static class ListBean {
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
}
