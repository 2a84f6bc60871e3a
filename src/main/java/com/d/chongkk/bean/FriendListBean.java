/*
 * Holds a reply whose body is a list of friends, each of which also serves as an
 * ISuspensionInterface item. Every entry reports that its suspension is shown and derives its tag
 * from the first letter of its nickname, so entries can be grouped by letter, with a shared "#"
 * group for the rest. The tag is computed on each call from nickName, so setting a new nickname
 * changes the entry's group at once.
 */
package com.d.chongkk.bean;

import android.text.TextUtils;

import com.d.chongkk.interfaces.ISuspensionInterface;

import java.util.List;

public class FriendListBean {
    private int code;
    private String msg;
    /**
     * Null until setBody is called; this class does no sorting, so any order by tag is left to the
     * code that reads the list.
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
     * Adds the two suspension methods to the plain friend fields; the tag depends only on nickName
     * and ignores the other fields.
     */
    public static class BodyBean implements ISuspensionInterface {
        private String id;
        private String nickName;
        private String portrait;
        private String userLabel;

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

        public String getUserLabel() {
            return userLabel;
        }

        public void setUserLabel(String userLabel) {
            this.userLabel = userLabel;
        }

        @Override
        public boolean isShowSuspension() {
            // Always true, whatever the nickname, so every entry reports a suspension.
            return true;
        }

        @Override
        public String getSuspensionTag() {
            // Takes the first character and upper-cases it, but falls back to "#" when nickName is
            // null or empty, so substring never runs on an empty string. For example, "alice"
            // gives "A", while "" gives "#".
            String tag = TextUtils.isEmpty(nickName) ? "#" : nickName.substring(0, 1).toUpperCase();
            // Keeps the tag only if it is one letter from A to Z; anything else becomes "#". For
            // example, "3dogs" gives "3", which fails the match and becomes "#", and a name
            // starting with a non-Latin character also ends up under "#".
            return tag.matches("[A-Z]") ? tag : "#";
        }
    }
}
