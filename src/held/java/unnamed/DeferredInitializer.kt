package unnamed

import com.miralix.godog.data.entity.HealthTopic
import java.time.LocalDate
import java.util.concurrent.Executors

class DeferredInitializer(
    private val taskIndex: Int,
) : () -> Any? {
    /**
     * Each taskIndex builds a different value type, so callers must know which index they
     * requested.
     */
    override fun invoke(): Any? {
        when (taskIndex) {
            0 -> {
                // Indexes 0, 6, 7 and 8 differ only in the UserChangeCallback mode: 2, 1, 0 and 3.
                val lastValue = SpotlightHolder(0)
                lastValue.value = ""
                DogDataManager.getUserSource().subscribe(CallbackObserver(14, UserChangeCallback(lastValue, 2)))
                return ValueHolder(1)
            }

            1 -> {
                val dogNames = FlowStep(FlowStep(FlowLiveData.asFlow(DogDataManager.dogNamesSource.value), 2), 15)
                val user = FlowLiveData.asFlow(DogDataManager.getUserSource())
                val currentSession = FlowStep(FlowStep(FlowLiveData.asFlow(DogDataManager.getCurrentSessionSource()), 2), 16)
                val dogBreeds = FlowStep(FlowStep(FlowLiveData.asFlow(DogDataManager.dogBreedsSource.value), 2), 17)
                val empty = FlowLiveData.asFlow(DogDataManager.emptySource)
                val transform = DogListRefresher(null)
                // Five sources feed one combined flow. Keep this array order in step with the
                // transform.
                val flows = arrayOf(dogNames, user, currentSession, dogBreeds, empty)
                return FlowLiveData.asLiveData(DogDataManager.mapToFlow(CombinedFlow(1, flows, transform)))
            }

            2 -> return FragmentNavigator.transform(DogDataManager.getDogsSource(), IndexedFunction(28))

            3 -> {
                val sections = FlowStep(FlowStep(FlowLiveData.asFlow(DogDataManager.sectionsSource), 8), 11)
                val lessonsVersion = FlowStep(FlowStep(FlowLiveData.asFlow(DogDataManager.lessonsVersionSource), 9), 12)
                val dailyProgress = FlowStep(FlowStep(FlowLiveData.asFlow(DogDataManager.dailyProgressSource.value), 10), 13)
                // Purchase state comes from BillingManager. The other four inputs come from
                // DogDataManager.
                val purchaseState = FlowHelpers.derive(FlowStep(BillingManager.purchaseStateFlow, 14))
                val user = FlowLiveData.asFlow(DogDataManager.getUserSource())
                val transform = ProgressSummaryCoroutine(null)
                val flows = arrayOf(sections, lessonsVersion, dailyProgress, purchaseState, user)
                return FlowLiveData.asLiveData(DogDataManager.mapToFlow(CombinedFlow(1, flows, transform)))
            }

            4 -> return FragmentNavigator.transform(DogDataManager.getWalkingSessionsSource(), IndexedFunction(27))

            5 -> {
                val topics = FlowStep(
                    FlowStep(FlowLiveData.asFlow(EntityRepository.observeAll(HealthTopic::class.java, QueryMode.DEFAULT)), 2),
                    7
                )
                // Shared because both the forwarder and the combined flow read the same topics.
                val sharedTopics = FlowHelpers.share(topics)
                // Selection starts as null.
                val selection = SharedFlows.create(null)
                // Launched on Dispatchers.IO with both the shared topics and the selection flow.
                ViewUtils.launchTask(
                    DefaultDispatcher.instance,
                    Dispatchers.IO,
                    block = HealthTopicsForwarder(sharedTopics, selection, null)
                )
                val merger = PairMerger(3, null, 2)
                return FlowLiveData.asLiveData(DogDataManager.mapToFlow(CombinedPairFlow(sharedTopics, selection, merger)))
            }

            6 -> {
                val lastValue = SpotlightHolder(0)
                lastValue.value = ""
                DogDataManager.getUserSource().subscribe(CallbackObserver(14, UserChangeCallback(lastValue, 1)))
                return ValueHolder(1)
            }

            7 -> {
                val lastValue = SpotlightHolder(0)
                lastValue.value = ""
                DogDataManager.getUserSource().subscribe(CallbackObserver(14, UserChangeCallback(lastValue, 0)))
                return ValueHolder(1)
            }

            8 -> {
                val lastValue = SpotlightHolder(0)
                lastValue.value = ""
                DogDataManager.getUserSource().subscribe(CallbackObserver(14, UserChangeCallback(lastValue, 3)))
                return ValueHolder(1)
            }

            9 -> {
                AnalyticsTracker.instance.trackEvent(AnalyticsEvent.settingsDeleteAllDataPressed, CaseFunction(17))
                return Unit
            }

            // Indexes 10 to 13 produce no value and return Unit.
            10 -> return Unit

            11 -> return Unit

            12 -> return Unit

            13 -> return Unit

            // Each call creates a new scheduler that nothing here shuts down, so the caller owns
            // it.
            14 -> return Executors.newSingleThreadScheduledExecutor()

            15 -> {
                AnalyticsTracker.instance.trackEvent(AnalyticsEvent.activeWalkingFinishPressed, CaseFunction(29))
                return Unit
            }

            16 -> {
                // Runs only for its side effect and returns Unit.
                LocaleProvider.instance.setEnabled(false)
                return Unit
            }

            // Indexes 17 and 18 capture today's date at call time, not at first use.
            17 -> return MutableStates.create(LocalDate.now())

            18 -> return MutableStates.create(LocalDate.now())

            else -> {
                // Any other index yields a walking entry for today, with 0.0 and false as its
                // starting values.
                val date = LocalDate.now()
                return MutableStates.create(WalkingDay(date, 0.0, DefaultDayType.walking, false))
            }
        }
    }
}
