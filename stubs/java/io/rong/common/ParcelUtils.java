// Stand-in for RongCloud IM 2.x's io.rong.common.ParcelUtils (the IM SDK is not served here): writes
// and reads a possibly-null String in a Parcel.
package io.rong.common;

import android.os.Parcel;

public class ParcelUtils {

    public static void writeToParcel(Parcel out, String value) {
        out.writeString(value);
    }

    public static String readFromParcel(Parcel in) {
        return in.readString();
    }
}
