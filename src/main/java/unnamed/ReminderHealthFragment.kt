/*
 * Shows the health tab. It styles the header, wires click handlers into the reminders and articles
 * views, and starts the reminders and articles jobs, plus a language job when enabled. The result
 * launchers are created as properties, so they are registered while the fragment is constructed,
 * which AndroidX requires before the fragment is created.
 */
package unnamed

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import android.view.View

import com.miralix.godog.R
import com.miralix.godog.activity.CreateReminderActivity

class ReminderHealthFragment :
    BindingFragment<FragmentHealthBinding>(FragmentHealthBinding::class) {
    private val viewModel by viewModels<HealthViewModel>()

    val requestLauncher: ActivityResultLauncher<String> =
        LauncherFactory.create(this, IndexedFunction(2))

    val createReminderLauncher: ActivityResultLauncher<Parcelable?> =
        LauncherFactory.create(
            ActivityContract(CreateReminderActivity::class.java),
            this,
            HealthCallback(this, 0),
        )

    val activityLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ActivityResultCallback2(this@ReminderHealthFragment, 20),
        )

    /**
     * The hook is installed once per fragment instance, at construction, before any view exists.
     */
    init {
        ScreenHooks.install(HealthScreenHook())
    }

    /**
     * Each click handler is built once here. One instance may be handed to several view callbacks.
     */
    val addReminderOnClick = HealthNavigationAction(this, 0)

    val topicOnClick = HealthCallback(this, 1)

    val articleOnClick = HealthCallback(this, 2)

    val moveToAllRemindersOnClick = HealthNavigationAction(this, 1)

    val moveToRemindersOnClick = HealthCallback(this, 3)

    val historyOnClick = HealthCallback(this, 4)

    val settingsOnClick = HealthCallback(this, 5)

    /**
     * Runs once the binding is ready. Every click property is already set by now because it is
     * initialized at construction.
     */
    override suspend fun onBindingReady(
        r: FragmentHealthBinding,
        view: View,
        bundle: Bundle?,
    ) {
        r as FragmentHealthBinding
        val bind = HealthHeaderBinding.bind(r.root)
        // The back arrow is hidden but keeps its layout space, since INVISIBLE, unlike GONE, still
        // takes part in layout.
        bind.lhtBack.visibility = View.INVISIBLE
        bind.lhtArcBackground.background =
            requireActivity().getContextDrawable(R.drawable.health_toolbar_color)
        bind.lhtHeaderImage.setImageDrawable(
            requireContext().getContextDrawable(R.drawable.ic_health_header),
        )
        r.root.addTransitionListener(HealthToolbarScrollListener(bind))
        r.remindersView.apply {
            addButtonOnClick = addReminderOnClick
            moveToAllRemindersOnClick = this@ReminderHealthFragment.moveToAllRemindersOnClick
            moveToHistoryOnClick = this@ReminderHealthFragment.moveToAllRemindersOnClick
            moveToRemindersOnClick = this@ReminderHealthFragment.moveToRemindersOnClick
        }
        r.articlesView.run {
            articleOnClick = this@ReminderHealthFragment.articleOnClick
            topicOnClick = this@ReminderHealthFragment.topicOnClick
        }
        Coroutines.launch(this, RemindersJob(this, r, null))
        Coroutines.launch(this, ArticlesJob(this, r, null))

        // The language job runs only when LocaleProvider reports language sync enabled, checked on
        // each binding.
        if (LocaleProvider.isLanguageSyncEnabled) {
            Coroutines.launch(this, LanguageJob(this, null))
        }
    }

    /**
     * Logged on every resume, not only the first, so returning to the tab counts again.
     */
    override fun onResume() {
        super.onResume()
        AnalyticsTracker.logEvent(AnalyticsEvent.newHealthScreenShown)
    }
}

/** The health tab's view model: its data comes from DogDataManager's sources, so it holds none. */
class HealthViewModel : ViewModel()
