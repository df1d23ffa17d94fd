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
        // Shared creator; index 12 selects this type
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<HealthTopicInput> =
            ParcelCreator2(12) as Parcelable.Creator<HealthTopicInput>
    }
}
