/*
 * Mutable holder for memory figures as strings plus a nullable usage percentage, whose public
 * fields callers set directly after construction. equals and hashCode treat null as an ordinary
 * value, so two freshly built instances compare equal.
 */
package app.model;

import android.annotation.SuppressLint;

import kotlin.jvm.internal.Intrinsics;

import com.dalratra.cpuz.base.model.data.local.BaseModel;

@SuppressLint("ParcelCreator")
public final class MemoryInfo extends BaseModel {
    public String available;
    public String used;
    public String total;
    public Integer usagePercent;

    public MemoryInfo(String available, String used, String total, Integer usagePercent, int defaultsMask) {
        // The arguments are not stored; every field starts out null.
    }

    public MemoryInfo() {
        // Passes all nulls and a defaultsMask of 15. Since the other constructor stores nothing,
        // the result matches any other construction.
        this(null, null, null, null, 15);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof MemoryInfo)) return false;
        MemoryInfo that = (MemoryInfo) other;
        if (!Intrinsics.areEqual(available, that.available)) return false;
        if (!Intrinsics.areEqual(used, that.used)) return false;
        if (!Intrinsics.areEqual(total, that.total)) return false;
        if (!Intrinsics.areEqual(usagePercent, that.usagePercent)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // A null field contributes 0, so an all-null instance hashes to 0. Each present field
        // enters the 31-based chain in declaration order.
        int result = available != null ? available.hashCode() : 0;
        result = result * 31 + (used != null ? used.hashCode() : 0);
        result = result * 31 + (total != null ? total.hashCode() : 0);
        result = result * 31 + (usagePercent != null ? usagePercent.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return new StringBuilder("MemoryInfo(available=").append(available).append(", used=").append(used).append(", total=")
                .append(total).append(", usagePercent=").append(usagePercent).append(')').toString();
    }
}
