/*
 * Carries four text values for a login user (gender, icon, nickname and user id) through plain
 * getters and setters. It implements Serializable, and since every field is a String, an instance
 * can be written whole by Java serialization.
 */
package com.d.chongkk.bean;

import java.io.Serializable;

public class QQLoginBean implements Serializable {
    private String gender;
    private String icon;
    private String nickname;
    private String userID;

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }
}
