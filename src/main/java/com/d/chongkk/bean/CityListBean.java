/*
 * Response carrying a list of names whose entries implement ISuspensionInterface, so a list can
 * group them under a letter header. The tag is the upper-cased first character when it is A to Z,
 * otherwise "#".
 */
package com.d.chongkk.bean;

import android.text.TextUtils;

import com.d.chongkk.interfaces.ISuspensionInterface;

import java.util.List;

public class CityListBean {
    private int code;
    private String msg;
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

    public static class BodyBean implements ISuspensionInterface {
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        @Override
        public boolean isShowSuspension() {
            // Always true, so every entry may show a header.
            return true;
        }

        @Override
        public String getSuspensionTag() {
            // Examples: "beijing" gives "B". A null or empty name gives "#", as does "3rd", since
            // "3" is not a letter.
            String tag = TextUtils.isEmpty(name) ? "#" : name.substring(0, 1).toUpperCase();
            return tag.matches("[A-Z]") ? tag : "#";
        }
    }
}
