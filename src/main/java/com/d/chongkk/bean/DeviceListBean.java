/*
 * Holds a reply whose body is a list of device entries, each tying a pet (id, name, portrait) to a
 * device node id and a battery level. The wrapper keeps the list and the code and message side by
 * side, and it never checks or changes the entries.
 */
package com.d.chongkk.bean;

import java.io.Serializable;
import java.util.List;

public class DeviceListBean {
    private int code;
    private String msg;
    /**
     * Null until setBody is called; an empty list and a null list are separate states that callers
     * must each handle.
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
     * Only the entry type implements Serializable, not the wrapper, so a single entry can be
     * serialized on its own. Every field is a String, so serializing an entry needs no other
     * classes.
     */
    public static class BodyBean implements Serializable {
        private String portrait;
        private String petId;
        private String petName;
        private String deviceNodeId;
        /**
         * Kept as a string, so any numeric comparison needs parsing by the caller first.
         */
        private String batteryLevel;

        public String getPortrait() {
            return portrait;
        }

        public void setPortrait(String portrait) {
            this.portrait = portrait;
        }

        public String getPetId() {
            return petId;
        }

        public void setPetId(String petId) {
            this.petId = petId;
        }

        public String getPetName() {
            return petName;
        }

        public void setPetName(String petName) {
            this.petName = petName;
        }

        public String getDeviceNodeId() {
            return deviceNodeId;
        }

        public void setDeviceNodeId(String deviceNodeId) {
            this.deviceNodeId = deviceNodeId;
        }

        public String getBatteryLevel() {
            return batteryLevel;
        }

        public void setBatteryLevel(String batteryLevel) {
            this.batteryLevel = batteryLevel;
        }
    }
}
