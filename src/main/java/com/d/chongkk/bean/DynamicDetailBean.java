/*
 * Only nests types and has no data of its own: the outer class and BodyBean carry no fields, and
 * all the values sit in UserDynamicResponseDtosBean. That innermost type holds one post with its
 * author details, content, media url, counters and a list of portraits. Code reaches it through
 * the full nested name, since nothing above it holds an instance.
 */
package com.d.chongkk.bean;

import java.util.List;

/**
 * Has no fields, constructor logic or accessors, so an instance of it carries nothing; it only
 * scopes the nested types.
 */
public class DynamicDetailBean {
    /**
     * Also has no fields, so nothing in it holds a list or a single UserDynamicResponseDtosBean;
     * the innermost type stands alone.
     */
    public static class BodyBean {
        /**
         * Each instance is one post, with author fields (userId, nickName, portrait, gender,
         * location, userLabel) next to post fields (content, type, url, counters, zanList).
         */
        public static class UserDynamicResponseDtosBean {
            private String id;
            private String userId;
            private String nickName;
            private String portrait;
            /**
             * A primitive int, so an unset gender reads as 0 and cannot be told apart from a
             * gender that was set to 0.
             */
            private int gender;
            private String location;
            private String content;
            private String userLabel;
            /**
             * An int code with no range check here; any value that setType receives is stored as
             * it is.
             */
            private int type;
            private String url;
            /**
             * Both counters are primitive ints that default to 0, and nothing here keeps them in
             * step with the size of zanList.
             */
            private int zan;
            private int comments;
            /**
             * Null until setZanList is called; its size and the zan count are set separately and
             * may differ.
             */
            private List<ZanListBean> zanList;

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

            public String getLocation() {
                return location;
            }

            public void setLocation(String location) {
                this.location = location;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getUserLabel() {
                return userLabel;
            }

            public void setUserLabel(String userLabel) {
                this.userLabel = userLabel;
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

            public int getComments() {
                return comments;
            }

            public void setComments(int comments) {
                this.comments = comments;
            }

            public List<ZanListBean> getZanList() {
                return zanList;
            }

            public void setZanList(List<ZanListBean> zanList) {
                this.zanList = zanList;
            }

            /**
             * Carries only a portrait string per entry, with no user id, so entries cannot be
             * matched back to users from this type alone.
             */
            public static class ZanListBean {
                private String portrait;

                public String getPortrait() {
                    return portrait;
                }

                public void setPortrait(String portrait) {
                    this.portrait = portrait;
                }
            }
        }
    }
}
