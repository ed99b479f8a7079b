/*
 * Carries no fields but still round-trips through a Parcel. writeToParcel stores one int, 1, and
 * createFromParcel reads it back, discards it and builds a fresh instance, which keeps later reads
 * from the same parcel aligned.
 */
package com.dalratra.cpuz.base.model.data.remote.request;

import android.os.Parcel;
import android.os.Parcelable;

public class BaseRequest implements Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(1);
    }

    public static final Parcelable.Creator<BaseRequest> CREATOR = new Parcelable.Creator<BaseRequest>() {
        @Override
        public BaseRequest createFromParcel(Parcel source) {
            source.readInt();
            return new BaseRequest();
        }

        @Override
        public BaseRequest[] newArray(int size) {
            return new BaseRequest[size];
        }
    };
}
