package unnamed

/** Sent to the caller of the subscription screen once it closes on a purchase. */
@kotlinx.parcelize.Parcelize
data class SubscriptionResult(val subscribed: Boolean) : android.os.Parcelable
