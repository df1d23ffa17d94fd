/*
 * Produces one of many values on demand, with the branch fixed by the index given at construction.
 * Some branches build LiveData: they wrap DogDataManager sources as flows, join them with
 * CombinedFlow or CombinedPairFlow, run the result through DogDataManager.inBackground and convert
 * it back with asLiveData. Other branches register permanent observers on the user source, send
 * analytics events, switch off LocaleProvider, or create new executors and state flows. The return
 * type differs per branch, so a caller must know which index it built the object with.
 */
package unnamed

import com.miralix.godog.data.entity.HealthTopic
import java.time.LocalDate
import java.util.concurrent.Executors
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import com.google.firebase.firestore.Source
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Indexes 0 to 18 each have their own branch; any other value, negative ones included, falls to
 * the else branch and yields a walking-day state flow.
 */
class DeferredInitializer(
    private val taskIndex: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        when (taskIndex) {
            0 -> {
                // The holder starts as an empty string before it goes to the callback; the object
                // returned below is a separate SpotlightHolder(1), not this one.
                val lastValue = SpotlightHolder(0)
                lastValue.value = ""
                // observeForever has no lifecycle owner, so this observer stays registered until
                // something removes it; nothing in this class does.
                DogDataManager.getUserSource().observeForever(ObserverAdapter(UserChangeCallback(lastValue, 2)))
                return SpotlightHolder(1)
            }

            1 -> {
                // Each source is wrapped twice in FlowStep, and the second number differs per
                // source (15, 16, 17).
                val dogNames = FlowStep(FlowStep(DogDataManager.dogNamesSource.asFlow(), 2), 15)
                val user = DogDataManager.getUserSource().asFlow()
                val currentSession = FlowStep(FlowStep(DogDataManager.getCurrentSessionSource().asFlow(), 2), 16)
                val dogBreeds = FlowStep(FlowStep(DogDataManager.dogBreedsSource.asFlow(), 2), 17)
                val empty = DogDataManager.emptySource.asFlow()
                val transform = DogListRefresher(null)
                // This array fixes the order in which the five inputs reach CombinedFlow; the user
                // and empty flows go in without FlowStep wrapping.
                val flows = arrayOf(dogNames, user, currentSession, dogBreeds, empty)
                return DogDataManager.inBackground(CombinedFlow(1, flows, transform)).asLiveData()
            }

            // androidx.lifecycle map applies IndexedFunction(28) to each dogs value on the main
            // thread and gives back a new LiveData.
            2 -> return DogDataManager.getDogsSource().map(IndexedFunction(28))

            3 -> {
                val sections = FlowStep(FlowStep(DogDataManager.sectionsSource.asFlow(), 8), 11)
                val lessonsVersion = FlowStep(FlowStep(DogDataManager.lessonsVersionSource.asFlow(), 9), 12)
                val dailyProgress = FlowStep(FlowStep(DogDataManager.dailyProgressSource.asFlow(), 10), 13)
                // The billing flow is not built from LiveData, so it gets one FlowStep wrap and
                // then goes through FlowHelpers.derive.
                val purchaseState = FlowHelpers.derive(FlowStep(BillingManager.purchaseStateFlow, 14))
                val user = DogDataManager.getUserSource().asFlow()
                val transform = ProgressSummaryCoroutine(null)
                val flows = arrayOf(sections, lessonsVersion, dailyProgress, purchaseState, user)
                return DogDataManager.inBackground(CombinedFlow(1, flows, transform)).asLiveData()
            }

            4 -> return DogDataManager.getWalkingSessionsSource().map(IndexedFunction(27))

            5 -> {
                val topics = FlowStep(
                    FlowStep(FirestoreRepository.loadCollection(HealthTopic::class.java, Source.DEFAULT).asFlow(), 2),
                    7
                )
                // The shared topics flow has two readers: the forwarder launched below and the
                // pair combiner returned at the end.
                val sharedTopics = FlowHelpers.share(topics)
                // Selection starts as null and is written only through the forwarder that receives
                // it.
                val selection = MutableStateFlow<Any?>(null)
                // GlobalScope ties this job to no lifecycle, so it runs on the IO dispatcher until
                // it finishes by itself, even after the LiveData is no longer observed.
                ViewUtils.launchTask(
                    GlobalScope,
                    Dispatchers.IO,
                    block = HealthTopicsForwarder(sharedTopics, selection, null)
                )
                val merger = PairMerger(3, null, 2)
                return DogDataManager.inBackground(CombinedPairFlow(sharedTopics, selection, merger)).asLiveData()
            }

            6 -> {
                val lastValue = SpotlightHolder(0)
                lastValue.value = ""
                DogDataManager.getUserSource().observeForever(ObserverAdapter(UserChangeCallback(lastValue, 1)))
                return SpotlightHolder(1)
            }

            7 -> {
                val lastValue = SpotlightHolder(0)
                lastValue.value = ""
                DogDataManager.getUserSource().observeForever(ObserverAdapter(UserChangeCallback(lastValue, 0)))
                return SpotlightHolder(1)
            }

            8 -> {
                val lastValue = SpotlightHolder(0)
                lastValue.value = ""
                DogDataManager.getUserSource().observeForever(ObserverAdapter(UserChangeCallback(lastValue, 3)))
                return SpotlightHolder(1)
            }

            9 -> {
                // Branches 9 and 15 only send an analytics event and return Unit.
                AnalyticsTracker.instance.trackEvent(AnalyticsEvent.settingsDeleteAllDataPressed, CaseFunction(17))
                return Unit
            }

            // Branches 10 to 13 do nothing and return Unit.
            10 -> return Unit

            11 -> return Unit

            12 -> return Unit

            13 -> return Unit

            // Each call makes a new single-thread scheduled executor, and the caller must shut it
            // down.
            14 -> return Executors.newSingleThreadScheduledExecutor()

            15 -> {
                AnalyticsTracker.instance.trackEvent(AnalyticsEvent.activeWalkingFinishPressed, CaseFunction(29))
                return Unit
            }

            16 -> {
                LocaleProvider.instance.setEnabled(false)
                return Unit
            }

            // LocalDate.now() reads the system clock in the default time zone each time this is
            // called, so every call gets a fresh flow.
            17 -> return MutableStateFlow(LocalDate.now())

            18 -> return MutableStateFlow(LocalDate.now())

            else -> {
                // The default walking day is today, with 0.0 as the number, type walking and the
                // flag set to false.
                val date = LocalDate.now()
                return MutableStateFlow(WalkingDay(date, 0.0, DefaultDayType.walking, false))
            }
        }
    }
}
