/*
 * Backs the settings screen by storing theme, language and notification choices in AppPreferences
 * and mirroring them into two LiveData lists. fetchSettingItems builds the four rows once, and
 * loadLanguages reads languages.json once and marks the saved language; both lists stay null until
 * then. Each setter writes the preference first, then edits the matching row or language entry in
 * place and sets the same list again so observers redraw. Rows are matched by their localized
 * title, and the list updates use setValue, so these methods belong on the main thread.
 */
package app.settings

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dalratra.cpuz.R
import com.dalratra.cpuz.aide.workers.PeriodicWorker
import app.model.Language
import app.model.SettingItem
import app.preferences.AppPreferences
import java.util.concurrent.TimeUnit

class SettingsRepositoryImpl(
    private val context: Context,
    private val preferences: AppPreferences
) : SettingsRepository {

    /**
     * Null means not loaded yet; loadLanguages and fetchSettingItems test for null so that each
     * runs only once.
     */
    private val languages = MutableLiveData<List<Language>?>(null)
    private val settingItems = MutableLiveData<List<SettingItem>?>(null)


    override fun getThemeMode(): Int {
        // For example, a stored 2 returns 2 and a stored 7 returns 0, which is the same split
        // getThemeName uses for its labels.
        val theme = preferences.sharedPreferences.getInt("theme", -1)
        // Any other stored value, including -1 when the key is missing, maps to 0.
        return when (theme) {
            1 -> 1
            2 -> 2
            else -> 0
        }
    }

    override fun setThemeMode(mode: Int) {
        // apply updates the in-memory preferences at once, so getThemeName below already reads the
        // new mode.
        preferences.sharedPreferences.edit().putInt("theme", mode).apply()

        // update item
        val list = settingItems.value
        if (list != null) {
            // Only the first row with the theme title is updated.
            val items = list.filter { it.key == context.getString(R.string.theme) }
            if (items.isNotEmpty()) {
                items[0].value = getThemeName()
            }

            // Items are changed in place, so the same list is set again to notify observers;
            // setValue must run on the main thread.
            settingItems.value = list
        }
    }

    override fun setLanguage(language: Language) {
        // The language is saved by its code, and loadLanguages and getSelectedLanguageName later
        // match entries against that code.
        preferences.sharedPreferences.edit().putString("lang", language.lang).apply()

        val list = languages.value
        if (list != null) {
            // Every entry is cleared, so only the entry whose id matches stays selected.
            for (item in list) {
                item.selected = false
                // When no entry has the given id, every entry ends up unselected and
                // setLanguageName is never called, so the language row keeps its old name.
                if (item.id == language.id) {
                    item.selected = true
                    setLanguageName(item.name)
                }
            }

            languages.value = list
        }
    }

    override fun toggleNotifications() {
        // A missing key reads as false, so the first toggle schedules the work and stores true.
        val notifications = preferences.getBoolean("notification")
        // The stored flag still holds the old state here: on cancels the weekly work, off
        // schedules it.
        if (notifications) {
            WorkManager.getInstance(context).cancelAllWorkByTag("PeriodicWorker")
        } else {
            // Runs PeriodicWorker every seven days; the cancel branch above finds the work by this
            // tag.
            val work = PeriodicWorkRequest
                .Builder(PeriodicWorker::class.java, 7L, TimeUnit.DAYS)
                .addTag("PeriodicWorker")
                .build()
            WorkManager.getInstance(context).enqueue(work)
        }

        // Written after the scheduling step; apply updates memory at once, so
        // getNotificationStatus below reads the new state.
        preferences.sharedPreferences.edit().putBoolean("notification", !notifications).apply()

        // update item
        val list = settingItems.value
        if (list != null) {
            // Rows are found by their localized title, the same key fetchSettingItems gives them.
            val items = list.filter { it.key == context.getString(R.string.notifications) }
            if (items.isNotEmpty()) {
                items[0].value = getNotificationStatus()
            }

            settingItems.value = list
        }
    }

    override fun isLanguageSelected(language: Language): Boolean {
        // Returns false while the languages are not loaded yet.
        val list = languages.value ?: return false
        // An entry counts only if it has the same id and is marked selected.
        val langs = list.filter { it.selected && it.id == language.id }
        return langs.isNotEmpty()
    }

    override suspend fun loadLanguages() {
        if (languages.value == null) {
            // Read from the app's assets; use closes the reader even if reading throws.
            val json = context.assets.open("languages.json").bufferedReader().use { it.readText() }
            // The TypeToken keeps the List element type that erasure would drop, so Gson builds
            // Language objects rather than maps.
            val languagesType = object : TypeToken<List<Language>>() {}.type
            // A null result is stored as is, which leaves the load to be retried on the next call.
            val list = Gson().fromJson<List<Language>>(json, languagesType)

            if (list != null && list.isNotEmpty()) {
                val lang = preferences.sharedPreferences.getString("lang", null)
                // With no saved language or "default", the first entry of languages.json is
                // selected.
                if (lang == null || lang == "default") {
                    list[0].selected = true
                } else {
                    // A saved code that matches no entry in languages.json leaves every entry
                    // unselected.
                    list.forEach {
                        it.selected = false
                        if (it.lang == lang) {
                            it.selected = true
                        }
                    }
                }
            }

            // This uses setValue, so loadLanguages must be called on the main thread; an empty
            // list is stored too and then counts as loaded.
            languages.value = list
        }
    }

    override fun getLanguages(): LiveData<List<Language>?> {
        return languages
    }

    override suspend fun fetchSettingItems() {
        // Runs once; later calls keep the existing list and its in-place updates.
        if (settingItems.value != null) return

        val items = mutableListOf<SettingItem>()

        // Ids 1 to 4 and the titles are fixed; the titles double as keys for the in-place updates,
        // and the ad row has no value text.
        items.add(SettingItem(1, context.getString(R.string.notifications), getNotificationStatus()))
        items.add(SettingItem(2, context.getString(R.string.theme), getThemeName()))
        // May call loadLanguages and so read languages.json before the rows exist.
        items.add(SettingItem(3, context.getString(R.string.language), getSelectedLanguageName()))
        items.add(SettingItem(4, context.getString(R.string.ad), ""))

        // This uses setValue, so the first call must come from the main thread.
        settingItems.value = items
    }

    override fun getSettingItems(): LiveData<List<SettingItem>?> {
        return settingItems
    }

    fun getNotificationStatus(): String {
        return if (preferences.getBoolean("notification"))
            context.getString(R.string.on)
        else
            context.getString(R.string.off)
    }

    suspend fun getSelectedLanguageName(): String {
        // Read before the languages load, so the comparison below uses the saved code as it was
        // when this call started.
        val lang = preferences.sharedPreferences.getString("lang", null)
        // Loads languages on demand to resolve the name; if the saved code matches no entry, the
        // system-default label is returned.
        if (languages.value == null) loadLanguages()
        languages.value?.let {
            val langs = it.filter { item -> item.lang == lang }
            if (langs.isNotEmpty()) {
                // This also refreshes the language row, but does nothing while settingItems is
                // still null, as during fetchSettingItems.
                setLanguageName(langs[0].name)
                return langs[0].name
            }
        }
        return context.getString(R.string.system_default)
    }

    fun getThemeName(): String {
        return when(preferences.sharedPreferences.getInt("theme", -1)) {
            1 -> context.getString(R.string.light)
            2 -> context.getString(R.string.dark)
            else -> context.getString(R.string.system_default)
        }
    }

    /**
     * Shared by setLanguage and getSelectedLanguageName; it only rewrites the language row's value
     * and sets the list again, leaving the saved preference alone.
     */
    fun setLanguageName(name: String) {
        // update item
        val list = settingItems.value
        if (list != null) {
            val items = list.filter { it.key == context.getString(R.string.language) }
            if (items.isNotEmpty()) {
                items[0].value = name
            }

            settingItems.value = list
        }
    }
}
