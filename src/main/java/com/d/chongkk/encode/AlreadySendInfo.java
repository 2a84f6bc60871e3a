/*
 * Defines a RongCloud custom message type whose payload is eleven string fields. On the wire the
 * payload is a UTF-8 JSON object, and inside Android it is a Parcel. A sender fills an instance
 * through setPhoneData and the IM library calls encode. A receiver gets an instance back through
 * the byte-array constructor, which parses the same keys. Parcel writing and reading mirror each
 * other field by field, and GoodsProvide builds these messages when a goods card's send button is
 * pressed.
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
 * Registers the class under the tag value "RCD:ApplySendAlreadyMsg" with the persisted and counted
 * flags, so messages carrying that tag are mapped to this class.
 */
@MessageTag(value = "RCD:ApplySendAlreadyMsg", flag = MessageTag.ISPERSISTED | MessageTag.ISCOUNTED)
public class AlreadySendInfo extends MessageContent {
    /**
     * All fields are plain strings taken as-is. In GoodsProvide the tv_ fields receive the
     * district and three status labels, and content keeps the full JSON of the originating
     * GoodsDetailInfo.
     */
    private String userName;
    private String imageTotal;
    private String petAge;
    private String gender;
    private String isPaid;
    private String paidMoney;

    private String tv_content;
    private String tv_chu_chong;
    private String tv_yi_miao;
    private String tv_jue_yu;
    private String content;

    /**
     * Static factory that assigns its eleven arguments to a fresh instance in parameter order;
     * nothing is validated, so nulls pass straight through to encode.
     */
    public static AlreadySendInfo setPhoneData(String userName, String imageTotal, String petAge, String
            gender, String isPaid, String paidMoney, String tv_content, String tv_chu_chong, String tv_yi_miao, String tv_jue_yu,String content) {
        AlreadySendInfo mAlreadySendInfo = new AlreadySendInfo();
        mAlreadySendInfo.userName = userName;
        mAlreadySendInfo.imageTotal = imageTotal;
        mAlreadySendInfo.petAge = petAge;
        mAlreadySendInfo.gender = gender;
        mAlreadySendInfo.isPaid = isPaid;
        mAlreadySendInfo.paidMoney = paidMoney;

        mAlreadySendInfo.tv_content = tv_content;
        mAlreadySendInfo.tv_chu_chong = tv_chu_chong;
        mAlreadySendInfo.tv_yi_miao = tv_yi_miao;
        mAlreadySendInfo.tv_jue_yu = tv_jue_yu;
        mAlreadySendInfo.content = content;
        return mAlreadySendInfo;
    }


    @Override
    public byte[] encode() {
        // These keys must equal the ones read in the byte-array constructor; a key renamed on only
        // one side reads back as null on the other.
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("userName", userName);
            jsonObj.put("imageTotal", imageTotal);
            jsonObj.put("petAge", petAge);
            jsonObj.put("gender", gender);
            jsonObj.put("isPaid", isPaid);
            jsonObj.put("paidMoney", paidMoney);

            jsonObj.put("tv_content", tv_content);
            jsonObj.put("tv_chu_chong", tv_chu_chong);
            jsonObj.put("tv_yi_miao", tv_yi_miao);
            jsonObj.put("tv_jue_yu", tv_jue_yu);
            jsonObj.put("content", content);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // UTF-8 is a charset every Java runtime supports, so the null return below is not
            // reached in practice.
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }
    }

    public AlreadySendInfo() {
    }

    /**
     * Decodes the JSON produced by encode. Any exception is printed and swallowed, so malformed
     * data still yields an object whose fields not yet reached stay null.
     */
    public AlreadySendInfo(byte[] data) {
        super(data);
        try {
            String jsonStr = new String(data, "UTF-8");


            JSONObject jsonObj = JSON.parseObject(jsonStr);

            // getString returns null for an absent key, so a payload missing some keys leaves just
            // those fields null.
            setUserName(jsonObj.getString("userName"));
            setImageTotal(jsonObj.getString("imageTotal"));
            setPetAge(jsonObj.getString("petAge"));
            setGender(jsonObj.getString("gender"));
            setIsPaid(jsonObj.getString("isPaid"));
            setPaidMoney(jsonObj.getString("paidMoney"));
            setTv_content(jsonObj.getString("tv_content"));
            setTv_chu_chong(jsonObj.getString("tv_chu_chong"));
            setTv_yi_miao(jsonObj.getString("tv_yi_miao"));
            setTv_jue_yu(jsonObj.getString("tv_jue_yu"));
            setContent(jsonObj.getString("content"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int describeContents() {
        // No file descriptors are held in the Parcel, hence 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is a contract with the Parcel constructor below, which reads the same eleven
        // values back by position alone; adding or moving a field means changing both in step.
        ParcelUtils.writeToParcel(dest, userName);
        ParcelUtils.writeToParcel(dest, imageTotal);
        ParcelUtils.writeToParcel(dest, petAge);
        ParcelUtils.writeToParcel(dest, gender);
        ParcelUtils.writeToParcel(dest, isPaid);
        ParcelUtils.writeToParcel(dest, paidMoney);
        ParcelUtils.writeToParcel(dest, tv_content);
        ParcelUtils.writeToParcel(dest, tv_chu_chong);
        ParcelUtils.writeToParcel(dest, tv_yi_miao);
        ParcelUtils.writeToParcel(dest, tv_jue_yu);
        ParcelUtils.writeToParcel(dest, content);
    }

    public AlreadySendInfo(Parcel in) {
        userName = ParcelUtils.readFromParcel(in);
        imageTotal = ParcelUtils.readFromParcel(in);
        petAge = ParcelUtils.readFromParcel(in);
        gender = ParcelUtils.readFromParcel(in);
        isPaid = ParcelUtils.readFromParcel(in);
        paidMoney = ParcelUtils.readFromParcel(in);
        tv_content = ParcelUtils.readFromParcel(in);
        tv_chu_chong = ParcelUtils.readFromParcel(in);
        tv_yi_miao = ParcelUtils.readFromParcel(in);
        tv_jue_yu = ParcelUtils.readFromParcel(in);
        content = ParcelUtils.readFromParcel(in);
    }

    /**
     * Android uses this static CREATOR to rebuild instances from a Parcel, delegating to the
     * Parcel constructor.
     */
    public static final Creator<AlreadySendInfo> CREATOR = new Creator<AlreadySendInfo>() {

        @Override
        public AlreadySendInfo createFromParcel(Parcel source) {
            return new AlreadySendInfo(source);
        }

        @Override
        public AlreadySendInfo[] newArray(int size) {
            return new AlreadySendInfo[size];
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

    public String getTv_content() {
        return tv_content;
    }

    public void setTv_content(String tv_content) {
        this.tv_content = tv_content;
    }

    public String getTv_chu_chong() {
        return tv_chu_chong;
    }

    public void setTv_chu_chong(String tv_chu_chong) {
        this.tv_chu_chong = tv_chu_chong;
    }

    public String getTv_yi_miao() {
        return tv_yi_miao;
    }

    public void setTv_yi_miao(String tv_yi_miao) {
        this.tv_yi_miao = tv_yi_miao;
    }

    public String getTv_jue_yu() {
        return tv_jue_yu;
    }

    public void setTv_jue_yu(String tv_jue_yu) {
        this.tv_jue_yu = tv_jue_yu;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

}
