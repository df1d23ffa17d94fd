package unnamed

import java.util.Locale

/** Languages the app's content is written in; the first is the fallback. */
enum class Language(val locale: Locale) {
    ENG(Locale.ENGLISH),
    RU(Locale("ru"))
}
