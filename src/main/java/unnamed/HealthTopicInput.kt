package unnamed

import android.os.Parcel
import android.os.Parcelable

data class HealthTopicInput(
    val healthTopicId: String,
    val healthArticleId: String,
    val sourceScreenName: ScreenName
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Write order must match what the shared creator reads back; the screen goes as its enum name,
     * so renaming a constant breaks restoring saved parcels.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(healthTopicId)
        out.writeString(healthArticleId)
        out.writeString(sourceScreenName.name)
    }

    override fun toString(): String =
        "Input(healthTopicId=$healthTopicId, healthArticleId=$healthArticleId, sourceScreenName=$sourceScreenName)"

    companion object {
        // Reads back in writeToParcel's order; an unknown screen name throws.
        @JvmField
        val CREATOR: Parcelable.Creator<HealthTopicInput> =
            createParcel { HealthTopicInput(it.readString()!!, it.readString()!!, ScreenName.valueOf(it.readString()!!)) }
    }
}

/** The start input of a topic screen opened from the topics list. */
fun HealthTopicItemInput(healthTopicId: String) = HealthTopicInput(healthTopicId, "", ScreenName.healthScreen)
