/*
 * Runs one action chosen by the integer given at construction and returns its result as Any, so
 * callers must cast. Actions range from analytics events, a purchase restore and remote config
 * reads to building offer objects and preparing a shared picture file. Some cases call this class
 * again with another index: 14 hands a 15 instance to SpecialOfferTimer, 15 spends offer flags
 * through 23 and 24, and 17 gets its folder from 16. Any index outside 0 to 28 falls to the else
 * branch.
 */
package unnamed


import androidx.core.content.FileProvider

import com.apphud.sdk.Apphud
import com.google.firebase.auth.FirebaseAuth

import java.io.File
import java.time.Duration
import java.time.Instant

@Suppress("UNCHECKED_CAST")
class LambdaDispatcher2(private val caseIndex: Int) : Function0<Any> {
    override fun invoke(): Any =
    when (caseIndex) {
        // An empty block evaluates to Unit, so these indices do nothing and return Unit.
        0 -> {}
        1 -> {}
        2 -> {}
        // Starts a purchase restore, and the completion callback ignores all three of its
        // arguments.
        3 -> {Apphud.restorePurchases { _, _, _ -> }}
        4 -> {}
        5 -> {}
        6 -> {}
        7 -> {LocaleProvider.instance.setActive(false)}
        8 -> {
            AnalyticsTracker.instance.trackEvent(
                AnalyticsEvent.dogProfileDeleteDogPressed,
                ScreenEventLambda(12)
            )
        }
        9 -> {
            AnalyticsTracker.instance.trackEvent(
                AnalyticsEvent.walkingStepsEditingDeletePressed,
                ScreenEventLambda(18))
        }
        10 -> {
            RemoteConfig.getValue("popularBreedsInfoAndroid")
        }
        11 -> DiscountFlow()
        12 -> {
            OffersScreenInfo()
        }
        13 -> {
            SpecialDiscountSubscription()
        }
        14 -> {
            val j = LambdaDispatcher2(15)
            SpecialOfferTimer(j)
        }
        15 -> {
            val repository = DiscountRepository.instance
            val settings = LocaleProvider.instance
            // The offer timer runs for 60 minutes from its start time
            val timerActive = Duration.between(settings.specialOfferStartTime, Instant.now())
                .seconds.toDouble() / 60 < 60.0
            // Once the window has passed, the special offer flag is cleared.
            if (!timerActive) {
                settings.showSpecialOffer = false
            }
            if (timerActive) {
                // The offer shows at most twice per window: each show spends one flag (kinds 23, 24),
                // and || spends the second only once the first is gone.
                settings.showFirstOffer.also { if (it) LambdaDispatcher2(23)() } ||
                        settings.showSecondOffer.also { if (it) LambdaDispatcher2(24)() }
            } else {
                // Outside the window the result is false, and the first and second flags are left
                // untouched.
                false
            }
        }
        16 -> {
            val cacheDir = com.miralix.godog.App.instance.cacheDir
            val file = File(cacheDir, "images")
            file.mkdirs()
            file
        }
        17 -> {
            val authority = "com.miralix.godog.provider"
            val application = com.miralix.godog.App.instance
            // The images folder comes from kind 16, which creates it.
            val file = File(LambdaDispatcher2(16).invoke() as File, "dogPicture.jpg")
            // createNewFile returns false when the file already exists, so repeated calls reuse
            // the same path.
            file.createNewFile()
            // FileProvider throws IllegalArgumentException unless the authority matches a declared
            // provider whose paths cover this folder.
            FileProvider.getUriForFile(application, authority, file)
        }
        18 -> {LocaleProvider.instance.setActive(false)}
        19 -> true
        20 -> false
        21 -> {LocaleProvider.instance.setActive(false)}
        22 -> {
            RemoteConfig.instance.getBoolean("isABOnBoardingScreen")
        }
        23 -> {
            LocaleProvider.instance.showFirstOffer = false
            // Unit is the branch value because an assignment is not an expression in Kotlin.
            Unit
        }
        24 -> {
            LocaleProvider.instance.showSecondOffer = false
            Unit
        }
        25 -> {
            LocaleProvider.instance.showSpecialOffer = false
            Unit
        }
        26 -> {
            // Each call returns a new, empty map.
            mutableMapOf<Any, Any>()
        }
        27 -> {LocaleProvider.instance.setActive(false)}
        28 -> {
            // Each call registers a new observer instance.
            FirebaseAuth.getInstance().addAuthStateListener(AuthStateObserver())
        }
        else -> {
            // Any other index returns the result of BaseDataManager.loadProgress().
            val dataManager = DogDataManager.instance
            val holder = SpotlightHolder(0)
            holder.value = ""
            val userSource = DogDataManager.getUserSource()
            BaseDataManager.loadProgress()
        }
    }
}
