package unnamed

/** One news line of the "what's new" screen. */
class AboutNewVersionItem(private val text: CharSequence) : TextRowItem() {
    override fun bindView(holder: Holder, payloads: List<Any>) {
        super.bindView(holder, payloads)
        holder.text.text = text
    }
}
