/*
 * A single function object whose kind picks one of many small actions on its argument. The actions
 * publish reset results to DailyStatsManager's live data, log reminder update errors, map a
 * Chapter to a Section or a Language to a LanguageItem, fill dynamic-link and carousel builders,
 * and set fields on an AnalyticsLogger. Kinds 11 and 12 return a new value, and every other kind
 * returns Unit. Several kinds only cast their argument, so a value of the wrong type throws
 * ClassCastException. Kind 18 fills the platform parameters by running kinds 19 and 20 on new
 * builders before setting them on the link.
 */
package unnamed

import android.net.Uri
import com.google.firebase.dynamiclinks.DynamicLink
import com.miralix.godog.R
import com.miralix.godog.data.entity.Section
import com.miralix.godog.data.entity.subcollection.WalkingSession

class CaseFunction(val kind: Int) : Function1<Any?, Any?> {

    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> value as String?
            1 -> {
                // A null message is ignored; any other message is logged after the fixed prefix.
                val s = value as String?
                if (s != null) {
                    AppLog.error("Reminder update error ".plus(s))
                }
            }
            2 -> DailyStatsManager.progressHoldersLiveData.publish(value as ResetResult)
            3 -> DailyStatsManager.dailyProgressLiveData.publish(value as ResetResult)
            // The result is published before anything is counted, so observers receive failures as
            // well as successes.
            4 -> {
                val r = value as ResetResult
                DailyStatsManager.walkingSessionsLiveData.publish(r)

                if (r is ResetSuccess) {
                    // Each session counts toward the real-time type its stored code maps to. For
                    // example, codes mapping to Realtime, Realtime and NotRealtime give 2 and 1,
                    // and a code that maps to any other type counts toward neither.
                    val realTimeWalkings = (r.data as Iterable<WalkingSession>).count { RealtimeType.fromCode(it.wasCreatedInRealTimeTypeCode) == RealtimeType.Realtime }
                    val notRealTimeWalkings = (r.data as Iterable<WalkingSession>).count { RealtimeType.fromCode(it.wasCreatedInRealTimeTypeCode) == RealtimeType.NotRealtime }

                    // The counts are stored as text, for example "2".
                    AnalyticsTracker.setUserProperty(AnalyticsProperty.realTimeWalkings, realTimeWalkings.toString())
                    AnalyticsTracker.setUserProperty(AnalyticsProperty.notRealTimeWalkings, notRealTimeWalkings.toString())
                }
            }
            5 -> DailyStatsManager.dogBreedsLiveData.publish(value as ResetResult)
            6 -> {
                val r = value as ResetResult
                DailyStatsManager.dogsLiveData.publish(r)

                if (r is ResetSuccess) {
                    // Only a success also pushes the dogs to local storage and the UI, together
                    // with the daily progress live data; a failure is only published.
                    DogDataManager.updateLocalStorageAndUIWithSuccess(
                        dogs = r.data as List<*>,
                        dailyProgressLiveData = DailyStatsManager.dailyProgressLiveData
                    )
                }
            }
            7 -> value as String?
            8 -> value as String?
            9 -> value as String?
            10 -> value as String?
            11 -> return Section.fromChapter(value as Chapter)
            12 -> return LanguageItem(value as Language)
            13 -> value as String?
            14 -> value as String?
            15 -> value as DurationState
            // Kinds 16 and 17 mark the logged event as confirmed or not confirmed, and any kind
            // not listed also records false.
            16 -> {
                (value as AnalyticsLogger).putBoolean(EventParam.confirmed, true)
            }
            17 -> {
                (value as AnalyticsLogger).putBoolean(EventParam.confirmed, false)
            }
            18 -> {
                val l = value as DynamicLink.Builder
                l.setLink(Uri.parse("https://petapp.example"))
                // The library checks the prefix and derives the legacy domain from it.
                l.setDomainUriPrefix("https://links.example")

                // Platform parameters are filled by the cases below and set on the link. The iOS
                // bundle id is not in the code: the Android package stands in for it.
                val ios = DynamicLink.IosParameters.Builder("com.miralix.godog")
                // The builder is filled in place, so this call has to come before build() for its
                // settings to reach the link.
                CaseFunction(19).invoke(ios)
                l.setIosParameters(ios.build())

                val android = DynamicLink.AndroidParameters.Builder()
                CaseFunction(20).invoke(android)
                l.setAndroidParameters(android.build())
            }
            19 -> {
                val i = value as DynamicLink.IosParameters.Builder
                i.setAppStoreId("YOUR_APP_STORE_ID")
            }
            // Only casts; the Android parameters builder is left as it was created.
            20 -> value as DynamicLink.AndroidParameters.Builder
            // Kinds 21 to 26 each add a fixed set of two or three article images to the carousel,
            // and kind 27 adds none.
            21 -> {
                val c = value as CarouselBuilder
                c.addItem(ImageItem(R.drawable.articles_slider_no_goal_no_result_1))
                c.addItem(ImageItem(R.drawable.articles_slider_no_goal_no_result_2))
                c.addItem(ImageItem(R.drawable.articles_slider_no_goal_no_result_3))
            }
            22 -> {
                val c = value as CarouselBuilder
                c.addItem(ImageItem(R.drawable.articles_slider_mistakes_consistency_in_action_1))
                c.addItem(ImageItem(R.drawable.articles_slider_mistakes_consistency_in_action_2))
            }
            23 -> {
                val c = value as CarouselBuilder
                c.addItem(ImageItem(R.drawable.articles_slider_mistakes_has_its_time_1))
                c.addItem(ImageItem(R.drawable.articles_slider_mistakes_has_its_time_2))
                c.addItem(ImageItem(R.drawable.articles_slider_mistakes_has_its_time_3))
            }
            24 -> {
                val c = value as CarouselBuilder
                c.addItem(ImageItem(R.drawable.articles_slider_mistakes_zero_emotions_1))
                c.addItem(ImageItem(R.drawable.articles_slider_mistakes_zero_emotions_2))
            }
            25 -> {
                val c = value as CarouselBuilder
                c.addItem(ImageItem(R.drawable.articles_slider_mistakes_family_unity_1))
                c.addItem(ImageItem(R.drawable.articles_slider_mistakes_family_unity_2))
                c.addItem(ImageItem(R.drawable.articles_slider_mistakes_family_unity_3))
            }
            26 -> {
                val c = value as CarouselBuilder
                c.addItem(ImageItem(R.drawable.articles_slider_training_affect_1))
                c.addItem(ImageItem(R.drawable.articles_slider_training_affect_2))
            }
            27 -> value as CarouselBuilder
            28 -> {
                // Fills the parameters of a subscription screen event opened during onboarding: a
                // single screen, the onboarding trigger, the full pack, and weekly and yearly
                // periods.
                val logger = value as AnalyticsLogger
                logger.setSourceScreen(ScreenName.screenOnborading)
                logger.putString(EventParam.subscriptionScreenType, "single")
                logger.putString(EventParam.subscriptionTrigger, "onboardingFlow")
                // putEnumValue stores value.toString() under key.toString(), so the pack is logged
                // as the text of its property value.
                logger.putEnumValue(EventParam.subscriptionType, SubscriptionPack.FULL_PACK.toPropertyValue())
                logger.putString(EventParam.subscriptionScreenPeriod, "week&year")
            }
            else -> (value as AnalyticsLogger).putBoolean(EventParam.confirmed, false)
        }
        return Unit
    }
}
