/*
 * One click handler shared by three screens, where the constructor used picks the behaviour: a
 * category card tap, a feedback option toggle or a settings row tap. Each constructor stores its
 * two arguments in first and second. onClick then casts them back according to type.
 */
package app.ui;

import android.view.View;

import com.dalratra.cpuz.view.main.feedback.FeedbackFragment;

import app.databinding.FragmentFeedbackBinding;
import app.model.Category;
import app.model.SettingItem;
import app.settings.SettingsAdapter;

import com.dalratra.cpuz.viewmodel.main.feedback.FeedbackViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ClickListener implements View.OnClickListener {
    /**
     * Untyped slots whose real classes depend on type; onClick restores them by casting.
     */
    public final Object second;
    public final Object first;
    // Selects which of the click handlers below runs
    public final int type;

    /**
     * Type 0 passes the category to the adapter's onItemClick.
     */
    public ClickListener(CategoryAdapter adapter, Category category) {
        this.type = 0;
        this.first = adapter;
        this.second = category;
    }

    /**
     * Type 1 toggles a feedback option view.
     */
    public ClickListener(FragmentFeedbackBinding binding, FeedbackFragment fragment) {
        this.type = 1;
        this.first = binding;
        this.second = fragment;
    }

    /**
     * Type 2 passes the setting item to the adapter's itemClickListener.
     */
    public ClickListener(SettingsAdapter adapter, SettingItem item) {
        this.type = 2;
        this.first = adapter;
        this.second = item;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                CategoryAdapter adapter = (CategoryAdapter) first;
                Category category = (Category) second;
                Function1<Category, Unit> onItemClick = adapter.onItemClick;
                // With a null callback the tap does nothing.
                if (onItemClick != null) {
                    Intrinsics.checkNotNullExpressionValue(category, "itemToBind");
                    onItemClick.invoke(category);
                }
                return;
            }
            case 1: {
                FragmentFeedbackBinding binding = (FragmentFeedbackBinding) first;
                FeedbackFragment fragment = (FeedbackFragment) second;
                // The input error is cleared first. Then selection is toggled and the new state is
                // pushed to the view model flag of the tapped row, so the model follows the view.
                binding.inputLayout.setError(null);
                view.setSelected(!view.isSelected());
                // A view that is none of the first three option roots falls through to
                // fourthOptionChecked.
                FeedbackViewModel viewModel = fragment.getViewModel();
                (view == binding.improveDesign.getRoot() ? viewModel.firstOptionChecked
                        : view == binding.improveExperience.getRoot() ? viewModel.secondOptionChecked
                        : view == binding.improveFunctionality.getRoot() ? viewModel.thirdOptionChecked
                        : viewModel.fourthOptionChecked).setValue(view.isSelected());
                return;
            }
            // Reached for type 2 and for any value other than 0 or 1.
            default: {
                SettingsAdapter adapter = (SettingsAdapter) first;
                SettingItem item = (SettingItem) second;
                Function1<SettingItem, Unit> onItemClick = adapter.itemClickListener;
                // Same null guard as the category case: with no listener the tap is ignored.
                if (onItemClick != null) {
                    Intrinsics.checkNotNullExpressionValue(item, "itemToBind");
                    onItemClick.invoke(item);
                }
                return;
            }
        }
    }
}
