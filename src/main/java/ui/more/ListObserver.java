/*
 * One Observer class serves three list screens, chosen by the kind its constructor sets: 0 for
 * more, 1 for settings, 2 for languages. In each branch a null list means no data yet and starts a
 * fetch task in the view model's scope, an empty list is ignored, and a non-empty list is shown in
 * the fragment's RecyclerView. The adapter is created on the first data and kept on the fragment.
 * The layout manager's state is saved before the adapter is set and restored after the list is
 * submitted, so reattaching the adapter keeps the scroll position.
 */
package ui.more;

import android.content.Context;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdManager;
import app.databinding.ActivityLanguageBinding;
import app.databinding.MoreBinding;
import app.databinding.SettingsFragmentBinding;
import app.settings.SettingsAdapter;
import app.settings.SettingsItemClickHandler;
import app.view.hilt.LanguageSelectHandler;
import app.view.hilt.LanguagesAdapter;

import kotlin.jvm.internal.Intrinsics;

import com.dalratra.cpuz.view.main.more.MoreFragment;
import com.dalratra.cpuz.view.main.settings.SettingsFragment;
import com.dalratra.cpuz.view.main.settings.language.LanguagesFragment;
import com.dalratra.cpuz.viewmodel.main.more.MoreViewModel;
import com.dalratra.cpuz.viewmodel.main.settings.SettingsViewModel;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import more.fetch.FetchMoreItemsTask;

import settings.fetch.FetchLanguagesTask;
import settings.fetch.FetchSettingItemsTask;

import java.util.List;
import java.util.Objects;

public final class ListObserver implements Observer {

    /**
     * Selects the branch in onChanged; only the constructors set it, to 0, 1 or 2.
     */
    public final int kind;
    /**
     * The fragment this observer feeds; onChanged casts it back according to kind.
     */
    public final Object owner;

    public ListObserver(MoreFragment fragment) {
        kind = 0;
        owner = fragment;
    }

    public ListObserver(SettingsFragment fragment) {
        kind = 1;
        owner = fragment;
    }

    public ListObserver(LanguagesFragment fragment) {
        kind = 2;
        owner = fragment;
    }

    /**
     * <p>Called when the data is changed.
     * @param value The new data
     */
    @Override
    public final void onChanged(Object value) {
        switch (kind) {
            case 0: {
                MoreFragment fragment = (MoreFragment) owner;
                List list = (List) value;
                // A null list starts a fetch; an empty list skips both branches and leaves the
                // current view as it is.
                if (list == null) {
                    MoreViewModel moreViewModel = fragment.getMoreViewModel();
                    Objects.requireNonNull(moreViewModel);
                    // The fetch runs on the IO dispatcher and is tied to the view model's scope,
                    // so it is cancelled when the view model is cleared.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(moreViewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> new FetchMoreItemsTask(moreViewModel).invoke(continuation));
                } else if (!list.isEmpty()) {
                    // The adapter is built only once; later emissions reuse it and only submit the
                    // new list.
                    if (fragment.adapter == null) {
                        Context context = fragment.requireContext();
                        AdManager adsManager = fragment.adsManager;
                        if (adsManager == null) {
                            // throwUninitializedPropertyAccessException always throws; the throw
                            // null below only satisfies the compiler.
                            Intrinsics.throwUninitializedPropertyAccessException("adsManager");
                            throw null;
                        }
                        MoreActionHandler actionHandler = new MoreActionHandler(fragment);
                        fragment.adapter = new MoreAdapter(context, adsManager, actionHandler);
                    }
                    MoreBinding binding = fragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    RecyclerView.LayoutManager layoutManagerBefore = binding.rvMore.getLayoutManager();
                    // Kept on the fragment; it is null when the list has no layout manager yet, as
                    // on a first load before one is set.
                    fragment.savedState = layoutManagerBefore == null ? null : layoutManagerBefore.onSaveInstanceState();
                    RecyclerView recyclerView = binding.rvMore;
                    MoreAdapter adapterToAttach = fragment.adapter;
                    if (adapterToAttach != null) {
                        // Setting the adapter again on each emission is why the saved state is
                        // needed.
                        recyclerView.setAdapter(adapterToAttach);
                        MoreAdapter adapterToSubmit = fragment.adapter;
                        if (adapterToSubmit != null) {
                            // submitList diffs against the previous list, so only changed rows are
                            // rebound.
                            adapterToSubmit.submitList(list);
                            // Restoring only when state was captured, for example skipping it when
                            // there was no layout manager before.
                            if (fragment.savedState != null) {
                                RecyclerView.LayoutManager layoutManagerAfter = binding.rvMore.getLayoutManager();
                                if (layoutManagerAfter != null) {
                                    layoutManagerAfter.onRestoreInstanceState(fragment.savedState);
                                }
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("adapter");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                }
                return;
            }
            case 1: {
                SettingsFragment fragment = (SettingsFragment) owner;
                List list = (List) value;
                // Same flow as the More branch.
                if (list == null) {
                    // requireNonNull makes a missing view model fail here rather than inside the
                    // coroutine.
                    SettingsViewModel settingsViewModel = fragment.getSettingsViewModel();
                    Objects.requireNonNull(settingsViewModel);
                    // On the main dispatcher: the settings repository sets its LiveData values directly.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(settingsViewModel), Dispatchers.getMain(), CoroutineStart.DEFAULT, (scope, continuation) -> new FetchSettingItemsTask(settingsViewModel).invoke(continuation));
                } else if (!list.isEmpty()) {
                    // The settings adapter gets a click handler bound to this fragment and the
                    // fragment's ad manager, which must already be injected.
                    if (fragment.adapter == null) {
                        Context context = fragment.requireContext();
                        AdManager adsManager = fragment.adsManager;
                        if (adsManager == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("adsManager");
                            throw null;
                        }
                        SettingsItemClickHandler itemClickHandler = new SettingsItemClickHandler(fragment);
                        fragment.adapter = new SettingsAdapter(context, adsManager, itemClickHandler);
                    }
                    SettingsFragmentBinding binding = fragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    RecyclerView.LayoutManager layoutManagerBefore = binding.settingsList.getLayoutManager();
                    // Saved into the settings fragment's own field, separate from the other
                    // screens.
                    fragment.savedState = layoutManagerBefore != null ? layoutManagerBefore.onSaveInstanceState() : null;
                    RecyclerView recyclerView = binding.settingsList;
                    SettingsAdapter adapterToAttach = fragment.adapter;
                    if (adapterToAttach != null) {
                        recyclerView.setAdapter(adapterToAttach);
                        SettingsAdapter adapterToSubmit = fragment.adapter;
                        if (adapterToSubmit != null) {
                            adapterToSubmit.submitList(list);
                            if (fragment.savedState != null) {
                                RecyclerView.LayoutManager layoutManagerAfter = binding.settingsList.getLayoutManager();
                                if (layoutManagerAfter != null) {
                                    layoutManagerAfter.onRestoreInstanceState(fragment.savedState);
                                }
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("adapter");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                }
                return;
            }
            // Reached for kind 2; casting owner to LanguagesFragment relies on the third
            // constructor having set it.
            default: {
                // Same flow again.
                LanguagesFragment fragment = (LanguagesFragment) owner;
                List list = (List) value;
                if (list == null) {
                    // Languages are fetched through the same SettingsViewModel type that the
                    // settings branch uses.
                    SettingsViewModel settingsViewModel = fragment.getSettingsViewModel();
                    Objects.requireNonNull(settingsViewModel);
                    BuildersKt.launch(ViewModelKt.getViewModelScope(settingsViewModel), Dispatchers.getMain(), CoroutineStart.DEFAULT, (scope, continuation) -> new FetchLanguagesTask(settingsViewModel).invoke(continuation));
                } else if (!list.isEmpty()) {
                    // The languages adapter takes no ad manager, so there is no adsManager check
                    // in this branch.
                    if (fragment.adapter == null) {
                        Context context = fragment.requireContext();
                        LanguageSelectHandler selectHandler = new LanguageSelectHandler(fragment);
                        fragment.adapter = new LanguagesAdapter(context, selectHandler);
                    }
                    ActivityLanguageBinding binding = fragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    RecyclerView.LayoutManager layoutManagerBefore = binding.languageList.getLayoutManager();
                    fragment.savedState = layoutManagerBefore == null ? null : layoutManagerBefore.onSaveInstanceState();
                    RecyclerView recyclerView = binding.languageList;
                    LanguagesAdapter adapterToAttach = fragment.adapter;
                    if (adapterToAttach != null) {
                        recyclerView.setAdapter(adapterToAttach);
                        LanguagesAdapter adapterToSubmit = fragment.adapter;
                        if (adapterToSubmit != null) {
                            // The same save, submit and restore order as the other branches,
                            // applied to languageList.
                            adapterToSubmit.submitList(list);
                            if (fragment.savedState != null) {
                                RecyclerView.LayoutManager layoutManagerAfter = binding.languageList.getLayoutManager();
                                if (layoutManagerAfter != null) {
                                    layoutManagerAfter.onRestoreInstanceState(fragment.savedState);
                                }
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("adapter");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                }
                return;
            }
        }
    }
}
