package unnamed

import android.os.Bundle
import android.view.View

import com.miralix.godog.R
import com.miralix.godog.activity.CreateReminderActivity

class ReminderHealthFragment :
    BindingFragment<FragmentHealthBinding>(FragmentHealthBinding::class) {
    /**
     * The view model is wired in init, before any view exists. The owner lazy is unsynchronized,
     * so read it from one thread only.
     */
    init {
        val ownerProducer = FragmentOwnerProducer(this, 0)
        val owner = lazy(LazyThreadSafetyMode.NONE, OwnerInitializer(1, ownerProducer))
        ViewModelLazies.create(
            this,
            HealthViewModel::class,
            OwnerStoreProducer(owner, 0),
            OwnerStoreProducer(owner, 1),
            OwnerFactoryProducer(this, owner, 0),
        )
    }

    val requestLauncher: ActivityResultLauncher<*> =
        LauncherFactory.create(this, IndexedFunction(2))

    val createReminderLauncher: ActivityResultLauncher<*> =
        ContractLaunchers.register(
            ClassReferenceFactory(CreateReminderActivity::class.java),
            this,
            HealthCallback(this, 0),
        )

    /**
     * Launchers are created as properties, during construction, because registerForActivityResult
     * must be called before the fragment is created.
     */
    val activityLauncher: ActivityResultLauncher<*> =
        registerForActivityResult(
            DefaultResultContract(2),
            ActivityResultCallback2(this@ReminderHealthFragment, 20),
        )

    init {
        ScreenHooks.install(HealthScreenHook())
    }

    val addReminderOnClick = HealthClickAction(this, 0)

    val topicOnClick = HealthCallback(this, 1)

    val articleOnClick = HealthCallback(this, 2)

    val moveToAllRemindersOnClick = HealthClickAction(this, 1)

    val moveToRemindersOnClick = HealthCallback(this, 3)

    val historyOnClick = HealthCallback(this, 4)

    val settingsOnClick = HealthCallback(this, 5)

    override suspend fun onBindingReady(
        r: ViewBinding?,
        view: View,
        bundle: Bundle?,
    ) {
        r as FragmentHealthBinding
        val bind = HealthHeaderBinding.bind(binding.root)
        bind.lhtBack.visibility = View.INVISIBLE
        bind.lhtArcBackground.background =
            requireActivity().getContextDrawable(R.drawable.health_toolbar_color)
        bind.lhtHeaderImage.setImageDrawable(
            requireContext().getContextDrawable(R.drawable.ic_health_header),
        )
        binding.root.H(HealthHeaderListener(bind))
        r.remindersView.apply {
            setAddButtonOnClick(addReminderOnClick)
            setMoveToAllRemindersOnClick(moveToAllRemindersOnClick)
            setMoveToHistoryOnClick(moveToAllRemindersOnClick)
            setMoveToRemindersOnClick(moveToRemindersOnClick)
        }
        r.articlesView.run {
            setArticleOnClick(articleOnClick)
            setTopicOnClick(topicOnClick)
        }
        // Reminders and articles are started as separate jobs bound to this fragment.
        Coroutines.launch(this, RemindersJob(this, r, null))
        Coroutines.launch(this, ArticlesJob(this, r, null))

        // Checked once per bind, so a later change to the flag applies on the next view creation.
        if (LocaleProvider.isLanguageSyncEnabled) {
            Coroutines.launch(this, LanguageJob(this, null))
        }
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, so returning to the screen logs the event again.
        AnalyticsTracker.logEvent(AnalyticsEvent.newHealthScreenShown)
    }
}
