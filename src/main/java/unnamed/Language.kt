package unnamed

import java.util.Locale

/** Languages the app's content is written in; the first is the fallback. */
enum class Language(val locale: Locale) {
    ENG(Locale.ENGLISH),
    RU(Locale("ru"))
}

/** The language's own name for itself, as the language list shows it ("English", "Русский"). */
val Language.displayName: String
    get() = locale.getDisplayLanguage(locale).replaceFirstChar { it.titlecase(locale) }
