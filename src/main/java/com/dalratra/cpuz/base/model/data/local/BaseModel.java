/*
 * Parcelable type with no state of its own. Writing puts a single int 1 into the parcel, and
 * reading consumes that int and returns a new instance, so later reads stay aligned with writes.
 */
package com.dalratra.cpuz.base.model.data.local;

import android.os.Parcel;
import android.os.Parcelable;

public class BaseModel implements Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(1);
    }

    public static final Parcelable.Creator<BaseModel> CREATOR = new Parcelable.Creator<BaseModel>() {
        @Override
        public BaseModel createFromParcel(Parcel source) {
            source.readInt();
            return new BaseModel();
        }

        @Override
        public BaseModel[] newArray(int size) {
            return new BaseModel[size];
        }
    };
}
