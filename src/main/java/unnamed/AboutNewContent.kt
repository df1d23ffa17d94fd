package unnamed

/**
 * The "what's new" list of this version. Only version 1.4.7 had news, so this version has none and
 * the screen closes before showing it.
 */
class AboutNewContent {
    val items: List<AboutNewVersionItem> = emptyList()
}

typealias AboutPageContent = AboutNewContent
