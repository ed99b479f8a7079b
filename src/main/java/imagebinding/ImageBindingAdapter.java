/*
 * Has only a static setter, which hands the resource id straight to the view without comparing it
 * to what is shown.
 */
package imagebinding;

import android.widget.ImageView;

/**
 * Image setter the bindings call in their passes.
 */
public final class ImageBindingAdapter {

    private ImageBindingAdapter() {
    }

    /** Shows the drawable resource resId; 0 clears the image. */
    public static void setImageResource(ImageView view, int resId) {
        view.setImageResource(resId);
    }
}
