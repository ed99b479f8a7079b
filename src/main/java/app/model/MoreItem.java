/*
 * Parcelable, Gson-mapped immutable entry of an id, a non-null name and an int icon value. CREATOR
 * reads id, name and icon in the order writeToParcel writes them, and changing one side without
 * the other mixes up the fields. equals and hashCode use all three fields.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import hashing.HashCodes;

import com.google.gson.annotations.SerializedName;

public final class MoreItem implements Parcelable {
    public static final Creator<MoreItem> CREATOR = new Creator<MoreItem>() {
        @Override
        public MoreItem createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // A null name read from the parcel makes the constructor's null check throw.
            return new MoreItem(parcel.readInt(), parcel.readString(), parcel.readInt());
        }

        @Override
        public MoreItem[] newArray(int size) {
            return new MoreItem[size];
        }
    };
    @SerializedName("id")
    public final int id;
    @SerializedName("name")
    public final String name;
    @SerializedName("icon")
    public final int icon;

    public MoreItem(final int id, final String name, final int icon) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.id = id;
        this.name = name;
        this.icon = icon;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) return true;
        if (!(other instanceof MoreItem)) return false;
        MoreItem that = (MoreItem) other;
        if (id != that.id) return false;
        if (!Intrinsics.areEqual(name, that.name)) return false;
        if (icon != that.icon) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = id * 31;
        // id=2 gives 62, which HashCodes.combine folds with name. icon is then added without
        // another multiply by 31.
        return HashCodes.combine(name, result, 31) + icon;
    }

    @Override
    public String toString() {
        return new StringBuilder("MoreItem(id=").append(id).append(", name=").append(name).append(", icon=").append(icon)
                .append(')').toString();
    }

    @Override
    public void writeToParcel(final Parcel out, final int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeInt(id);
        out.writeString(name);
        out.writeInt(icon);
    }
}
