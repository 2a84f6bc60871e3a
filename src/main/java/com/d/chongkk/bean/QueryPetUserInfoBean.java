/*
 * Holds a reply about one user: a code, a message and a BodyBean with the user's id, portrait,
 * nickname, signature and integer gender, plus a list of PetDtoListBean entries for that user's
 * pets. Each pet entry carries its own id, portrait, name, integer type id, integer gender and a
 * breed name as text. The three levels are linked only by the body field and the petDtoList list,
 * and nothing here fills, sorts or checks them.
 */
package com.d.chongkk.bean;

import java.util.List;

public class QueryPetUserInfoBean {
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
        private String userId;
        private String portrait;
        private String nickName;
        private String signature;
        /**
         * Gender is an int here, unlike the String gender in QQLoginBean, so values from the two
         * cannot be compared directly. It reads 0 when never set.
         */
        private int gender;
        /**
         * This is null until setPetDtoList is called, so callers iterating it must check for null
         * first. An empty list stays empty and is returned as is.
         */
        private List<PetDtoListBean> petDtoList;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getPortrait() {
            return portrait;
        }

        public void setPortrait(String portrait) {
            this.portrait = portrait;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getSignature() {
            return signature;
        }

        public void setSignature(String signature) {
            this.signature = signature;
        }

        public int getGender() {
            return gender;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public List<PetDtoListBean> getPetDtoList() {
            return petDtoList;
        }

        public void setPetDtoList(List<PetDtoListBean> petDtoList) {
            this.petDtoList = petDtoList;
        }

        public static class PetDtoListBean {
            private String petId;
            private String portrait;
            private String petName;
            /**
             * The numeric type id and the textual breed name are stored independently and are
             * never cross-checked here.
             */
            private int petTypeId;
            private int petGender;
            private String petBreedName;

            public String getPetId() {
                return petId;
            }

            public void setPetId(String petId) {
                this.petId = petId;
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

            public int getPetGender() {
                return petGender;
            }

            public void setPetGender(int petGender) {
                this.petGender = petGender;
            }

            public String getPetBreedName() {
                return petBreedName;
            }

            public void setPetBreedName(String petBreedName) {
                this.petBreedName = petBreedName;
            }
        }
    }
}
