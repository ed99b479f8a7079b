/*
 * Stateless Parcelable type. A write stores the int 1, and createFromParcel must consume exactly
 * that one int before returning a new instance; otherwise anything written after it in the same
 * parcel would be read from the wrong position.
 */
package com.dalratra.cpuz.base.model.data.remote.response;

import android.os.Parcel;
import android.os.Parcelable;

public class BaseResponse implements Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(1);
    }

    public static final Parcelable.Creator<BaseResponse> CREATOR = new Parcelable.Creator<BaseResponse>() {
        @Override
        public BaseResponse createFromParcel(Parcel source) {
            source.readInt();
            return new BaseResponse();
        }

        @Override
        public BaseResponse[] newArray(int size) {
            return new BaseResponse[size];
        }
    };
}
