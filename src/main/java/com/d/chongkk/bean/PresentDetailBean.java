/*
 * Holds a reply made of a numeric code, a message and one nested BodyBean that describes a single
 * item by its id, name, image, summary, norms and an integer threshold. The wrapper and the body
 * are filled and read only through their accessors, and nothing here checks or converts any value.
 */
package com.d.chongkk.bean;

import java.io.Serializable;

public class PresentDetailBean {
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

    /**
     * Only this nested class implements Serializable. The outer wrapper does not, so writing a
     * whole PresentDetailBean with ObjectOutputStream throws NotSerializableException, while
     * writing just its body succeeds.
     */
    public static class BodyBean implements Serializable {
        private String id;
        private String name;
        private String img;
        private String summary;
        private String norms;
        /**
         * Because it is an int, it reads 0 when it is never set, the same as an explicit zero.
         */
        private int threshold;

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

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getSummary() {
            return summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public String getNorms() {
            return norms;
        }

        public void setNorms(String norms) {
            this.norms = norms;
        }

        public int getThreshold() {
            return threshold;
        }

        public void setThreshold(int threshold) {
            this.threshold = threshold;
        }
    }
}
