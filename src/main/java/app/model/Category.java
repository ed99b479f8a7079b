/*
 * Immutable value holding a category's numeric id, a name and two int resource references. Its
 * equals, hashCode and toString use all four fields in declaration order.
 */
package app.model;

import android.annotation.SuppressLint;

import kotlin.jvm.internal.Intrinsics;

import com.dalratra.cpuz.base.model.data.local.BaseModel;

import hashing.HashCodes;

@SuppressLint("ParcelCreator")
public final class Category extends BaseModel {
    public final int id;
    public final String name;
    public final int colorResId;
    public final int resId;

    public Category(final int id, final String name, final int colorResId, final int resId) {
        this.id = id;
        this.name = name;
        this.colorResId = colorResId;
        this.resId = resId;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) return true;
        if (!(other instanceof Category)) return false;
        Category that = (Category) other;
        if (id != that.id) return false;
        // Intrinsics.areEqual is null-safe, so two categories with null names still compare equal.
        // The constructor does not null-check name.
        if (!Intrinsics.areEqual(name, that.name)) return false;
        if (colorResId != that.colorResId) return false;
        if (resId != that.resId) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = id * 31;
        // id=3 gives 93, which HashCodes.combine folds with name. colorResId is added to that, the
        // sum is multiplied by 31, and resId is added.
        return (HashCodes.combine(name, result, 31) + colorResId) * 31 + resId;
    }

    @Override
    public String toString() {
        return new StringBuilder("Category(id=").append(id).append(", name=").append(name).append(", colorResId=")
                .append(colorResId).append(", resId=").append(resId).append(')').toString();
    }
}
