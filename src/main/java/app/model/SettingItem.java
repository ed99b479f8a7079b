/*
 * Parcelable, Gson-mapped setting with a fixed id and key and a replaceable string value. The
 * constructor and setValue reject a null value, and the parcel round trip keeps the order id, key,
 * value. Because value takes part in equals and hashCode, setValue changes how an instance
 * compares and hashes.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import hashing.HashCodes;

import com.google.gson.annotations.SerializedName;

public final class SettingItem implements Parcelable {
    public static final Creator<SettingItem> CREATOR = new Creator<SettingItem>() {
        @Override
        public SettingItem createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads id, key and value in write order. A null string from the parcel fails the
            // constructor checks.
            return new SettingItem(parcel.readInt(), parcel.readString(), parcel.readString());
        }

        @Override
        public SettingItem[] newArray(int size) {
            return new SettingItem[size];
        }
    };
    @SerializedName("id")
    public final int id;
    @SerializedName("key")
    public final String key;
    @SerializedName("value")
    public String value;

    public SettingItem(final int id, final String key, final String value) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(value, "value");
        this.id = id;
        this.key = key;
        this.value = value;
    }

    /**
     * "<set-?>" is the parameter label reported when null is passed. A null argument throws before
     * the field changes.
     */
    public final void setValue(final String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.value = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) return true;
        if (!(other instanceof SettingItem)) return false;
        SettingItem that = (SettingItem) other;
        if (id != that.id) return false;
        if (!Intrinsics.areEqual(key, that.key)) return false;
        if (!Intrinsics.areEqual(value, that.value)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = id * 31;
        int combined = HashCodes.combine(key, result, 31);
        // value's hash is added without a multiply. For example, a value of "on" adds 111*31+110 =
        // 3551 to the id and key part.
        return value.hashCode() + combined;
    }

    @Override
    public String toString() {
        return new StringBuilder("SettingItem(id=").append(id).append(", key=").append(key).append(", value=").append(value)
                .append(')').toString();
    }

    @Override
    public void writeToParcel(final Parcel out, final int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeInt(id);
        out.writeString(key);
        out.writeString(value);
    }
}
