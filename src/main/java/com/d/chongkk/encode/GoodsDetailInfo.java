/*
 * Defines the RongCloud custom message that carries a goods card: six display strings plus a
 * content string holding the full goods JSON. It travels as a UTF-8 JSON object built by encode
 * and parsed back by the byte-array constructor. Inside Android it is a Parcel written and read in
 * one fixed field order. GoodsProvide renders these messages and, on send, turns content into an
 * AlreadySendInfo.
 */
package com.d.chongkk.encode;

import android.os.Parcel;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

/**
 * Registered under the tag value "RCD:ApplyMsg", persisted and counted; the ProviderTag in
 * GoodsProvide binds this class to its card layout.
 */
@MessageTag(value = "RCD:ApplyMsg", flag = MessageTag.ISPERSISTED | MessageTag.ISCOUNTED)
public class GoodsDetailInfo extends MessageContent {
    /**
     * GoodsProvide compares isPaid with "1" to decide whether paidMoney is shown, and its send
     * button parses content as GoodsProvideBean JSON.
     */
    private String userName;
    private String imageTotal;
    private String petAge;
    private String gender;
    private String isPaid;
    private String paidMoney;

    private String content;

    /**
     * Factory filling all seven fields in argument order, without checks.
     */
    public static GoodsDetailInfo setPhoneData(String userName, String imageTotal, String petAge, String gender, String isPaid, String paidMoney, String content) {
        GoodsDetailInfo mGoodsDetailInfo = new GoodsDetailInfo();
        mGoodsDetailInfo.userName = userName;
        mGoodsDetailInfo.imageTotal = imageTotal;
        mGoodsDetailInfo.petAge = petAge;
        mGoodsDetailInfo.gender = gender;
        mGoodsDetailInfo.isPaid = isPaid;
        mGoodsDetailInfo.paidMoney = paidMoney;
        mGoodsDetailInfo.content = content;
        return mGoodsDetailInfo;
    }

    @Override
    public byte[] encode() {
        // Same key names as read in the byte-array constructor; keep the two lists in step or
        // values come back null.
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("userName", userName);
            jsonObj.put("imageTotal", imageTotal);
            jsonObj.put("petAge", petAge);
            jsonObj.put("gender", gender);
            jsonObj.put("isPaid", isPaid);
            jsonObj.put("paidMoney", paidMoney);
            jsonObj.put("content", content);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // UTF-8 support is guaranteed by Java, so the catch below only satisfies the checked
            // exception.
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }
    }

    public GoodsDetailInfo() {
    }

    /**
     * Parses the bytes from encode. Failures are printed and swallowed, leaving unset fields null
     * rather than throwing.
     */
    public GoodsDetailInfo(byte[] data) {
        super(data);
        try {
            String jsonStr = new String(data, "UTF-8");

            JSONObject jsonObj = JSON.parseObject(jsonStr);

            // Absent keys come back as null from getString.
            setUserName(jsonObj.getString("userName"));
            setImageTotal(jsonObj.getString("imageTotal"));
            setPetAge(jsonObj.getString("petAge"));
            setGender(jsonObj.getString("gender"));
            setIsPaid(jsonObj.getString("isPaid"));
            setPaidMoney(jsonObj.getString("paidMoney"));
            setContent(jsonObj.getString("content"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must stay in the same order as the Parcel constructor's reads, since values are matched
        // by position only.
        ParcelUtils.writeToParcel(dest, userName);
        ParcelUtils.writeToParcel(dest, imageTotal);
        ParcelUtils.writeToParcel(dest, petAge);
        ParcelUtils.writeToParcel(dest, gender);
        ParcelUtils.writeToParcel(dest, isPaid);
        ParcelUtils.writeToParcel(dest, paidMoney);
        ParcelUtils.writeToParcel(dest, content);

    }

    public GoodsDetailInfo(Parcel in) {
        userName = ParcelUtils.readFromParcel(in);
        imageTotal = ParcelUtils.readFromParcel(in);
        petAge = ParcelUtils.readFromParcel(in);
        gender = ParcelUtils.readFromParcel(in);
        isPaid = ParcelUtils.readFromParcel(in);
        paidMoney = ParcelUtils.readFromParcel(in);
        content = ParcelUtils.readFromParcel(in);
    }

    /**
     * Parcelable factory that Android calls to recreate instances from a Parcel.
     */
    public static final Creator<GoodsDetailInfo> CREATOR = new Creator<GoodsDetailInfo>() {

        @Override
        public GoodsDetailInfo createFromParcel(Parcel source) {
            return new GoodsDetailInfo(source);
        }

        @Override
        public GoodsDetailInfo[] newArray(int size) {
            return new GoodsDetailInfo[size];
        }
    };

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getImageTotal() {
        return imageTotal;
    }

    public void setImageTotal(String imageTotal) {
        this.imageTotal = imageTotal;
    }

    public String getPetAge() {
        return petAge;
    }

    public void setPetAge(String petAge) {
        this.petAge = petAge;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getIsPaid() {
        return isPaid;
    }

    public void setIsPaid(String isPaid) {
        this.isPaid = isPaid;
    }

    public String getPaidMoney() {
        return paidMoney;
    }

    public void setPaidMoney(String paidMoney) {
        this.paidMoney = paidMoney;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
