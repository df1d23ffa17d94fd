/*
 * Binds a follow row: a title from the model type plus social buttons, with vk shown only when the
 * resolved language is RU.
 */
package unnamed

import com.miralix.godog.R

class FollowItem(
  private val model: FollowModel
) : BindableItem<FollowBinding>(FollowBinding::class) {

  override val layoutId = R.layout.item_follow
  /**
   * The id is the ordinal of model.type, so rows of the same type share an id.
   */
  override var itemId = model.type.ordinal.toLong()

  override fun FollowBinding.bind() {
    val binding = this

    with(binding) {
      isTitle.setText(model.type.title(root.context))
      // resolve the app language once and store it, falling back to English
      var language = CommonUtils.language
      if (language == null) {
        val languageCode = LocaleProvider.current.languageCode()
        language = Language.values().firstOrNull { it.locale.language == languageCode }
        CommonUtils.language = language
        // If no Language matches the locale, ENG is stored, so later binds skip the lookup.
        if (language == null) {
          language = Language.ENG
          CommonUtils.language = language
        }
      }
      if (language == Language.RU) {
        ViewUtils.setVisible(vk, true)
        vk.setOnClickListener(SocialLinkClickListener(this@FollowItem, 0))
      }
      facebook.setOnClickListener(SocialLinkClickListener(this@FollowItem, 1))
      instagram.setOnClickListener(SocialLinkClickListener(this@FollowItem, 2))
    }
  }

  override fun FollowBinding.unbind() {
    val binding = this

    with(binding) {
      isTitle.setText(null)
      // bind only ever shows vk and never hides it, so unbind hides it to keep a recycled view
      // from showing it wrongly.
      ViewUtils.gone(vk)
      vk.setOnClickListener(null)
      facebook.setOnClickListener(null)
      instagram.setOnClickListener(null)
    }
  }
}
