/*
 * Holds a status code, a message and a list of breed entries. Each entry implements
 * ISuspensionInterface to supply a one-letter grouping tag taken from its name. The tag is
 * recomputed on every call from the current name, and the selece flag is a changeable boolean kept
 * alongside id and name.
 */
package com.d.chongkk.bean;

import android.text.TextUtils;

import com.d.chongkk.interfaces.ISuspensionInterface;

import java.util.List;

public class PetBreedBean {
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
        private String id;
        private String name;
        private boolean selece;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isSelece() {
            return selece;
        }

        public void setSelece(boolean selece) {
            this.selece = selece;
        }

        @Override
        public boolean isShowSuspension() {
            return true;
        }

        @Override
        public String getSuspensionTag() {
            // Same rule as in MyAttentionBean: name "Bulldog" gives "B", and a null or empty name
            // gives "#".
            String tag = TextUtils.isEmpty(name) ? "#" : name.substring(0, 1).toUpperCase();
            // A first character that is not a Latin letter, such as a digit, falls back to "#".
            return tag.matches("[A-Z]") ? tag : "#";
        }
    }
}
