package unnamed

import com.miralix.godog.R

/** Header pictures of the health topics that have their own; others show the default. */
enum class TopicImage(val iconRes: Int?) {
    Vaccination(R.drawable.ic_reminder_vaccine),
    HelminthsProtection(R.drawable.ic_reminder_worms),
    TickAndFleasProtection(R.drawable.ic_reminder_mites),
    Default(R.drawable.ic_health_header),
}
