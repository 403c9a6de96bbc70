/*
 * Switches and remembers the app language. setLocale saves the code in private preferences, sets
 * the process default Locale and LocaleList, and returns a new Context built with that locale.
 * Only the returned context uses the new language; the context passed in keeps its resources.
 * getCurrentLanguage reads the saved code back.
 */
package com.priretec.funverse.manager

import android.content.Context
import android.content.res.Configuration
import android.os.LocaleList
import java.util.Locale

object LanguageManager {
    private const val PREFS_NAME = "language_settings"
    private const val KEY_LANGUAGE = "key_language"

    fun setLocale(
        context: Context,
        languageCode: String,
    ): Context {
        // 保存语言设置
        persistLanguage(context, languageCode)

        // 设置新的语言
        val locale = Locale(languageCode)
        Locale.setDefault(locale)

        return updateResources(context, locale)
    }

    fun getCurrentLanguage(context: Context): String {
        // 从SharedPreferences获取保存的语言
        val sharedPreferences =
            context.getSharedPreferences(
                PREFS_NAME,
                Context.MODE_PRIVATE,
            )
        // With nothing saved, this falls back to the language of the first locale in the context's
        // current configuration, e.g. "en" for en-US.
        return sharedPreferences.getString(
            KEY_LANGUAGE,
            null,
        ) ?: context.resources.configuration.locales[0].language
    }

    private fun persistLanguage(
        context: Context,
        languageCode: String,
    ) {
        context
            .getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
            .edit()
            .putString(KEY_LANGUAGE, languageCode)
            .apply()
    }

    private fun updateResources(
        context: Context,
        locale: Locale,
    ): Context {
        val resources = context.resources
        // Copies the configuration so the passed context's own configuration is not changed.
        val configuration = Configuration(resources.configuration)
        configuration.setLocale(locale)
        val localeList = LocaleList(locale)
        LocaleList.setDefault(localeList)
        configuration.setLocales(localeList)
        return context.createConfigurationContext(configuration)
    }
}
