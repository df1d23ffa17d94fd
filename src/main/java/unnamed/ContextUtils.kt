/*
 * Extension helpers for Context and a few activities: they convert dp to pixels, resolve colors,
 * drawables and plurals, and turn string resources into styled text. getStyledText and
 * replacePlaceholders both go through applyAnnotationStyles, which maps each Annotation span in
 * the resource to a real character style over the same range. Other helpers recolor text, open the
 * store listing or a Custom Tab, and show a tip dialog. showSubscriptionIfDue waits for
 * BillingManager products, then reads and writes a shared last-shown timestamp in LocaleProvider,
 * so repeated calls within the interval do nothing.
 */
package unnamed

import androidx.core.content.ContextCompat

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.Annotation
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.AbsoluteSizeSpan
import android.text.style.CharacterStyle
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.TypefaceSpan
import android.text.style.UnderlineSpan

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.net.toUri
import androidx.fragment.app.FragmentManager

import com.miralix.godog.R
import com.miralix.godog.activity.BuyLessonsActivity
import com.miralix.godog.activity.SubscriptionActivity

import java.time.Instant
import java.time.temporal.ChronoUnit

import kotlin.math.roundToInt

/**
 * Rounds to the nearest pixel; at density 2.625, 10 dp gives 26.25, which becomes 26.
 */
fun Context.dpToPx(value: Int): Int = (value * resources.displayMetrics.density).roundToInt()

fun Context.getContextColor(@ColorRes colorRes: Int): Int = ContextCompat.getColor(this, colorRes)

/**
 * The !! throws NullPointerException when no drawable is resolved for the id.
 */
fun Context.getContextDrawable(@DrawableRes drawableRes: Int): Drawable =
    ContextCompat.getDrawable(this, drawableRes)!!

fun BuyLessonsActivity.getQuantityText2(@PluralsRes pluralId: Int, quantity: Int): CharSequence =
    resources.getQuantityText(pluralId, quantity)

fun Context.getQuantityString2(@PluralsRes id: Int, quantity: Int, vararg formatArgs: Any): String =
    resources.getQuantityString(id, quantity, *formatArgs)

fun Context.getStyledText(@StringRes resId: Int): SpannableString {
    val titleText = getText(resId)
    // Only a SpannedString can carry annotation spans; plain text is wrapped with no styling.
    return if (titleText is SpannedString) applyAnnotationStyles(titleText) else SpannableString(titleText)
}

fun Context.applyAnnotationStyles(titleText: SpannedString): SpannableString {
    // Span positions are read from titleText and reused on the copy, because SpannableString keeps
    // the same character indices.
    val annotations = titleText.getSpans(0, titleText.length, Annotation::class.java)
    val spannable = SpannableString(titleText)
    annotations.forEach { annotation ->
        try {
            val value = annotation.value
            val span: CharacterStyle? = when (annotation.key) {
                "textStyle" -> when (value) {
                    "bold" -> StyleSpan(Typeface.BOLD)
                    "italic" -> StyleSpan(Typeface.ITALIC)
                    else -> null
                }
                "underlined" -> UnderlineSpan()
                "crossed" -> StrikethroughSpan()
                "fontSize" -> AbsoluteSizeSpan(dpToPx(value.toInt()))
                "color" -> if (value.startsWith("#")) {
                    ForegroundColorSpan(Color.parseColor(value))
                } else {
                    // Without a leading "#", the value is taken as an R.color field name through
                    // reflection; an unknown name throws NoSuchFieldException, which the catch
                    // below handles.
                    val resField = R.color::class.java.getField(value)
                    ForegroundColorSpan(ContextCompat.getColor(this, resField.getInt(null)))
                }
                "fontFamily" -> TypefaceSpan(value)
                else -> null
            }
            // A null span comes from an unknown key or a textStyle other than bold or italic, and
            // it leaves that range unstyled.
            span?.let {
                spannable.setSpan(
                    it,
                    titleText.getSpanStart(annotation),
                    titleText.getSpanEnd(annotation),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        } catch (e: Exception) {
            ErrorReporter.report(e)
        }
    }
    return spannable
}

fun Context.replacePlaceholders(
    @StringRes resId: Int,
    args: Array<String>
): SpannableString {
    // Keeping the resource text as a spannable builder preserves its annotations, and replace
    // shifts their ranges to match the new text.
    val builder = SpannableStringBuilder(getText(resId))
    for (replacement in args) {
        // Each argument fills the first "%s" still present, in order; "Hi %s, %s" with ["A","B"]
        // becomes "Hi A, B". Arguments left over after the last "%s" is filled are ignored.
        val index = builder.indexOf("%s")
        if (index != -1) builder.replace(index, index + "%s".length, replacement)
    }
    return applyAnnotationStyles(SpannedString(builder))
}

fun Context.openPlayStore(simulateButtonPress: Boolean) {
    val appPackageName = packageName
    try {
        if (simulateButtonPress) {
            throw ActivityNotFoundException()
        }
        val intent = Intent(Intent.ACTION_VIEW, "market://details?id=$appPackageName".toUri())
        startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        val throwable = runCatching {
            val intent = Intent(Intent.ACTION_VIEW).apply {
                data = "https://play.google.com/store/apps/details?id=${appPackageName!!}".toUri()
                setPackage("com.android.vending")
            }
            startActivity(intent)
        }.exceptionOrNull()

        // A failure of the second attempt is reported and not rethrown.
        throwable?.let { CrashReporter.getInstance().report(it) }
    }
}

fun Context.openCustomTab(string: String) {
    // runCatching swallows any failure, such as an unparsable URI or no app that can handle the
    // tab, and the result is dropped.
    runCatching {
        // OR-ing with 0xFF000000 forces a fully opaque toolbar color, whatever alpha the resource
        // has.
        @ColorInt val colorInt = 0xFF000000.toInt() or getContextColor(R.color.colorPrimary)
        val params = CustomTabColorSchemeParams.Builder().setToolbarColor(colorInt).build()
        val builder = CustomTabsIntent.Builder()
        builder.setDefaultColorSchemeParams(params)
        val request = builder.build()
        val uri = string.toUri()
        val intent = request.intent
        intent.data = uri
        ContextCompat.startActivity(this, intent, request.startAnimationBundle)
    }
}

/**
 * Replaces every whatReplace with newString, colored by the color resource id. For "a-b-c" with
 * "-" and "+", the first pass gives "a+b-c" and the second gives "a+b+c".
 */
fun Context.highlightText(
    fullString: String,
    whatReplace: String,
    newString: String,
    color: Int?,
): SpannableStringBuilder {
    val builder = SpannableStringBuilder(fullString)
    var startIndex = builder.indexOf(whatReplace)
    // Each pass searches after the text just inserted. color must be non-null whenever whatReplace occurs.
    while (startIndex != -1) {
        val endIndex = startIndex + whatReplace.length
        val highlightColor = getContextColor(color!!)
        builder.replace(
            startIndex, endIndex,
            SpannableString(newString).apply {
                setSpan(
                    ForegroundColorSpan(highlightColor),
                    0, newString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            })
        startIndex = builder.indexOf(whatReplace, startIndex + newString.length)
    }
    return builder
}

fun Context.showScreenDialog(screenName: ScreenName, fragmentManager: FragmentManager) {
    // The dialog is shown with a null fragment tag.
    ClickerTipDialog(screenName).show(fragmentManager, null)
}

/**
 * color is a color resource id, resolved first and then applied over the whole string.
 */
fun Context.colorText(string: String, color: Int): SpannableString {
    val spannableString = SpannableString(string)
    spannableString.setSpan(
        ForegroundColorSpan(getContextColor(color)),
        0,
        string.length,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    return spannableString
}

/**
 * Launches the subscription screen only when the user is not subscribed and
 * ChronoUnit.DAYS.between counts more than one whole day since it was last shown. That count
 * truncates, so 47 hours gives 1 (not shown) and 48 hours gives 2 (shown). A stored 0 means it has
 * never been shown, which also picks the onboarding flow. The return value tells whether the
 * screen was launched.
 */
suspend fun BaseActivity.showSubscriptionIfDue(): Boolean {
    BillingManager.inAppProductsFlow.await()
    val screenName = ScreenName.healthArticleDetailScreen
    val lastShown = LocaleProvider.lastSubscriptionShownTime
    val shouldShow =
        !BillingManager.purchaseStateFlow.value.isSubscribed() &&
        ChronoUnit.DAYS.between(lastShown.let { Instant.ofEpochMilli(it) }, Instant.now()) > 1
    if (shouldShow) {
        startActivity(
            SubscriptionActivity.createSubscriptionIntent(
                this,
                if (lastShown == 0L) OnboardingFlow.onboardingFlow else OnboardingFlow.openAfterInterval,
                screenName
            )
        )
        // Stamping the time only after launching makes the next check measure from this showing.
        LocaleProvider.lastSubscriptionShownTime = System.currentTimeMillis()
    }
    return shouldShow
}

/** Sends action to this app's receivers only. */
fun Context.sendBroadcast(action: String) = sendBroadcast(Intent(action).setPackage(packageName))
