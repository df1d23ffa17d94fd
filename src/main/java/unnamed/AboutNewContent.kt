package unnamed

/**
 * The "what's new" list of this version. Only version 1.4.7 had news, so this version has none and
 * the screen closes before showing it.
 */
class AboutNewContent {
    val items: List<AboutNewVersionItem> = emptyList()
}

/** One news line of the "what's new" screen. */
class AboutNewVersionItem(private val text: CharSequence) : TextRowItem() {
    override fun bindView(holder: Holder, payloads: List<Any>) {
        super.bindView(holder, payloads)
        holder.text.text = text
    }
}

typealias AboutPageContent = AboutNewContent
