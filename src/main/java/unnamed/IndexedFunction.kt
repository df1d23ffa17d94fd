/*
 * Dispatches one untyped call to a behaviour picked by the constructor index: reading a dog's name
 * or a reminder's date or id, filling a carousel with fixed images, styling a text view, logging
 * analytics fields, building list items or fade animators, toggling the locale provider,
 * flattening lessons and finding the current user's dog. Every branch casts its argument to the
 * type it expects, so a mismatched argument throws ClassCastException. Branches that only act
 * return Unit.
 */
package unnamed

import android.animation.ObjectAnimator
import android.graphics.Typeface
import android.view.View
import com.google.android.material.textview.MaterialTextView
import com.miralix.godog.R
import com.miralix.godog.data.entity.Dog
import com.miralix.godog.data.entity.Lesson
import com.miralix.godog.data.entity.Reminder
import com.miralix.godog.data.entity.Section
import com.miralix.godog.data.entity.subcollection.LessonProgress

// Runs one of several small lambdas, chosen by index.
class IndexedFunction(val index: Int) : Function1<Any?, Any?> {
    /**
     * Indexes 2, 3 and 25 behave alike, as do 4 and 6, and 5 and 7; any index outside 0 to 28
     * falls to the else branch.
     */
    override fun invoke(p1: Any?): Any? {
        when (index) {
            0 -> {
                val p = p1 as Dog
                return p.name
            }
            1 -> {
                val p = p1 as CarouselBuilder
                p.add(ImageItem(R.drawable.ic_socialization_article_6_1))
                p.add(ImageItem(R.drawable.ic_socialization_article_6_2))
                return Unit
            }
            2 -> {
                val p = p1 as Boolean
                // The provider is enabled when the flag is false and disabled when it is true.
                LocaleProvider.instance.setEnabled(!p)
                return Unit
            }
            3 -> {
                val p = p1 as Boolean
                LocaleProvider.instance.setEnabled(!p)
                return Unit
            }
            4 -> {
                val p = p1 as Reminder
                return p.eventDate
            }
            5 -> {
                val p = p1 as Reminder
                return p.documentId
            }
            6 -> {
                val p = p1 as Reminder
                return p.eventDate
            }
            7 -> {
                val p = p1 as Reminder
                return p.documentId
            }
            8 -> {
                val p = p1 as CarouselBuilder
                p.add(ImageItem(R.drawable.ic_fighting_1))
                p.add(ImageItem(R.drawable.ic_fighting_2))
                return Unit
            }
            9 -> {
                val p = p1 as CarouselBuilder
                // The language is resolved once and cached in CommonUtils; later calls reuse the
                // cached value.
                var language = CommonUtils.cachedLanguage
                if (language == null) {
                    // Resolve the app language from the current language code, falling back to English
                    val code = LocaleProvider.instance.getLanguageCode()
                    var found: Language? = null
                    for (candidate in Language.values()) {
                        if (candidate.locale.language == code) {
                            found = candidate
                            break
                        }
                    }
                    // When no Language matches the code, the cache holds null briefly and is then
                    // set to ENG, so this branch leaves the cache holding either the match or ENG.
                    CommonUtils.cachedLanguage = found
                    if (found == null) {
                        language = Language.ENG
                        CommonUtils.cachedLanguage = language
                    } else {
                        language = found
                    }
                }
                // English gets the _en images; every other language gets the unsuffixed ones.
                if (language == Language.ENG) {
                    p.add(ImageItem(R.drawable.ic_how_to_switch_dog_foods_1_en))
                    p.add(ImageItem(R.drawable.ic_how_to_switch_dog_foods_2_en))
                } else {
                    p.add(ImageItem(R.drawable.ic_how_to_switch_dog_foods_1))
                    p.add(ImageItem(R.drawable.ic_how_to_switch_dog_foods_2))
                }
                return Unit
            }
            10 -> {
                val p = p1 as MaterialTextView
                // setTextSize(float) takes scaled pixels while line height is converted from dp to
                // pixels; branches 10 to 14 differ only in size, line height and style, e.g. 10
                // gives 28sp bold text on 32dp lines.
                p.setTextSize(28f)
                ViewUtils.setTextColor(p, R.color.colorTitleText)
                p.setLineHeight(p.context.dpToPx(32))
                p.setTypeface(null, Typeface.BOLD)
                return Unit
            }
            11 -> {
                val p = p1 as MaterialTextView
                p.setTextSize(17f)
                ViewUtils.setTextColor(p, R.color.colorTitleText)
                p.setLineHeight(p.context.dpToPx(28))
                p.setTypeface(null, Typeface.ITALIC)
                return Unit
            }
            12 -> {
                val p = p1 as MaterialTextView
                p.setTextSize(25f)
                ViewUtils.setTextColor(p, R.color.colorTitleText)
                p.setLineHeight(p.context.dpToPx(28))
                p.setTypeface(null, Typeface.BOLD)
                return Unit
            }
            13 -> {
                val p = p1 as MaterialTextView
                p.setTextSize(22f)
                ViewUtils.setTextColor(p, R.color.colorTitleText)
                p.setLineHeight(p.context.dpToPx(28))
                p.setTypeface(null, Typeface.BOLD)
                return Unit
            }
            14 -> {
                val p = p1 as MaterialTextView
                p.setTextSize(17f)
                ViewUtils.setTextColor(p, R.color.colorTitleText)
                p.setLineHeight(p.context.dpToPx(28))
                p.setTypeface(null, Typeface.NORMAL)
                return Unit
            }
            15 -> {
                val p = p1 as AnalyticsLogger
                // Logs the package purchase screen view, then records the discount type and the
                // trigger as text params.
                p.logScreenView(ScreenName.purchaseLessonsPackage)
                p.putText(EventParam.discountType, "annualFullAccess")
                p.putText(EventParam.subscriptionTrigger, "purchasePackageCloseDiscount")
                return Unit
            }
            16 -> {
                val p = p1 as LessonProgress.State
                return LessonStateItem(p)
            }
            17 -> {
                val p = p1 as AnalyticsLogger
                p.putText(EventParam.sourceScreenName, ScreenName.screenLessons.toString())
                return Unit
            }
            18 -> {
                val p = p1 as CarouselBuilder
                p.add(ImageItem(R.drawable.articles_slider_praise_1))
                p.add(ImageItem(R.drawable.articles_slider_praise_2))
                p.add(ImageItem(R.drawable.articles_slider_praise_3))
                return Unit
            }
            19 -> {
                val p = p1 as CarouselBuilder
                p.add(ImageItem(R.drawable.articles_slider_sit_1))
                p.add(ImageItem(R.drawable.articles_slider_sit_2))
                p.add(ImageItem(R.drawable.articles_slider_sit_3))
                return Unit
            }
            20 -> {
                val p = p1 as CarouselBuilder
                p.add(ImageItem(R.drawable.articles_slider_eat_1))
                p.add(ImageItem(R.drawable.articles_slider_eat_2))
                p.add(ImageItem(R.drawable.articles_slider_eat_3))
                return Unit
            }
            21 -> {
                val p = p1 as CarouselBuilder
                p.add(ImageItem(R.drawable.articles_slider_motivation_game_1))
                p.add(ImageItem(R.drawable.articles_slider_motivation_game_2))
                p.add(ImageItem(R.drawable.articles_slider_motivation_game_3))
                p.add(ImageItem(R.drawable.articles_slider_motivation_game_4))
                return Unit
            }
            22 -> {
                val p = p1 as CarouselBuilder
                p.add(ImageItem(R.drawable.articles_motivation_slider_sit_1))
                p.add(ImageItem(R.drawable.articles_motivation_slider_sit_2))
                p.add(ImageItem(R.drawable.articles_motivation_slider_sit_3))
                return Unit
            }
            23 -> {
                val p = p1 as View
                // The animator starts from the view's current alpha, so a view at 0.5 fades in
                // from 0.5 instead of jumping; 24 is the matching fade out to 0.
                return ObjectAnimator.ofFloat(p, View.ALPHA, p.getAlpha(), 1f)
            }
            24 -> {
                val p = p1 as View
                return ObjectAnimator.ofFloat(p, View.ALPHA, p.getAlpha(), 0f)
            }
            25 -> {
                val p = p1 as Boolean
                LocaleProvider.instance.setEnabled(!p)
                return Unit
            }
            26 -> {
                val p = p1 as RepetitionType
                return RepetitionItem(p, false)
            }
            27 -> {
                val list = p1 as List<Section>
                // Concatenates every section's lessons in section order; an empty list gives an
                // empty result.
                val result = ArrayList<Lesson>()
                for (section in list) {
                    result.addAll(section.lessons)
                }
                return result
            }
            28 -> {
                val dogs = p1 as List<Dog>
                for (element in dogs) {
                    // Returns the first dog flagged as the current user's; with none, including on
                    // an empty list, it throws NoSuchElementException.
                    if (element.isCurrentUserDog) return element
                }
                throw NoSuchElementException("Collection contains no element matching the predicate.")
            }
            else -> {
                // The argument is only cast, so anything but a String throws ClassCastException;
                // otherwise the result is Unit.
                val p = p1 as String
                return Unit
            }
        }
    }
}
