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

/**
 * One observer serves three fragments; kind, fixed by the constructor, picks the branch in
 * onChanged.
 */
public final class ListObserver implements Observer {

    public final int kind;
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
                int DEFAULT_INDEX = MoreFragment.DEFAULT_INDEX;
                // A null list means nothing is loaded yet. A fetch is started on the background
                // dispatcher in the view model's scope.
                if (list == null) {
                    MoreViewModel moreViewModel = fragment.getMoreViewModel();
                    Objects.requireNonNull(moreViewModel);
                    BuildersKt.launch(ViewModelKt.getViewModelScope(moreViewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> new FetchMoreItemsTask(moreViewModel).invoke(continuation));
                } else if (!list.isEmpty()) {
                    // The adapter is built only once and reused on later updates.
                    if (fragment.adapter == null) {
                        Context context = fragment.requireContext();
                        AdManager adsManager = fragment.adsManager;
                        if (adsManager == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("adsManager");
                            // The field must already be set. Either way this branch ends in an
                            // exception.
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
                    RecyclerView.LayoutManager layoutManager = binding.rvMore.getLayoutManager();
                    // The scroll state is captured before setAdapter and reapplied after
                    // submitList, so a new list does not move the user's position.
                    fragment.savedState = layoutManager == null ? null : layoutManager.onSaveInstanceState();
                    RecyclerView recyclerView = binding.rvMore;
                    MoreAdapter adapter = fragment.adapter;
                    if (adapter != null) {
                        recyclerView.setAdapter(adapter);
                        MoreAdapter adapter2 = fragment.adapter;
                        if (adapter2 != null) {
                            adapter2.submitList(list);
                            // Only restored when a state was saved, that is, when the list had a
                            // layout manager.
                            if (fragment.savedState != null) {
                                RecyclerView.LayoutManager layoutManager2 = binding.rvMore.getLayoutManager();
                                if (layoutManager2 != null) {
                                    layoutManager2.onRestoreInstanceState(fragment.savedState);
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
                int DEFAULT_ARG = SettingsFragment.DEFAULT_ARG;
                // Same flow as the More branch.
                if (list == null) {
                    SettingsViewModel settingsViewModel = fragment.getSettingsViewModel();
                    Objects.requireNonNull(settingsViewModel);
                    // On the main dispatcher: the settings repository sets its LiveData values directly.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(settingsViewModel), Dispatchers.getMain(), CoroutineStart.DEFAULT, (scope, continuation) -> new FetchSettingItemsTask(settingsViewModel).invoke(continuation));
                } else if (!list.isEmpty()) {
                    if (fragment.adapter == null) {
                        Context context = fragment.requireContext();
                        AdManager adsManager2 = fragment.adsManager;
                        if (adsManager2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("adsManager");
                            throw null;
                        }
                        SettingsItemClickHandler itemClickHandler = new SettingsItemClickHandler(fragment);
                        fragment.adapter = new SettingsAdapter(context, adsManager2, itemClickHandler);
                    }
                    SettingsFragmentBinding binding2 = fragment.binding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    RecyclerView.LayoutManager layoutManager3 = binding2.settingsList.getLayoutManager();
                    fragment.savedState = layoutManager3 != null ? layoutManager3.onSaveInstanceState() : null;
                    RecyclerView recyclerView2 = binding2.settingsList;
                    SettingsAdapter settingsAdapter = fragment.adapter;
                    if (settingsAdapter != null) {
                        recyclerView2.setAdapter(settingsAdapter);
                        SettingsAdapter settingsAdapter2 = fragment.adapter;
                        if (settingsAdapter2 != null) {
                            settingsAdapter2.submitList(list);
                            if (fragment.savedState != null) {
                                RecyclerView.LayoutManager layoutManager4 = binding2.settingsList.getLayoutManager();
                                if (layoutManager4 != null) {
                                    layoutManager4.onRestoreInstanceState(fragment.savedState);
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
            default: {
                // Same flow again.
                LanguagesFragment fragment = (LanguagesFragment) owner;
                List list = (List) value;
                int DEFAULT_ARG = LanguagesFragment.DEFAULT_ARG;
                // Languages are fetched through the settings view model, not a view model of their
                // own.
                if (list == null) {
                    SettingsViewModel settingsViewModel = fragment.getSettingsViewModel();
                    Objects.requireNonNull(settingsViewModel);
                    BuildersKt.launch(ViewModelKt.getViewModelScope(settingsViewModel), Dispatchers.getMain(), CoroutineStart.DEFAULT, (scope, continuation) -> new FetchLanguagesTask(settingsViewModel).invoke(continuation));
                } else if (!list.isEmpty()) {
                    if (fragment.adapter == null) {
                        Context context = fragment.requireContext();
                        LanguageSelectHandler selectHandler = new LanguageSelectHandler(fragment);
                        fragment.adapter = new LanguagesAdapter(context, selectHandler);
                    }
                    ActivityLanguageBinding binding3 = fragment.binding;
                    if (binding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    RecyclerView.LayoutManager layoutManager5 = binding3.languageList.getLayoutManager();
                    fragment.savedState = layoutManager5 == null ? null : layoutManager5.onSaveInstanceState();
                    RecyclerView recyclerView3 = binding3.languageList;
                    LanguagesAdapter languagesAdapter = fragment.adapter;
                    if (languagesAdapter != null) {
                        recyclerView3.setAdapter(languagesAdapter);
                        LanguagesAdapter languagesAdapter2 = fragment.adapter;
                        if (languagesAdapter2 != null) {
                            languagesAdapter2.submitList(list);
                            if (fragment.savedState != null) {
                                RecyclerView.LayoutManager layoutManager6 = binding3.languageList.getLayoutManager();
                                if (layoutManager6 != null) {
                                    layoutManager6.onRestoreInstanceState(fragment.savedState);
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
