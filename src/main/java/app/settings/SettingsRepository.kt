/*
 * Settings contract: theme, language and notification setters backed by preferences, plus two
 * observable lists, languages and setting rows, that are loaded lazily and kept up to date by the
 * setters.
 */
package app.settings

import androidx.lifecycle.LiveData
import app.model.Language
import app.model.SettingItem

interface SettingsRepository {
    fun getThemeMode(): Int
    fun setThemeMode(mode: Int)
    fun setLanguage(language: Language)
    fun toggleNotifications()
    fun isLanguageSelected(language: Language): Boolean
    suspend fun loadLanguages()
    fun getLanguages(): LiveData<List<Language>?>
    suspend fun fetchSettingItems()
    fun getSettingItems(): LiveData<List<SettingItem>?>
}
