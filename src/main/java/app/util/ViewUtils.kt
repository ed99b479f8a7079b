/*
 * Android view and Parcel helpers. Fragment.findNavController climbs the fragment hierarchy before
 * falling back to the fragment's view or its dialog window, and two theme-attribute resolvers wrap
 * MaterialAttributes. isLightColor and layerColor do colour maths, the former reusing a per-thread
 * scratch array. The Parcel writers share one field layout: beginObjectHeader writes a marker int
 * holding the field id and a zero size placeholder, the payload follows, and finishObjectHeader
 * patches the payload's byte length into the placeholder. Every begin must therefore be paired
 * with a finish on the same Parcel, with no repositioning in between.
 */
package app.util

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.FloatRange
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import androidx.core.graphics.ColorUtils
import com.google.android.material.resources.MaterialAttributes

object ViewUtils {
    @JvmField
    var workerThread: Thread? = null

    // Scratch array for the colour conversion in isLightColor, one per thread.
    private val TEMP_ARRAY = ThreadLocal<DoubleArray>()


    @JvmStatic
    fun Fragment.findNavController(): NavController {
        // Each level checks the fragment itself, then the primary navigation fragment of the
        // manager it is attached to; parentFragmentManager throws if a fragment in the chain is
        // not attached.
        var fragment: Fragment? = this
        while (fragment != null) {
            if (fragment is NavHostFragment) {
                return fragment.navController
            }
            val possibleNavHost = fragment.parentFragmentManager.primaryNavigationFragment
            if (possibleNavHost is NavHostFragment) {
                return possibleNavHost.navController
            }
            fragment = fragment.parentFragment
        }
        // Once no ancestor yields a NavHostFragment, the fragment's own view is searched, then for
        // a DialogFragment with no view the dialog window's decor view; otherwise it throws.
        val view = view
        if (view != null) {
            return Navigation.findNavController(view)
        }
        val dialogView = (this as? DialogFragment)?.dialog?.window?.decorView
            ?: throw IllegalStateException("Fragment $this does not have a NavController set")
        return Navigation.findNavController(dialogView)
    }


    fun View.resolveViewAttribute(attribute: Int): Int {
        // The view's canonical class name is passed as the component name, so a missing attribute
        // fails with an exception naming the view's class.
        return MaterialAttributes.resolveOrThrow(
            this.context,
            attribute,
            this::class.java.canonicalName
        )
    }

    fun isLightColor(@ColorInt color: Int): Boolean {
        // Only the fully transparent value 0 short-circuits to false; any other alpha is ignored,
        // so 0x00FFFFFF is judged as white.
        return if (color == Color.TRANSPARENT) {
            false
        } else {
            // The scratch array is created on first use in each thread and then reused, avoiding
            // an allocation per call.
            var tempArray = TEMP_ARRAY.get()
            if (tempArray == null) {
                tempArray = DoubleArray(3)
                TEMP_ARRAY.set(tempArray)
            }
            val rgbR = Color.red(color)
            val rgbG =  Color.green(color)
            val rgbB = Color.blue(color)
            if (tempArray.size != 3) {
                throw IllegalArgumentException("outXyz must have a length of 3.")
            }
            // Convert sRGB to CIE XYZ; index 1 holds the relative luminance
            var sr = rgbR / 255.0
            // Each channel is linearised with the sRGB transfer curve: values below 0.04045 are
            // divided by 12.92, the rest are offset, scaled and raised to the power 2.4.
            sr = if (sr < 0.04045) sr / 12.92 else Math.pow((sr + 0.055) / 1.055, 2.4)
            var sg = rgbG / 255.0
            sg = if (sg < 0.04045) sg / 12.92 else Math.pow((sg + 0.055) / 1.055, 2.4)
            var sb = rgbB / 255.0
            sb = if (sb < 0.04045) sb / 12.92 else Math.pow((sb + 0.055) / 1.055, 2.4)
            tempArray[0] = (0.1805 * sb + (0.3576 * sg + 0.4124 * sr)) * 100.0
            // Index 1 is luminance Y on a 0 to 100 scale; white gives 0.2126 + 0.7152 + 0.0722 =
            // 1.0, so Y = 100 and it counts as light, while mid grey 128 linearises to about
            // 0.216, giving Y about 21.6, below the 50 threshold.
            tempArray[1] = (0.0722 * sb + (0.7152 * sg + 0.2126 * sr)) * 100.0
            tempArray[2] = (sb * 0.9505 + (sg * 0.1192 + sr * 0.0193)) * 100.0
            (tempArray[1]/ 100.0) > 0.5
        }

    }


    // Composites color, with its alpha scaled by alpha, over backgroundColor
    fun layerColor(
        @ColorInt backgroundColor: Int,
        @ColorInt color: Int,
        @FloatRange(from = 0.0, to = 1.0) alpha: Float
    ): Int {
        // The colour's own alpha is scaled and rounded, e.g. 255 × 0.5 = 127.5 becomes 128, and
        // replaces the original alpha before compositing over the background.
        val alphaByte = Math.round(Color.alpha(color) * alpha)
        return ColorUtils.compositeColors(ColorUtils.setAlphaComponent(color, alphaByte), backgroundColor)
    }

    fun Parcel.writeBundleField(fieldId: Int, bundle: Bundle?, allowNull: Boolean) {
        // For a null value the field is either skipped entirely or, with allowNull set, marked by
        // a lone int holding fieldId with no marker bits or size; the other write*Field helpers
        // follow the same pattern.
        if (bundle == null) {
            if (allowNull) {
                writeInt(fieldId)
            }
            return
        }
        val startPos = beginObjectHeader(fieldId)
        writeBundle(bundle)
        finishObjectHeader(startPos)
    }

    fun Parcel.writeByteArrayField(fieldId: Int, bytes: ByteArray?, allowNull: Boolean) {
        if (bytes == null) {
            if (allowNull) {
                writeInt(fieldId)
            }
            return
        }

        val startPos = beginObjectHeader(fieldId)
        writeByteArray(bytes)
        finishObjectHeader(startPos)
    }

    fun Parcel.writeBinderField(fieldId: Int, binder: IBinder?, allowNull: Boolean) {
        if (binder == null) {
            if (allowNull) {
                writeInt(fieldId)
            }
            return
        }

        val startPos = beginObjectHeader(fieldId)
        writeStrongBinder(binder)
        finishObjectHeader(startPos)
    }

    fun Parcel.writeParcelableField(
        fieldId: Int,
        parcelable: Parcelable?,
        parcelableFlags: Int,
        allowNull: Boolean
    ) {
        if (parcelable == null) {
            if (allowNull) {
                writeInt(fieldId)
            }
            return
        }
        val startPos = beginObjectHeader(fieldId)
        // The parcelable writes itself in place, so the header size covers exactly what
        // writeToParcel emitted.
        parcelable.writeToParcel(this, parcelableFlags)
        finishObjectHeader(startPos)
    }

    fun Parcel.writeStringField(fieldId: Int, string: String?, allowNull: Boolean) {
        if (string == null) {
            if (allowNull) {
                writeInt(fieldId)
            }
            return
        }
        val startPos = beginObjectHeader(fieldId)
        writeString(string)
        finishObjectHeader(startPos)
    }

    fun Parcel.writeStringArrayField(fieldId: Int, strings: Array<String>?, allowNull: Boolean) {
        if (strings == null) {
            if (allowNull) {
                writeInt(fieldId)
            }
            return
        }
        val startPos = beginObjectHeader(fieldId)
        writeStringArray(strings)
        finishObjectHeader(startPos)
    }


    fun Parcel.writeStringListField(fieldId: Int, strings: List<String>?, allowNull: Boolean) {
        if (strings == null) {
            if (allowNull) {
                writeInt(fieldId)
            }
            return
        }
        val startPos = beginObjectHeader(fieldId)
        writeStringList(strings)
        finishObjectHeader(startPos)
    }

    fun <T : Parcelable> Parcel.writeParcelableArrayField(
        fieldId: Int,
        parcelables: Array<T?>?,
        parcelableFlags: Int,
        allowNull: Boolean
    ) {
        if (parcelables == null) {
            if (allowNull) {
                writeInt(fieldId)
            }
            return
        }

        val startPos = beginObjectHeader(fieldId)
        // Layout is a count followed by one entry per element: a null element is a single 0 int, a
        // non-null one a length-prefixed payload from writeParcelableWithLength.
        val count = parcelables.size
        writeInt(count)
        for (i in 0 until count) {
            val parcelable = parcelables[i]
            if (parcelable == null) {
                writeInt(0)
            } else {
                writeParcelableWithLength(parcelable, parcelableFlags)
            }
        }
        finishObjectHeader(startPos)
    }

    fun <T : Parcelable> Parcel.writeParcelableListField(
        fieldId: Int,
        parcelables: List<T?>?,
        allowNull: Boolean
    ) {
        if (parcelables == null) {
            if (allowNull) {
                writeInt(fieldId)
            }
            return
        }
        val startPos = beginObjectHeader(fieldId)
        val count = parcelables.size
        writeInt(count)
        for (i in 0 until count) {
            val parcelable = parcelables[i]
            if (parcelable == null) {
                writeInt(0)
            } else {
                // List elements are always written with flags 0, unlike the array variant, which
                // passes parcelableFlags.
                writeParcelableWithLength(parcelable, 0)
            }
        }
        finishObjectHeader(startPos)
    }


    @JvmStatic
    @ColorInt
    fun Context.getThemeValueOrDefault(@AttrRes attr: Int, default: Int): Int {
        // Returns the raw data word of the resolved TypedValue, or default when the theme lacks
        // the attribute; the value's type is not checked.
        val value = MaterialAttributes.resolve(this, attr)
        return value?.data ?: default
    }

    fun Parcel.beginObjectHeader(fieldId: Int): Int {
        // The upper 16 bits are fixed to 0xFFFF, so fieldId is meant to fit in the low 16 bits;
        // any higher bits merge into the marker.
        writeInt(0xFFFF0000.toInt() or fieldId)
        writeInt(0)
        // The returned position is just past the size placeholder, which is what
        // finishObjectHeader expects.
        return dataPosition()
    }

    fun <T : Parcelable> Parcel.writeParcelableWithLength(
        parcelable: T, parcelableFlags: Int
    ) {
        val sizePos = dataPosition()
        // The 1 is a placeholder, overwritten with the payload length once writeToParcel has run.
        writeInt(1)
        val startPos = dataPosition()
        parcelable.writeToParcel(this, parcelableFlags)
        val endPos = dataPosition()
        setDataPosition(sizePos)
        writeInt(endPos - startPos)
        setDataPosition(endPos)
    }

    fun Parcel.finishObjectHeader(startPos: Int) {
        // Example: a header begun at position 100 yields startPos 108 (marker at 100, size at
        // 104); a 20-byte payload leaves endPos 128, so 20 is written at 104 and the position
        // returns to 128 for the next field.
        val endPos = dataPosition()
        // Write the object size in the header
        setDataPosition(startPos - 4)
        writeInt(endPos - startPos)
        setDataPosition(endPos)
    }
}
