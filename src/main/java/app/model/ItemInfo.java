/*
 * Key and value string pair where the key is fixed and the value can be replaced. The constructor
 * and setValue reject a null argument, and equals and hashCode read both fields.
 */
package app.model;

import android.annotation.SuppressLint;

import kotlin.jvm.internal.Intrinsics;

import com.dalratra.cpuz.base.model.data.local.BaseModel;

@SuppressLint("ParcelCreator")
public final class ItemInfo extends BaseModel {
    public final String key;
    public String value;

    public ItemInfo(final String key, final String value) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(value, "value");
        this.key = key;
        this.value = value;
    }

    public final void setValue(final String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.value = value;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) return true;
        if (!(other instanceof ItemInfo)) return false;
        ItemInfo that = (ItemInfo) other;
        if (!Intrinsics.areEqual(key, that.key)) return false;
        if (!Intrinsics.areEqual(value, that.value)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = key.hashCode();
        // Example: key "a" (97) and value "b" (98) give 97*31+98 = 3105. Replacing the value
        // through setValue changes this hash.
        result = result * 31 + value.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return new StringBuilder("ItemInfo(key=").append(key).append(", value=").append(value).append(')').toString();
    }
}
