package unnamed

import android.content.Context
import com.miralix.godog.R
import com.miralix.godog.App

/**
 * Kinds of health reminder. Reminders store the constant name, so names must stay; each kind
 * has its title, picture and colour.
 */
enum class ReminderType(private val titleRes: Int, val iconRes: Int, val colorRes: Int) {
    VACCINE(R.string.vaccination, R.drawable.ic_reminder_vaccine, R.color.reminder_vaccine),
    MITES(R.string.ticks_and_fleas, R.drawable.ic_reminder_mites, R.color.reminder_mites),
    WORMS(R.string.deworming, R.drawable.ic_reminder_worms, R.color.reminder_worms),
    VETERINARIAN(R.string.veterinarian, R.drawable.ic_reminder_veterinarian, R.color.reminder_veterinarian),
    BATH(R.string.bath, R.drawable.ic_reminder_bath, R.color.reminder_bath),
    TEETH(R.string.teeth, R.drawable.ic_reminder_teeth, R.color.reminder_teeth),
    NAILS(R.string.nails, R.drawable.ic_reminder_nails, R.color.reminder_nails),
    GROOMING(R.string.grooming, R.drawable.ic_reminder_grooming, R.color.reminder_grooming),
    EAR(R.string.ear_cleaning, R.drawable.ic_reminder_ear, R.color.reminder_ear);

    fun getTitle(context: Context): String = context.getString(titleRes)

    /** The kind's name as the "reminder added" message shows it. */
    fun category(): String = getTitle(App.instance)

    // Lists, details and notifications show the same picture and colour of a kind.
    fun imageRes(): Int = iconRes
    fun thumbnailRes(): Int = iconRes
    fun dogThumbnailRes(): Int = iconRes
    fun colorAttr(): Int = colorRes
}

/** The title of the reminder type at [position], the name a reminder gets when none is typed. */
fun ReminderType.getItemByPosition(position: Int): String = ReminderType.values()[position].getTitle(App.instance)
