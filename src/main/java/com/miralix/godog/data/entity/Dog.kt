package com.miralix.godog.data.entity

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.google.firebase.firestore.DocumentSnapshot
import com.miralix.godog.R
import com.miralix.godog.data.entity.subcollection.DailyProgress
import java.time.Instant
import java.time.LocalDate
import java.time.Period
import java.time.ZoneId
import java.util.Calendar
import java.util.Date
import kotlinx.parcelize.parcelableCreator
import com.miralix.godog.App
import unnamed.DatePeriod
import unnamed.DogGender
import com.google.firebase.firestore.PropertyName as MethodAlias
import unnamed.RecommendationUtils
import unnamed.getQuantityString2
import unnamed.startOfMonthTime

class Dog(
    override var documentId: String = "",
    var creationDate: Double = 0.0,
    var dailyPoints: Long = 0L,
    var dob: Double = 0.0,
    // 2 is the code of DogGender.UNDEFINED
    var gender: Int = 2,
    @get:MethodAlias("isWalking") @set:MethodAlias("isWalking")
    var isWalking: Boolean = false,
    var name: String = "",
    var userEmail: String = "",
    var userId: String = "",
    var avatarURL: String = "",
    var breed: DogBreed? = null,
    var recommendationsWalkingPart: Float = 1F,
    var isCurrentUserDog: Boolean = false,
    @get:MethodAlias("isCurrentNameDefault") @set:MethodAlias("isCurrentNameDefault")
    var isCurrentNameDefault: Boolean = false,
    var dailyProgress: List<DailyProgress> = emptyList(),
    var reminders: List<Reminder> = emptyList(),
    var history: List<Reminder> = emptyList()
) : BaseManagedEntity(documentId), Parcelable {
    /**
     * Computed once on first access, so reassigning reminders or history afterwards does not
     * change this list.
     */
    val allReminders: List<Reminder> by lazy {
        reminders + history
    }

    val creationDateInJavaDate: Date
        get() {
            // creationDate is in epoch seconds and toLong drops any fraction, so 1700000000.9
            // becomes 1700000000.
            val zonedDateTime = Instant.ofEpochSecond(creationDate.toLong())
                .atZone(ZoneId.systemDefault())
            return Date().apply { time = zonedDateTime.toInstant().toEpochMilli() }
        }

    /**
     * Builds the age as whole years and months from the local birth date to today, formats each
     * with its plural resource and joins them with two spaces, so a dog born 5 months and 2 years
     * ago gives the year text, two spaces, then the month text.
     */
    fun getDateOfBirthAsText(context: Context): String {
        val calOfBrith = Calendar.getInstance().apply {
            time = dobInJavaDate
        }
        val betweenTime = Period.between(
            Instant.ofEpochMilli(calOfBrith.timeInMillis).atZone(ZoneId.systemDefault()).toLocalDate(),
            LocalDate.now()
        )
        return StringBuilder()
            .append(
                context.getQuantityString2(
                    R.plurals.plural_year,
                    betweenTime.years,
                    betweenTime.years
                )
            )
            .append("  ")
            .append(
                context.getQuantityString2(
                    R.plurals.plural_month, betweenTime.months, betweenTime.months
                )
            )
            .toString()
    }

    val dobInJavaDate: Date
        get() {
            // Like creationDateInJavaDate, this truncates dob to whole seconds, and the zone round
            // trip keeps the same instant.
            return Instant.ofEpochSecond(dob.toLong()).atZone(ZoneId.systemDefault())
                .let { zonedDateTime ->
                    return@let Date().apply { time = zonedDateTime.toInstant().toEpochMilli() }
                }.let { date -> date }
        }

    /**
     * Only codes 0 and 1 map to a specific gender, and any other stored number reads as UNDEFINED.
     */
    val genderEnum: DogGender get() {
        return when (gender) {
            0 -> DogGender.MALE
            1 -> DogGender.FEMALE
            else -> DogGender.UNDEFINED
        }
    }

    fun getNameOrDefault(context: Context): String {
        // An empty or whitespace-only name falls back to the localized default name.
        return if (name.isNotBlank()) name else context.getString(R.string.default_dog_name)
    }

    /**
     * Returns the first entry for today; if none exists, a fresh entry built from the current
     * dailyPoints and documentId is returned without being added to dailyProgress.
     */
    fun getTodayDailyProgress(): DailyProgress {
        return dailyProgress.find { it.isToday() }
            ?: DailyProgress.createDailyProgress(dailyPoints, documentId)
    }

    fun updateDailyPoints() {
        val calendar = Calendar.getInstance().apply {
            time = dobInJavaDate
        }
        // the age is counted from the first day of the birth month
        val age = Period.between(
            LocalDate.of(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, 1),
            LocalDate.now()
        )
        // Overwrites dailyPoints with the recommendation's value, so this must run again whenever
        // dob changes.
        dailyPoints = RecommendationUtils.getRecommendation(DatePeriod(age.years, age.months, 1)).dailyPoints
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Dog> {
            // Reads values in exactly the order writeToParcel writes them; the !! calls make a
            // null string in the parcel throw.
            override fun createFromParcel(parcel: Parcel): Dog = Dog(
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readLong(),
                parcel.readDouble(),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() == 0) {
                    null
                } else {
                    DogBreed.CREATOR.createFromParcel(parcel)
                },
                parcel.readFloat(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                mutableListOf<DailyProgress>().apply {
                    // Each list is prefixed by its element count, and that many elements are read
                    // back.
                    val size = parcel.readInt()
                    repeat(size) {
                        add(DailyProgress.CREATOR.createFromParcel(parcel))
                    }
                },
                mutableListOf<Reminder>().apply {
                    val size = parcel.readInt()
                    repeat(size) {
                        add(parcelableCreator<Reminder>().createFromParcel(parcel))
                    }
                },
                mutableListOf<Reminder>().apply {
                    val size = parcel.readInt()
                    repeat(size) {
                        add(parcelableCreator<Reminder>().createFromParcel(parcel))
                    }
                }
            )

            override fun newArray(size: Int): Array<Dog?> = arrayOfNulls(size)
        }

        /**
         * dob is set before updateDailyPoints is called because that call reads dob. The value
         * from startOfMonthTime is divided by 1000 to match the seconds unit of dob.
         */
        fun createDog() = Dog().apply {
            name = App.instance.getString(R.string.default_dog_name)
            dob = Date().startOfMonthTime(0, 1) / 1000.0
            creationDate = Instant.now().epochSecond.toDouble()
            updateDailyPoints()
            isCurrentNameDefault = true
        }
    }

    /**
     * Two dogs that differ only in name, reminders or history compare equal here.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as Dog

        if (documentId != other.documentId) return false
        if (creationDate != other.creationDate) return false
        if (dailyPoints != other.dailyPoints) return false
        if (dob != other.dob) return false
        if (gender != other.gender) return false
        if (isWalking != other.isWalking) return false
        if (userEmail != other.userEmail) return false
        if (userId != other.userId) return false
        if (avatarURL != other.avatarURL) return false
        if (breed != other.breed) return false
        if (recommendationsWalkingPart != other.recommendationsWalkingPart) return false
        if (isCurrentUserDog != other.isCurrentUserDog) return false
        if (dailyProgress != other.dailyProgress) return false
        if (isCurrentNameDefault != other.isCurrentNameDefault) return false

        return true
    }

    override fun hashCode(): Int {
        // Only the base hash and documentId feed the hash, so changing other fields leaves it
        // unchanged.
        var result = super.hashCode()
        result = 31 * result + documentId.hashCode()
        return result
    }

    override fun describeContents(): Int = 0

    /**
     * The write order here is the contract with CREATOR, and any added field must be written and
     * read at the same position in both.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(documentId)
        dest.writeDouble(creationDate)
        dest.writeLong(dailyPoints) // long
        dest.writeDouble(dob)
        dest.writeInt(gender)
        dest.writeInt(if (isWalking) 1 else 0)
        dest.writeString(name)
        dest.writeString(userEmail)
        dest.writeString(userId)
        dest.writeString(avatarURL)

        val breedNotNull = breed
        // A 0 or 1 flag tells the reader whether breed data follows.
        if (breedNotNull == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            breedNotNull.writeToParcel(dest, flags)
        }
        dest.writeFloat(recommendationsWalkingPart) // float
        dest.writeInt(if (isCurrentUserDog) 1 else 0)
        dest.writeInt(if (isCurrentNameDefault) 1 else 0)
        val dailyProgressList = dailyProgress
        // The size is written first so that CREATOR knows how many entries to read back.
        dest.writeInt(dailyProgressList.size)
        dailyProgressList.forEach {
            it.writeToParcel(dest, flags)
        }
        val reminderList = reminders
        dest.writeInt(reminderList.size)
        reminderList.forEach {
            it.writeToParcel(dest, flags)
        }
        val historyList = history
        dest.writeInt(historyList.size)
        historyList.forEach {
            it.writeToParcel(dest, flags)
        }
    }

    /**
     * Lists the Kotlin property names to be stored; documentId, isCurrentUserDog, dailyProgress,
     * reminders and history are not in it.
     */
    override fun mergeFields(): List<String> = listOf(
        Dog::creationDate.name,
        Dog::dailyPoints.name,
        Dog::dob.name,
        Dog::gender.name,
        Dog::isWalking.name,
        Dog::name.name,
        Dog::userEmail.name,
        Dog::userId.name,
        Dog::avatarURL.name,
        Dog::breed.name,
        Dog::recommendationsWalkingPart.name,
        Dog::isCurrentNameDefault.name
    )
}

/**
 * A missing or null field keeps the constructor default. Numeric dates are read as Number, so
 * stored integers and doubles both convert. dailyProgress, reminders, history and isCurrentUserDog
 * are not read here.
 */
fun DocumentSnapshot.toDog(): Dog {
    val creationDate: Double? = get("creationDate", Number::class.java)?.toDouble()
    val dailyPoints: Long? = get("dailyPoints", Long::class.java)
    val dob: Double? = get("dob", Number::class.java)?.toDouble()
    val gender: Int? = get("gender", Int::class.java)
    val isWalking: Boolean? = get("isWalking", Boolean::class.javaObjectType)
    val name: String? = get("name", String::class.java)
    val userEmail: String? = get("userEmail", String::class.java)
    val userId: String? = get("userId", String::class.java)
    val avatarURL: String? = get("avatarURL", String::class.java)
    val recommendationsWalkingPart: Float? = get("recommendationsWalkingPart", Float::class.java)
    val isCurrentNameDefault: Boolean? = get("isCurrentNameDefault", Boolean::class.javaObjectType)
    // a breed value that can't be converted leaves the default breed
    val breed: DogBreed? = try {
        get("breed", DogBreed::class.java)
    } catch (ignored: Exception) {
        null
    }

    return Dog(documentId = id).apply {
        creationDate?.let {
            this.creationDate = it
        }
        dailyPoints?.let {
            this.dailyPoints = it
        }
        dob?.let {
            this.dob = it
        }
        gender?.let {
            this.gender = it
        }
        name?.let {
            this.name = it
        }
        isWalking?.let {
            this.isWalking = it
        }
        userEmail?.let {
            this.userEmail = it
        }
        userId?.let {
            this.userId = it
        }
        avatarURL?.let {
            this.avatarURL = it
        }
        recommendationsWalkingPart?.let {
            this.recommendationsWalkingPart = it
        }
        breed?.let {
            this.breed = it
        }
        isCurrentNameDefault?.let {
            this.isCurrentNameDefault = it
        }
    }
}

/**
 * Changes this instance in place and returns it, so the call can be chained.
 */
fun Dog.updateWithUser(user: User): Dog {
    this.userEmail = user.email
    this.userId = user.documentId

    return this
}
