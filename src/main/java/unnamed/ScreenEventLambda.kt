/*
 * Single function object whose behaviour is chosen by the id given at construction. Each invoke
 * casts its argument to the type that case expects, such as an AnalyticsLogger, a CarouselBuilder,
 * a Dog or a LocalDate. A wrong argument type throws ClassCastException. Cases that write
 * analytics fields, add carousel images or set preferences return Unit. Other cases return a
 * derived value, such as a string, a date or a list item.
 */
package unnamed

import android.view.View
import com.miralix.godog.App
import com.miralix.godog.R
import com.miralix.godog.data.entity.Dog
import com.miralix.godog.data.entity.DogBreed
import com.miralix.godog.data.entity.SubscriptionEntity
import java.time.LocalDate

class ScreenEventLambda(
    private val id: Int
) : (Any?) -> Any? {

    /**
     * Ids 0 to 28 have their own cases; any other id, negative ones included, falls through to the
     * carousel branch at the end.
     */
    override fun invoke(p1: Any?): Any? = when (id) {

        // Ids 0 to 2 record different source screens on the same logger.
        0 -> {
            (p1 as AnalyticsLogger).putSourceScreenName(ScreenName.screenWhistle)
            Unit
        }

        1 -> {
            (p1 as AnalyticsLogger).putSourceScreenName(ScreenName.screenWalking)
            Unit
        }

        2 -> {
            (p1 as AnalyticsLogger).putSourceScreenName(ScreenName.purchaseLessonsPackage)
            Unit
        }

        // Returns the next day; month and year ends are handled by LocalDate.
        3 -> (p1 as LocalDate).plusDays(1L)

        // Adds three article images in the order shown, which becomes their order in the carousel.
        4 -> {
            (p1 as CarouselBuilder).add(ImageItem(R.drawable.ic_socialization_article_5_1))
            p1.add(ImageItem(R.drawable.ic_socialization_article_5_2))
            p1.add(ImageItem(R.drawable.ic_socialization_article_5_3))
            Unit
        }

        5 -> BreedItem2(p1 as DogBreed)

        // Ids 6, 19, 21, 23 and 24 ignore the argument and return Unit.
        6 -> Unit

        7 -> {
            (p1 as AnalyticsLogger).putString(
                EventParam.sourceScreenName,
                ScreenName.screenClicker.toString()
            )
            Unit
        }

        // Ids 8 and 9 ignore the argument and only set a preference flag.
        8 -> {
            AppPreferences.isOnBoardingScreenShown = true
            Unit
        }

        9 -> {
            AppPreferences.isPhotoStepShown = true
            Unit
        }

        10 -> {
            // Stores the inverse of the argument, so passing true sets isOnceADay to false.
            AppPreferences.isOnceADay = !(p1 as Boolean)
            Unit
        }

        // Ids 11 and 17 set confirmed to true, and ids 12 and 18 set it to false.
        11 -> {
            (p1 as AnalyticsLogger).putBoolean(EventParam.confirmed, true)
            Unit
        }

        12 -> {
            (p1 as AnalyticsLogger).putBoolean(EventParam.confirmed, false)
            Unit
        }

        13 -> {
            (p1 as CarouselBuilder).add(ImageItem(R.drawable.ic_body_language_5))
            p1.add(ImageItem(R.drawable.ic_body_language_6))
            Unit
        }

        14 -> {
            (p1 as CarouselBuilder).add(ImageItem(R.drawable.ic_body_language_1))
            p1.add(ImageItem(R.drawable.ic_body_language_2))
            p1.add(ImageItem(R.drawable.ic_body_language_3))
            Unit
        }

        15 -> {
            (p1 as AnalyticsLogger).putString(
                EventParam.sourceScreenName,
                ScreenName.screenDogsProfile.toString()
            )
            Unit
        }

        16 -> {
            (p1 as AnalyticsLogger).putString(EventParam.trigger, "walkingWidget")
            Unit
        }

        17 -> {
            (p1 as AnalyticsLogger).putBoolean(EventParam.confirmed, true)
            Unit
        }

        18 -> {
            (p1 as AnalyticsLogger).putBoolean(EventParam.confirmed, false)
            Unit
        }

        19 -> Unit

        20 -> {
            // Id 20 takes a view and changes nothing; nothing creates it.
            p1 as View
            Unit
        }

        21 -> Unit

        // Throws NullPointerException if the subscription has no type.
        22 -> (p1 as SubscriptionEntity).typeEnum!!.name

        23 -> Unit

        24 -> Unit

        // Uses the application instance as the context for the default name.
        25 -> (p1 as Dog).getNameOrDefault(App.instance)

        26 -> (p1 as Dog).genderEnum.name

        // Returns "yes" when the avatar URL differs from the empty string, and "no" otherwise.
        27 -> if ((p1 as Dog).avatarURL != "") "yes" else "no"

        28 -> {
            (p1 as CarouselBuilder).add(ImageItem(R.drawable.ic_socialization_article_1_3))
            p1.add(ImageItem(R.drawable.ic_socialization_article_1_4))
            Unit
        }

        else -> {
            (p1 as CarouselBuilder).add(
                ImageItem(
                    if (CommonUtils.getAppLanguage() == Language.ENG)
                        R.drawable.ic_socialization_article_4_4_en
                    else R.drawable.ic_socialization_article_4_4
                )
            )

            p1.add(
                ImageItem(
                    if (CommonUtils.getAppLanguage() == Language.ENG)
                        R.drawable.ic_socialization_article_4_5_en
                    else R.drawable.ic_socialization_article_4_5
                )
            )
            Unit
        }
    }


}
