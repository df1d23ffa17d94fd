package unnamed

import com.miralix.godog.R

/** The pages of the introduction, in pager order, each with its text. */
enum class IntroScreen(val textRes: Int) {
    Training(R.string.intro_page_training),
    Health(R.string.intro_page_health),
    Walking(R.string.intro_page_walking),
}
