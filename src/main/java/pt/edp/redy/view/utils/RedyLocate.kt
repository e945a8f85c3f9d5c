/*
 * Maps the app's stored language to a Locale and converts between the three supported codes and
 * their display names. The name list is shared mutable state that supportedLanguages rebuilds on
 * each call. getLanguageCodeFrom reads that list without rebuilding it, so it only finds names
 * after supportedLanguages has run.
 */
package pt.edp.redy.view.utils

import pt.edp.redy.EdpRedyApplication
import java.util.Locale

class RedyLocate {

    companion object {

        /**
         * Order matters here: a name's index in supportedLanguageNameList is the index of its code
         * in this list.
         */
        private val supportedLanguagesCode = listOf("pt", "es", "en")
        private val supportedLanguageNameList = mutableListOf<String>()

        /** The app language's locale, the same as getLocate(). */
        val locale: Locale get() = getLocate()

        fun getLocate(): Locale {
            val lang = EdpRedyApplication.languageHelper.getLanguage()
            // Any stored value other than pt or es, including an unknown one, falls back to
            // English.
            return when(lang){
                "pt" -> Locale.forLanguageTag("pt")
                "es" -> Locale.forLanguageTag("es")
                else -> Locale.ENGLISH
            }
        }

        fun supportedLanguages(): List<String> {
            supportedLanguageNameList.clear()
            for (languageCode in supportedLanguagesCode) {
                val languageLocale = Locale.forLanguageTag(languageCode)
                val languageDisplayName = languageLocale.displayLanguage
                // Names use the device's display locale, so pt gives Portuguese on an English
                // device; the first letter is capitalised.
                supportedLanguageNameList.add(languageDisplayName.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() })
            }
            return supportedLanguageNameList
        }

        fun getLanguageCodeFrom(value: String): String {
            return try {
                // An unknown name gives index -1, the list access throws, and the catch returns an
                // empty string.
                val index = supportedLanguageNameList.indexOf(value)
                supportedLanguagesCode[index]
            } catch (e: Exception) {
                ""
            }
        }

        fun getLanguageNameFrom(code: String): String {
            return try {
                val index = supportedLanguagesCode.indexOf(code.lowercase())
                supportedLanguages()[index]
            } catch (e: Exception) {
                ""
            }
        }

        fun getDefaultLanguage(): String {
            val name = getLocate().displayLanguage
            return name.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }
        }

    }
}
