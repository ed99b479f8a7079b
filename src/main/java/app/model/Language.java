/*
 * Parcelable, Gson-mapped language entry with an id, a code, a display name and a mutable selected
 * flag. writeToParcel and CREATOR must agree on field order: id, lang, name, then selected stored
 * as 1 or 0. equals compares all four fields and hashCode mixes them, so toggling selected changes
 * both.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import hashing.HashCodes;

import com.google.gson.annotations.SerializedName;

public final class Language implements Parcelable {
    public static final Creator<Language> CREATOR = new Creator<Language>() {
        @Override
        public Language createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads in the same order writeToParcel writes, and any nonzero int becomes true. A
            // null string read back fails the constructor's null checks.
            return new Language(parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readInt() != 0);
        }

        @Override
        public Language[] newArray(int size) {
            return new Language[size];
        }
    };
    /**
     * Gson maps these JSON keys to the fields, so renaming a field keeps its JSON key unchanged.
     */
    @SerializedName("id")
    public final int id;
    @SerializedName("lang")
    public final String lang;
    @SerializedName("name")
    public final String name;
    @SerializedName("selected")
    public boolean selected;

    public Language(final int id, final String lang, final String name, final boolean selected) {
        Intrinsics.checkNotNullParameter(lang, "lang");
        Intrinsics.checkNotNullParameter(name, "name");
        this.id = id;
        this.lang = lang;
        this.name = name;
        this.selected = selected;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) return true;
        if (!(other instanceof Language)) return false;
        Language that = (Language) other;
        if (id != that.id) return false;
        if (!Intrinsics.areEqual(lang, that.lang)) return false;
        if (!Intrinsics.areEqual(name, that.name)) return false;
        if (selected != that.selected) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = id * 31;
        result = HashCodes.combine(lang, result, 31);
        result = HashCodes.combine(name, result, 31);
        int selectedHash = selected ? 1 : 0;
        // Adds 1 when selected and 0 otherwise, after lang and name are folded in. An unselected
        // entry therefore hashes to the folded value unchanged.
        return result + (selectedHash != 0 ? 1 : selectedHash);
    }

    @Override
    public String toString() {
        return new StringBuilder("Language(id=").append(id).append(", lang=").append(lang).append(", name=").append(name)
                .append(", selected=").append(selected).append(')').toString();
    }

    @Override
    public void writeToParcel(final Parcel out, final int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeInt(id);
        out.writeString(lang);
        out.writeString(name);
        out.writeInt(selected ? 1 : 0);
    }
}
