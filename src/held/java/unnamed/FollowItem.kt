package unnamed

import com.miralix.godog.R

class FollowItem(
  private val model: FollowModel
) : ViewBindingItem(model.section, FollowBinding::class) {

  override val viewType = R.layout.item_follow
  /**
   * The id comes from the enum ordinal, so reordering the type enum changes ids.
   */
  override var stableId = model.type.ordinal.toLong()

  override fun onBind(binding: ItemBinding) {
    binding as FollowBinding

    with(binding) {
      isTitle.setText(model.type.title(getContext()))
      // resolve the app language once and store it, falling back to English
      var language = AppSettings.language
      // An unmatched locale stores null for a moment, then English replaces it, so later binds
      // skip this lookup.
      if (language == null) {
        val languageCode = LocaleSource.current.languageCode()
        language = Language.values().firstOrNull { it.locale.language == languageCode }
        AppSettings.language = language
        if (language == null) {
          language = Language.ENG
          AppSettings.language = language
        }
      }
      // vk is shown only for Russian. Unbind hides it again, since views are reused.
      if (language == Language.RU) {
        vk.visible()
        vk.setOnClickListener(SocialLinkClickListener(this@FollowItem, 0))
      }
      facebook.setOnClickListener(SocialLinkClickListener(this@FollowItem, 1))
      instagram.setOnClickListener(SocialLinkClickListener(this@FollowItem, 2))
    }
  }

  override fun onUnbind(binding: ItemBinding) {
    binding as FollowBinding

    with(binding) {
      isTitle.setText(null)
      ViewUtils.gone(vk)
      vk.setOnClickListener(null)
      facebook.setOnClickListener(null)
      instagram.setOnClickListener(null)
    }
  }
}
