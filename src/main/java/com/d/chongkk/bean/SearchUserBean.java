/*
 * Holds one page of user search results: a reply code and message, then a BodyBean with the page
 * count, the total count and a list of RecordsBean entries. Each record describes one user by id,
 * nickname, portrait, integer gender, signature, label, latitude and longitude, plus the integer
 * flags isFriend and isAttention. Only the record class implements Serializable, so a single
 * result can be written by Java serialization while the page and the wrapper cannot.
 */
package com.d.chongkk.bean;

import java.io.Serializable;
import java.util.List;

public class SearchUserBean {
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
        private int pages;
        /**
         * pages and total are stored as given and never recomputed from the records list, so total
         * may differ from the size of records on any single page.
         */
        private int total;
        private List<RecordsBean> records;

        public int getPages() {
            return pages;
        }

        public void setPages(int pages) {
            this.pages = pages;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        /**
         * Inside BodyBean, this nested RecordsBean shadows the top-level
         * com.d.chongkk.bean.RecordsBean, so the records list holds this type. Code elsewhere
         * refers to it as SearchUserBean.BodyBean.RecordsBean or imports that name.
         */
        public static class RecordsBean implements Serializable {
            private String id;
            private String nickName;
            private String portrait;
            private int gender;
            private String signature;
            /**
             * The label is a single string, not a list, so any separator inside it passes through
             * untouched.
             */
            private String label;
            /**
             * Both coordinates default to 0.0 if never set.
             */
            private double latitude;
            private double longitude;
            /**
             * isFriend and isAttention are two independent int flags, so any pair of values can be
             * stored together.
             */
            private int isFriend;
            private int isAttention;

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

            public String getPortrait() {
                return portrait;
            }

            public void setPortrait(String portrait) {
                this.portrait = portrait;
            }

            public int getGender() {
                return gender;
            }

            public void setGender(int gender) {
                this.gender = gender;
            }

            public String getSignature() {
                return signature;
            }

            public void setSignature(String signature) {
                this.signature = signature;
            }

            public String getLabel() {
                return label;
            }

            public void setLabel(String label) {
                this.label = label;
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

            public int getIsFriend() {
                return isFriend;
            }

            public void setIsFriend(int isFriend) {
                this.isFriend = isFriend;
            }

            public int getIsAttention() {
                return isAttention;
            }

            public void setIsAttention(int isAttention) {
                this.isAttention = isAttention;
            }
        }
    }
}
