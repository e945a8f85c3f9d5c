package pt.edp.redy

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import android.preference.PreferenceManager
import java.util.Locale

/**
 * This LocaleManager is a wrapper overriding the context of the running application
 * with the language persisted in the shared preferences.
 */
class LocaleManager(context: Context) {

    /** A Shared Preference instance where the user language selection state is persisted. */
    private var prefs: SharedPreferences

    init {
        prefs = PreferenceManager.getDefaultSharedPreferences(context)
    }

    fun setLocale(c: Context): Context {

        // Re-persists the stored or fallback language before applying it.
        return setNewLocale(c, getLanguage())
    }

    /** The base activities' name for setLocale. */
    fun applyLanguage(c: Context): Context = setLocale(c)

    fun setNewLocale(c: Context, language: String): Context {

        persistLanguage(language)
        return updateResources(c, language)
    }

    private fun updateResources(context: Context, language: String): Context {

        val locale = Locale(language)
        // Changes the process-wide default, which getLanguage then uses as its fallback.
        Locale.setDefault(locale)
        val res = context.resources
        // Works on a copy so the passed context's own configuration is left unchanged.
        val config = Configuration(res.configuration)
        config.setLocale(locale)
        return context.createConfigurationContext(config)
    }

    fun getLanguage(): String {
        val locale = Locale.getDefault()
        // With nothing stored, returns the current default locale's language.
        return prefs.getString(LANGUAGEKEY, locale.language)!!
    }

    @SuppressLint("ApplySharedPref")
    private fun persistLanguage(language: String) {
        // commit writes synchronously, so the choice is stored before the resources are updated.
        prefs.edit().putString(LANGUAGEKEY, language).commit()
    }

    companion object {

        private const val LANGUAGEKEY = "language_key"
    }
}
