/*
 * Response shape for a list call: a numeric code, a msg string and a body list of BodyBean
 * entries. Each entry holds id, contacts, phone, address and area as strings. Plain getters and
 * setters let the object be filled by property name. Fields missing from the data stay null, and a
 * missing code reads as 0.
 */
package com.d.chongkk.bean;

import java.io.Serializable;
import java.util.List;

public class AllAddressListBean {
    private int code;
    private String msg;
    /**
     * Null when the response carries no body, so readers must check it before iterating.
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
     * Serializable so a whole entry can be passed between screens as an Intent or Bundle extra.
     * Nothing here validates the values; phone and area are free text.
     */
    public static class BodyBean implements Serializable {
        private String id;
        private String contacts;
        private String phone;
        private String address;
        private String area;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getContacts() {
            return contacts;
        }

        public void setContacts(String contacts) {
            this.contacts = contacts;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }
    }
}
