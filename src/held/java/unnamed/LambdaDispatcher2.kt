package unnamed

import android.net.Uri

import androidx.core.content.FileProvider

import com.apphud.sdk.Apphud
import com.google.firebase.auth.FirebaseAuth
import com.miralix.godog.App
import com.miralix.godog.activity.CurrentDogEditActivity
import com.miralix.godog.activity.EditWalkingModeActivity
import com.miralix.godog.activity.IntroductionActivity
import com.miralix.godog.activity.MainActivity

import java.io.File
import java.io.IOException
import java.time.Duration
import java.time.Instant

@Suppress("UNCHECKED_CAST")
class LambdaDispatcher2(private val caseIndex: Int) : Function0<Any> {
    override fun invoke(): Any =
    when (caseIndex) {
        0 -> {}
        1 -> {}
        2 -> {}
        3 -> {Apphud.syncPurchases()}
        4 -> {}
        5 -> {}
        6 -> {}
        7 -> {LocaleProvider.instance.setActive(false)}
        8 -> {
            val noResultCode = CurrentDogEditActivity.NO_RESULT_CODE
            AnalyticsTracker.instance.trackEvent(
                AnalyticsEvent.dogProfileDeleteDogPressed,
                FunctionDispatcher(12)
            )
        }
        9 -> {
            val zeroStep = EditWalkingModeActivity.ZERO_STEP
            AnalyticsTracker.instance.trackEvent(
                AnalyticsEvent.walkingStepsEditingDeletePressed,
                FunctionDispatcher(18))
        }
        10 -> {
            val remoteConfig = RemoteConfig.instance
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
            if (!timerActive) {
                settings.showSpecialOffer = false
            }
            if (timerActive) {
                val firstResult = DiscountRepository.primarySource().load(FunctionDispatcher(23))
                // && short-circuits, so the secondary source loads only when the primary failed.
                // The result is true only if both loads failed.
                firstResult.isFailure &&
                        DiscountRepository.secondarySource().load(FunctionDispatcher(24)).isFailure
            } else {
                false
            }
        }
        16 -> {
            val config = AppUtils.defaultConfig
            val app = App.instance
            val cacheDir = ViewHelper.getApplication().cacheDir
            val file = File(cacheDir, "images")
            // mkdirs returns false when the directory already exists. That result is ignored, and
            // the File is returned either way.
            file.mkdirs()
            file
        }
        17 -> {

            val config = AppUtils.defaultConfig
            val app = App.instance
            val authority = "com.miralix.godog.provider"
            val application = ViewHelper.getApplication()
            val value = ImageCache.imagesDir.value
            val file = File(value, "dogPicture.jpg")
            // createNewFile keeps an existing file, so repeated calls reuse the same picture path.
            file.createNewFile()
            val pathStrategy = FileProvider.c(application, authority, 0);
            val canonicalPath: String =
                try {
                    file.canonicalPath
                } catch (e: IOException) {
                    throw IllegalArgumentException(
                        "Failed to resolve canonical path for $file"
                    )
                }

            // Pick the most specific configured root that contains the file
            var root: Map.Entry<String, File>? = null

            // Example: with roots /a and /a/images, a file under /a/images matches both and the
            // longer /a/images wins.
            for (item: Any in pathStrategy.roots.entries) {
                val entry = item as MutableMap.MutableEntry<String, File>
                val path: String = entry.value.path
                if (RootPathStrategy.belongsToRoot(canonicalPath, path)) {
                    if (root == null || path.length > root.value.path.length) {
                        root = entry
                    }
                }
            }

            // A file outside every configured root cannot be mapped to a content URI.
            if (root == null) {
                throw IllegalArgumentException(
                    ContentHelper.concat("Failed to find configured root that contains ", canonicalPath)
                )
            } else {
                val rootPath = root.value.path
                val relativePath: String
                // A root ending in '/' already covers the separator. Otherwise one extra character
                // is skipped so relativePath has no leading slash.
                if (rootPath.endsWith("/")) {
                    relativePath = canonicalPath.substring(rootPath.length)
                } else {
                    relativePath = canonicalPath.substring(rootPath.length + 1)
                }

                // The root key is fully encoded, while '/' stays unescaped in the relative part so
                // subdirectories remain separate path segments.
                val encodedPath: String = Uri.encode(root.key) + '/' + Uri.encode(relativePath, "/")
                Uri.Builder().scheme("content").authority(pathStrategy.authority).encodedPath(encodedPath).build()
            }
        }
        18 -> {LocaleProvider.instance.setActive(false)}
        19 -> true
        20 -> false
        21 -> {LocaleProvider.instance.setActive(false)}
        22 -> {
            val defaultPage = IntroductionActivity.DEFAULT_PAGE
            RemoteConfig.instance.getFlag("isABOnBoardingScreen")
        }
        23 -> {
            val defaultTab = MainActivity.DEFAULT_TAB_INDEX
            LocaleProvider.instance.showFirstOffer = false
            Unit
        }
        24 -> {
            val defaultTab = MainActivity.DEFAULT_TAB_INDEX
            LocaleProvider.instance.showSecondOffer = false
            Unit
        }
        25 -> {
            val defaultTab = MainActivity.DEFAULT_TAB_INDEX
            LocaleProvider.instance.showSpecialOffer = false
            Unit
        }
        26 -> {
            mutableMapOf<Any, Any>()
        }
        27 -> {LocaleProvider.instance.setActive(false)}
        28 -> {
            val instance = FirebaseAuth.getInstance()
            val observer = AuthStateObserver()
            instance.d.add(observer)
            val task = TaskDispatcher(20, instance, observer, false)
            instance.u.execute(task)
            ListenerHandle(1)
        }
        else -> {
            val dataManager = DogDataManager.instance
            val collection = SubCollection.LESSONS_PROGRESS
            val holder = SpotlightHolder(0)
            holder.value = ""
            val userSource = DogDataManager.getUserSource()
            val listener = ProgressListener(holder, 4)
            userSource.addListener(EventListenerAdapter(14, listener))
            ListenerHandle(1)
        }
    }
}
