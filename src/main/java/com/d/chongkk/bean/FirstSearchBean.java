/*
 * Holds a search reply whose single body groups three separate result lists: users, content items
 * and user posts. Each list has its own entry type with its own fields, and the lists are set and
 * read apart from one another, so one may be null or empty while the others hold results. Counts
 * in UsersBean are primitive ints, while ids, urls and times are strings passed through unchanged.
 * UserDynamicsBean matches DynamicMoreBean's BodyBean field for field but is a separate class, so
 * its instances cannot be passed where that type is expected.
 */
package com.d.chongkk.bean;

import java.util.List;

public class FirstSearchBean {
    private int code;
    private String msg;
    /**
     * Null until setBody is called, so callers check it before reaching any of the three lists.
     */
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

    /**
     * Holds no totals or page data, only the three lists, so the number of results in each is just
     * the size of that list.
     */
    public static class BodyBean {
        /**
         * Each of the three lists starts null and is set on its own; callers check each one
         * separately rather than assuming that all of them are present.
         */
        private List<UsersBean> users;
        private List<ContentsBean> contents;
        private List<UserDynamicsBean> userDynamics;

        public List<UsersBean> getUsers() {
            return users;
        }

        public void setUsers(List<UsersBean> users) {
            this.users = users;
        }

        public List<ContentsBean> getContents() {
            return contents;
        }

        public void setContents(List<ContentsBean> contents) {
            this.contents = contents;
        }

        public List<UserDynamicsBean> getUserDynamics() {
            return userDynamics;
        }

        public void setUserDynamics(List<UserDynamicsBean> userDynamics) {
            this.userDynamics = userDynamics;
        }

        /**
         * One user hit, holding display data plus two counts; it carries no post content.
         */
        public static class UsersBean {
            private String userId;
            private String portrait;
            private String nickName;
            /**
             * petNumber and dynamicNumber are primitive ints, so a user whose counts were never
             * set shows 0 for both rather than a missing value.
             */
            private int petNumber;
            private int dynamicNumber;
            /**
             * A single String; nothing here splits it into parts.
             */
            private String userLabel;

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

            public int getPetNumber() {
                return petNumber;
            }

            public void setPetNumber(int petNumber) {
                this.petNumber = petNumber;
            }

            public int getDynamicNumber() {
                return dynamicNumber;
            }

            public void setDynamicNumber(int dynamicNumber) {
                this.dynamicNumber = dynamicNumber;
            }

            public String getUserLabel() {
                return userLabel;
            }

            public void setUserLabel(String userLabel) {
                this.userLabel = userLabel;
            }
        }

        /**
         * One content hit, identified by a String id, with a link, a title, an image and a
         * creation time.
         */
        public static class ContentsBean {
            private String id;
            private String url;
            private String title;
            private String showImg;
            /**
             * Kept as a String with no parsing here, so its format is whatever the setter
             * received.
             */
            private String createTime;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getShowImg() {
                return showImg;
            }

            public void setShowImg(String showImg) {
                this.showImg = showImg;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }
        }

        /**
         * One post hit, with author fields, content, a type code, a media url and two counters.
         */
        public static class UserDynamicsBean {
            private String id;
            private String userId;
            private String portrait;
            private String nickName;
            private String content;
            /**
             * An int code with no range check; whatever setType receives is stored unchanged.
             */
            private int type;
            private String url;
            /**
             * zan and likes are separate primitive counters that each default to 0; neither is
             * derived from the other.
             */
            private int zan;
            private int likes;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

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

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public int getZan() {
                return zan;
            }

            public void setZan(int zan) {
                this.zan = zan;
            }

            public int getLikes() {
                return likes;
            }

            public void setLikes(int likes) {
                this.likes = likes;
            }
        }
    }
}
