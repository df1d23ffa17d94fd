/*
 * Bundles many unrelated one-argument callbacks into one class. Each instance keeps three captured
 * values and an int kind, and invoke casts those values to the types that kind expects. The kinds
 * cover banner events, document-id bookkeeping, deleting a dog's data, discount cards, and saving
 * or deleting reminders. Kinds 8 and 9 run in a chain: 8 saves the dog and observes the save with
 * a new kind-9 instance, which finishes through DogDataManager. Any kind outside 0–9 runs the
 * walking-session branch, and captured values of the wrong type fail at their casts.
 */
package unnamed

import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.QuerySnapshot
import com.miralix.godog.R
import com.miralix.godog.activity.ReminderActivity
import com.miralix.godog.activity.SubscriptionActivity
import com.miralix.godog.data.entity.BaseEntity
import com.miralix.godog.data.entity.BaseManagedEntity
import com.miralix.godog.data.entity.Dog
import com.miralix.godog.data.entity.Reminder
import com.miralix.godog.data.entity.User
import com.miralix.godog.data.entity.subcollection.DailyProgress
import com.miralix.godog.data.entity.subcollection.LessonProgress
import com.miralix.godog.data.entity.subcollection.WalkingSession
import com.miralix.godog.data.entity.updateWithUser
import kotlinx.coroutines.launch

// One-argument callback shared by several call sites; [kind] selects the body that runs.
@Suppress("UNCHECKED_CAST")
class ReminderActionLambda(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val kind: Int,
) : (Any?) -> Any {

    /**
     * Shortcut for the lessons screen: kind 1 with the banner widget type and the lessons screen,
     * so every event goes to this view model.
     */
    constructor(viewModel: LessonsBannerViewModel) :
        this(viewModel, WidgetType.Banner, ScreenName.screenLessons, 1)

    override fun invoke(value: Any?): Any {
        when (kind) {
            // Kind 0 serves two callers, told apart by the runtime type of first; the activity
            // case ignores value.
            0 -> if (first is BaseActivity) {
                // BaseActivity.showPromoScreen's action: once its PromoHost runs it (with its
                // placement), the paywall opens over the activity. The trigger enum has no push
                // value, so a push's paywall goes out as openAfterInterval, the paywall that opens
                // without a tap of the user's.
                val source = second as PromoSource
                // The screen may be null and is passed to the intent builder as it is.
                val screen = third as ScreenName?
                val trigger = if (source == PromoSource.OnBoarding) OnboardingFlow.onboardingFlow else OnboardingFlow.openAfterInterval
                first.launch(SubscriptionActivity.createSubscriptionIntent(first, trigger, screen))
            } else {
                // Handles a banner event in the view model's scope
                val event = value as ScreenEvent
                // Any first that is neither a BaseActivity nor a BannerViewModel fails at this
                // cast.
                val viewModel = first as BannerViewModel
                val type = second as WidgetType
                val screen = third as ScreenName
                // The event is handled in a coroutine, so invoke returns before onBannerEvent
                // finishes, and a cancelled view model scope drops the event.
                viewModel.viewModelScope.launch { viewModel.onBannerEvent(event, type, screen) }
            }
            1 -> {
                // Handles a banner event on the lessons screen
                val event = value as ScreenEvent
                val viewModel = first as LessonsBannerViewModel
                val type = second as WidgetType
                val screen = third as ScreenName
                ViewUtils.launchTask(viewModel.viewModelScope) { viewModel.onBannerEvent(event, type, screen) }
            }
            2 -> {
                // Stores the new document id on the entity and reports success
                val entity: BaseEntity = first as BaseManagedEntity
                val document = second as DocumentReference
                val result = third as MutableLiveValue<ResetResult>
                // The id is set before success is posted, so observers of result receive the
                // entity that already carries its new document id.
                entity.documentId = document.id
                result.value = ResetSuccess(entity)
            }
            3 -> {
                // Deletes the dog's avatar, subcollection documents and the dog document itself
                val results = value as List<Any?>
                val dog = first as Dog
                val path = second as String
                // The same callback is captured by both the success listener and the failure
                // listener.
                val callback = third as Function1<Any?, Any?>
                val lessonsProgress =
                    EntityMapper.toEntityList(results[0] as QuerySnapshot, LessonProgress::class.java, dog.documentId)
                val dailyProgress =
                    EntityMapper.toEntityList(results[1] as QuerySnapshot, DailyProgress::class.java, dog.documentId)
                val walkingSessions =
                    EntityMapper.toEntityList(results[2] as QuerySnapshot, WalkingSession::class.java, dog.documentId)
                val reminders =
                    EntityMapper.toEntityList(results[3] as QuerySnapshot, Reminder::class.java, dog.documentId)
                // The tasks are gathered so that one combined result covers the avatar, every
                // subcollection entry and the dog document.
                val listOfTasks = ArrayList<Task<*>>()
                // The avatar file is deleted only when the dog has an avatar URL, and its storage
                // path is built from the user id and dog id, not from the URL.
                if (dog.avatarURL.length > 0) {
                    listOfTasks.add(
                        FirestoreRepository.deleteStorageFile("UsersData/" + dog.userId + "/" + dog.documentId + "/dog_avatar")
                    )
                }

                // Each entry path is the dog path plus the subcollection name and the entry id;
                // for example, path "dogs/d1" and progress id "p7" give
                // "dogs/d1/lessonsProgress/p7".
                val lessonsProgressPath = "$path/lessonsProgress/"
                for (progress in lessonsProgress) {
                    listOfTasks.add(FirestoreRepository.deleteDocument(lessonsProgressPath + progress.documentId))
                }

                val dailyProgressPath = "$path/dailyProgress/"
                for (progress in dailyProgress) {
                    listOfTasks.add(FirestoreRepository.deleteDocument(dailyProgressPath + progress.documentId))
                }

                val walkingSessionsPath = "$path/walkingSessions/"
                for (session in walkingSessions) {
                    listOfTasks.add(FirestoreRepository.deleteDocument(walkingSessionsPath + session.documentId))
                }

                val remindersPath = "$path/reminders/"
                for (reminder in reminders) {
                    listOfTasks.add(FirestoreRepository.deleteDocument(remindersPath + reminder.documentId))
                }

                listOfTasks.add(FirestoreRepository.deleteDocument(path))
                // whenAllSuccess fails as soon as any single delete fails, even when the other
                // deletes succeed.
                val allTasks = Tasks.whenAllSuccess<Any?>(listOfTasks)
                // The callback gets null on success and the exception on failure.
                val onDeleted = CallbackLambda(1, callback)
                allTasks
                    .addOnSuccessListener(SuccessListenerAdapter(5, onDeleted))
                    .addOnFailureListener(FailureListenerLambda(2, callback))
            }
            4 -> {
                // Maps each snapshot to the daily progress of the dog with the same index
                val snapshots = value as List<QuerySnapshot?>?
                val listener = first as Function1<Any?, Any?>
                // dailyProgress gets one list per snapshot, appended after whatever it already
                // holds, and then the whole list goes to the listener.
                val dailyProgress = second as MutableList<Any?>
                val dogsIds = third as List<Any?>
                // A null list or a null snapshot throws at the !! operators, and dogsIds needs at
                // least as many entries as there are snapshots.
                snapshots!!.forEachIndexed { index, snapshot ->
                    dailyProgress.add(
                        EntityMapper.toEntityList(snapshot!!, DailyProgress::class.java, dogsIds[index] as String)
                    )
                }
                listener.invoke(dailyProgress)
            }
            5 -> {
                // Adds the after-onboarding discount card when that discount is enabled
                val discountModelsWithTypes = first as Map<DiscountConfig, DiscountModel?>
                val cards = second as MutableList<Any?>
                val viewModel = third as DiscountCardsViewModel
                val offerConfig = DiscountConfig.AfterOnBoardingDiscount
                // A missing key and a disabled discount both leave the cards unchanged.
                val discount = discountModelsWithTypes[offerConfig]
                if (discount != null && discount.isEnabled) {
                    val offerModel = discountModelsWithTypes[offerConfig]
                    val onAction: (Any?) -> Unit = { viewModel.onTicketAction(cards, it) }
                    // The card's action passes the shared cards list, together with the action
                    // value, to onTicketAction.
                    cards.add(TicketWidgetModel(offerModel, onAction))
                    // The discounts are refreshed only after a card has been added.
                    ViewUtils.launchTask(viewModel.viewModelScope) { viewModel.refreshDiscounts() }
                }
            }
            6 -> {
                // Saves the reminder from the form, asking first when a repeating event is edited
                val input = first as ReminderInput
                val binding = second as ReminderActivityBinding
                val activity = third as ReminderActivity
                val documentId = input.reminder?.documentId
                val reminder = input.reminder
                val dogId = reminder?.dogId
                val eventDateTime = reminder?.eventDateTime
                val reminderType = binding.arReminderType.type
                val repetition = binding.arRepetition.type
                val text = binding.arDescription.text
                // An empty or null description falls back to the type's title, so empty text gives
                // reminderType.getTitle(activity); any non-empty text, even "   ", is kept.
                val description = (text?.takeIf { it.isNotEmpty() } ?: reminderType.getTitle(activity)).toString()
                val dateTime = binding.arDateTimePicker.dateTime
                val timeEnabled = binding.arDateTimePicker.timeIncluded
                val action = input.action
                // An action other than NEW or EDIT saves nothing.
                if (action == ReminderAction.NEW) {
                    ReminderActivity.saveReminder(
                        documentId, dogId, reminderType, repetition, description, dateTime, timeEnabled,
                        eventDateTime, input, activity, ReminderAction.NEW, null,
                    )
                } else if (action == ReminderAction.EDIT) {
                    // Only an active repeating reminder asks how far the edit should reach; a
                    // history item or a NEVER repetition saves this event alone. EDIT needs
                    // input.reminder, or the !! throws.
                    if (!reminder!!.isHistory && reminder.repetitionTypeEnum != RepetitionType.NEVER) {
                        val dialogMessage = activity.getString(R.string.you_changing_repeating_event)
                        // Every ReminderDialogAction value is offered as a choice, in enum order.
                        val actions = ReminderDialogAction.values().toList()
                        val actionListener = ReminderEditAction(
                            documentId, dogId, reminderType, repetition, description, dateTime, timeEnabled,
                            eventDateTime, input, activity,
                        )
                        // Nothing is saved in this branch; the dialog's listener holds all the
                        // form values collected above.
                        ActionDialog(dialogMessage, actions, actionListener)
                            .show(activity.supportFragmentManager, null)
                    } else {
                        ReminderActivity.saveReminder(
                            documentId, dogId, reminderType, repetition, description, dateTime, timeEnabled,
                            eventDateTime, input, activity, ReminderAction.EDIT, ReminderDialogAction.ONLY_THIS_EVENT,
                        )
                    }
                }
            }
            7 -> {
                // Deletes the reminder with the chosen action and sends the results back
                val actionResult = value as ReminderDialogAction
                val activity = first as ReminderActivity
                val input = third as ReminderInput
                DogDataManager.deleteReminder(second as Reminder, actionResult)
                // Two RemoveSectionAction results go out, one keyed by the activity's current
                // navigation input and one by the captured input; when both keys match, the same
                // key is sent twice.
                val activityResultKey = (Navigator.getInput(activity) as ReminderInput).resultKey
                Navigator.sendResult(activity, RemoveSectionAction(activityResultKey))
                val inputResultKey = input.resultKey
                Navigator.sendResult(activity, RemoveSectionAction(inputResultKey))
            }
            8 -> {
                // Saves the dog updated with the user's data, then finishes with the saved dog
                val wrapper = value as ResetResult
                val dog = first as Dog
                val result = second as MutableLiveValue<ResetResult>
                if (wrapper is ResetSuccess) {
                    val user = wrapper.data as User
                    // The dog takes the user's data before addEntity, so the saved entity includes
                    // it.
                    dog.updateWithUser(user)
                    val dogResult = FirestoreRepository.addEntity(Dog::class.java, dog)
                    // The save is observed by a kind-9 instance that holds the result, the avatar
                    // URI and the user, which continues the chain.
                    val avatarUri = third as Uri?
                    observeResult(dogResult, ReminderActionLambda(result, avatarUri, user, 9))
                } else if (wrapper is ErrorEvent) {
                    result.value = wrapper
                }
            }
            9 -> {
                // Makes the saved dog current, uploading its avatar first when one was picked
                val wrapper = value as ResetResult
                val result = first as MutableLiveValue<ResetResult>
                val user = third as User
                if (wrapper is ErrorEvent) {
                    result.value = wrapper
                } else {
                    // A result that is neither an ErrorEvent nor a ResetSuccess throws
                    // NoWhenBranchMatchedException.
                    if (wrapper !is ResetSuccess) {
                        throw NoWhenBranchMatchedException()
                    }
                    val avatarUri = second as Uri?
                    if (avatarUri == null) {
                        // With no avatar picked, the saved dog becomes current straight away along
                        // with the user.
                        DogDataManager.setCurrentDog(result, wrapper.data as Dog, user)
                    } else {
                        // With an avatar URI, the dog, the URI and the result go to
                        // uploadDogAvatar instead of setCurrentDog.
                        DogDataManager.uploadDogAvatar(result, wrapper.data as Dog, avatarUri, true)
                    }
                }
            }
            else -> {
                // Without a result, loads the walking sessions of the other dogs before forwarding it
                val resultId = value as String?
                val allDogs = first as List<Dog>
                val dog = second as Dog
                val callback = third as Function1<Any?, Any?>
                // A null resultId first triggers loadWalkingSessions with a kind-10 CallbackLambda
                // around the callback; the callback then receives resultId whether or not it was
                // null.
                if (resultId == null) {
                    FirestoreRepository.loadWalkingSessions(allDogs, dog, CallbackLambda(10, callback))
                }
                callback.invoke(resultId)
            }
        }
        return Unit
    }
}

/** The reminder-row adder of the lessons list (kind 0), under the shared lambda's name. */
fun ReminderActionLambda(kind: Int, items: MutableList<Any>): (Any?) -> Any = { items.add(it!!) }
