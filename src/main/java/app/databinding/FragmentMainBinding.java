/*
 * Exposes the main screen's ad container, the nested binding of the included memory layout, the
 * categories list and the brand text. Subclasses also accept the fragment. The image view and the
 * title, device and model texts passed in are not kept.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalratra.cpuz.view.main.MainFragment;

public abstract class FragmentMainBinding extends ViewDataBinding {
    public final FrameLayout adContainer;
    /**
     * The same container as adContainer, under the name the main screen loads its native ad into.
     */
    public final FrameLayout adUnifiedContainer;
    /**
     * Refers to the binding of the included memory layout, which the subclass rebinds together
     * with this binding.
     */
    public final RamStorageBinding memoryLayout;
    /**
     * Holds the list the main screen fills with categories, taken from slot 9 of the subclass's
     * binding array.
     */
    public final RecyclerView categoriesList;
    public final AppCompatTextView brandText;

    /**
     * The second argument, adContainer, fills both adContainer and adUnifiedContainer.
     */
    public FragmentMainBinding(Object _bindingComponent, View _root, int _localFieldCount
      ,  FrameLayout adContainer, AppCompatImageView imageView, RamStorageBinding memoryLayout,
      RecyclerView categoriesList, AppCompatTextView deviceText, AppCompatTextView brandText, AppCompatTextView modelText, AppCompatTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adContainer = adContainer;
        this.adUnifiedContainer = adContainer;
        this.memoryLayout = memoryLayout;
        this.categoriesList = categoriesList;
        this.brandText = brandText;
    }

    public abstract void setFragment(MainFragment value);
}
