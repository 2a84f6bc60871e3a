/*
 * Defines a custom chat message content with five string fields that travels two ways. encode and
 * the byte[] constructor turn it to and from a UTF-8 JSON object, matching fields by key.
 * writeToParcel and the Parcel constructor, reached through CREATOR, move it between Android
 * components, matching fields only by position, so both sides must keep the same order.
 */
package com.d.chongkk.activity.conversion;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import io.rong.common.ParcelUtils;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("ParcelCreator")
public class CustomizeMessage extends MessageContent {

    /**
     * Android calls this to rebuild instances from a Parcel; it delegates to the Parcel
     * constructor, so the read order there must match writeToParcel.
     */
    public static final Creator<CustomizeMessage> CREATOR = new Creator<CustomizeMessage>() {
        @Override
        public CustomizeMessage createFromParcel(Parcel source) {
            return new CustomizeMessage(source);
        }

        @Override
        public CustomizeMessage[] newArray(int size) {
            return new CustomizeMessage[size];
        }
    };
    private   String operation;
    private   String sourceUserId;
    private   String targetUserId;
    private   String message;
    private   String extra;


    @Override
    public byte[] encode() {

        JSONObject jsonObject = new JSONObject();

        try {
            // putOpt skips null values, so a field that was never set is left out of the JSON
            // rather than written as null; e.g. with only operation set, the result is a one-key
            // object.
            jsonObject.putOpt("operation", getOperation());
            jsonObject.putOpt("sourceUserId", getSourceUserId());
            jsonObject.putOpt("targetUserId", getTargetUserId());
            jsonObject.putOpt("message", getMessage());
            jsonObject.putOpt("extra", getExtra());


        } catch (JSONException e) {
            Log.e("JSONException", e.getMessage());
        }

        try {
            // UTF-8 here must match the charset the byte[] constructor decodes with.
            return jsonObject.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return null;
    }


    /**
     * Each field is set only when its key is present, so keys that encode left out keep the field
     * null; optString alone would turn a missing key into an empty string.
     */
    public CustomizeMessage(byte[] data) {

        String jsonStr = null;

        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e1) {

        }

        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            if (jsonObject.has("operation"))
                setOperation(jsonObject.optString("operation"));
            if (jsonObject.has("sourceUserId"))
                setSourceUserId(jsonObject.optString("sourceUserId"));
            if (jsonObject.has("targetUserId"))
                setTargetUserId(jsonObject.optString("targetUserId"));
            if (jsonObject.has("message"))
                setMessage(jsonObject.optString("message"));
            if (jsonObject.has("extra"))
                setExtra(jsonObject.optString("extra"));

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Reads in the order writeToParcel writes: operation, sourceUserId, targetUserId, message,
     * extra; reordering either side would swap field values.
     */
    public CustomizeMessage(Parcel in) {
        setOperation(ParcelUtils.readFromParcel(in));
        setSourceUserId(ParcelUtils.readFromParcel(in));
        setTargetUserId(ParcelUtils.readFromParcel(in));
        setMessage(ParcelUtils.readFromParcel(in));
        setExtra(ParcelUtils.readFromParcel(in));
    }


    /**
     * Zero because the content holds only strings and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, getOperation());
        ParcelUtils.writeToParcel(dest, getSourceUserId());
        ParcelUtils.writeToParcel(dest, getTargetUserId());
        ParcelUtils.writeToParcel(dest, getMessage());
        ParcelUtils.writeToParcel(dest, getExtra());

    }

    public String getOperation() {
        return operation;
    }

    public void setOperation(String operation) {
        this.operation = operation;
    }

    public String getSourceUserId() {
        return sourceUserId;
    }

    public void setSourceUserId(String sourceUserId) {
        this.sourceUserId = sourceUserId;
    }

    public String getTargetUserId() {
        return targetUserId;
    }

    public void setTargetUserId(String targetUserId) {
        this.targetUserId = targetUserId;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }
}
