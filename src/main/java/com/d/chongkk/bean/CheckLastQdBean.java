/*
 * Response whose body holds three ints: charityFoodAmount, continua and isSignIn. isSignIn is an
 * int rather than a boolean, so callers compare numbers. Any field missing from the data reads as
 * 0, as does the code.
 */
package com.d.chongkk.bean;

public class CheckLastQdBean {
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
        private int charityFoodAmount;
        private int continua;
        private int isSignIn;

        public int getCharityFoodAmount() {
            return charityFoodAmount;
        }

        public void setCharityFoodAmount(int charityFoodAmount) {
            this.charityFoodAmount = charityFoodAmount;
        }

        public int getContinua() {
            return continua;
        }

        public void setContinua(int continua) {
            this.continua = continua;
        }

        public int getIsSignIn() {
            return isSignIn;
        }

        public void setIsSignIn(int isSignIn) {
            this.isSignIn = isSignIn;
        }
    }
}
