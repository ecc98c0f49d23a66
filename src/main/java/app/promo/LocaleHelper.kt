/*
 * Builds a Context whose resources use the language the user picked. The stored language name is
 * turned into a locale code, which becomes both the JVM default locale and the locale of a new
 * configuration context. Callers wrap a base context with wrap() or wrapContext().
 */
package app.promo

import android.content.Context
import android.content.res.Configuration
import android.util.Log
import app.util.AppUtils
import com.calmezo.fake.call.prank.fakechat.R
import java.util.Locale

object LocaleHelper {

    // Maps the stored language name to its locale code, English when unset or unknown.
    private fun getLanguageCode(context: Context): String {
        // This fallback code is kept when the stored preference is an empty string.
        var code: String = "en"

        // The English name is passed as the default, and it matches no branch below, so it reaches
        // the else branch and gives "en".
        if (AppUtils.getStringPref(
                context,
                "preference_selected_language",
                context.getString(R.string.english)
            ).toString() != ""
        ) {
            val lang = AppUtils.getStringPref(
                context, "preference_selected_language",
                context.getString(R.string.english)
            ).toString()
            // The stored value is compared with localized string resources, and the first match
            // wins; for example, a stored Hindi name gives "hi". A name saved under different
            // resources matches nothing and falls back to "en".
            when {
                lang == context.getString(R.string.arabic) -> {
                    code = "ar"
                }

                lang == context.getString(R.string.bengali) -> {
                    code = "bn"
                }

                lang == context.getString(R.string.french) -> {
                    code = "fr"
                }

                lang == context.getString(R.string.german) -> {
                    code = "de"
                }

                lang == context.getString(R.string.hindi) -> {
                    code = "hi"
                }

                lang == context.getString(R.string.indonesian) -> {
                    code = "in"
                }

                lang == context.getString(R.string.italian) -> {
                    code = "it"
                }

                lang == context.getString(R.string.korean) -> {
                    code = "ko"
                }

                lang == context.getString(R.string.portuguese) -> {
                    code = "pt"
                }

                lang == context.getString(R.string.russian) -> {
                    code = "ru"
                }

                lang == context.getString(R.string.spanish) -> {
                    code = "es"
                }

                lang == context.getString(R.string.malaysia) -> {
                    code = "ms"
                }

                lang == context.getString(R.string.turkish) -> {
                    code = "tr"
                }

                else -> {
                    code = "en"
                }
            }
        }
        Log.d("iiiiii", code)

        return code
    }


    private fun createLocalizedContext(context: Context, code: String): Context {
        val locale: Locale
        // "zh-rTW" is written as an Android resource qualifier rather than a language tag, so it
        // is split into language "zh" and region "TW" by hand.
        if (code == "zh-rTW") {
            locale = Locale("zh", "TW")
        } else {
            locale = Locale(code)
        }
        // This changes the process-wide default, so Locale-dependent formatting anywhere in the
        // app follows the chosen language.
        Locale.setDefault(locale)
        // The current configuration is copied, so only the locale differs and the passed context's
        // own resources are left untouched.
        val config = Configuration(context.resources.configuration)
        config.setLocale(locale)
        // This returns a new context, and the passed one keeps its old locale.
        return context.createConfigurationContext(config)
    }

    fun wrapContext(c: Context): Context {
        return createLocalizedContext(c, getLanguageCode(c))
    }



    // The name several screens call.
    fun wrap(context: Context): Context = wrapContext(context)
}
