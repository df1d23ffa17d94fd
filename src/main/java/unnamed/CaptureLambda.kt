/*
 * Packs many small callbacks into one class: a CaptureLambda holds an integer id and two captured
 * values, and invoke dispatches on the id, casts its argument and the captured pair to the types
 * that branch expects, and runs that branch. Most branches receive an AnalyticsLogger and add
 * parameters to an event. The rest update views, complete a deferred result, save reminders or dog
 * records, or drive a timer. Whoever creates an instance must pair each id with captured values of
 * the right types, because a mismatch only shows up as a failed cast when invoke runs.
 */
package unnamed

import com.android.billingclient.api.ProductDetails
import android.app.Dialog
import android.content.Context
import com.bumptech.glide.Glide
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.miralix.godog.R
import com.miralix.godog.activity.ChooseBreedActivity
import com.miralix.godog.activity.CreateDogActivity
import com.miralix.godog.activity.CreateReminderActivity
import com.miralix.godog.activity.CurrentDogEditActivity
import com.miralix.godog.activity.EnterDogGenderActivity
import com.miralix.godog.activity.HealthArticleDetailsActivity
import com.miralix.godog.activity.HealthFirstEnterActivity
import com.miralix.godog.activity.LessonDetailsBinding
import com.miralix.godog.activity.LessonDetailsActivity
import com.miralix.godog.activity.ReminderDetailsActivity
import com.miralix.godog.activity.SignUpSignInActivity
import com.miralix.godog.activity.SubscriptionActivity
import com.miralix.godog.data.entity.Dog
import com.miralix.godog.data.entity.DogBreed
import com.miralix.godog.data.entity.HealthTopic
import com.miralix.godog.data.entity.Lesson
import com.miralix.godog.data.entity.Reminder
import com.miralix.godog.data.entity.Section
import com.miralix.godog.data.entity.subcollection.LessonProgress
import com.miralix.godog.view.SubscribeView
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.firestore.SetOptions
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.GenericItem
import com.miralix.godog.data.entity.subcollection.WalkingSession
import androidx.fragment.app.Fragment
import kotlinx.coroutines.CompletableDeferred
import kotlin.jvm.internal.Ref
import java.time.Duration
import java.time.LocalDateTime
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ScheduledFuture
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Shared function object: [lambdaId] selects the behaviour, the two captured
 * values are the state that behaviour works on.
 */
class CaptureLambda(
    val lambdaId: Int,
    val capturedFirst: Any?,
    val capturedSecond: Any?,
) : ((Any?) -> Any?) {

    /**
     * Builds the id 22 case with the arguments swapped, so the email lands in capturedFirst and
     * the callback in capturedSecond, which is where that branch reads them.
     */
    constructor(callback: CaptureLambda, userEmail: String) : this(22, userEmail, callback)

    /**
     * Dispatches on lambdaId, and any id outside 0 to 28, negative ones included, falls to the
     * else branch. Each branch that finishes returns Unit, so callers use this only for its side
     * effects.
     */
    override fun invoke(p1: Any?): Any? {
        when (lambdaId) {
            0 -> {
                // This branch only adds parameters to the logger it is given and does not send
                // anything itself.
                val `$this$uploadEvent` = p1 as AnalyticsLogger
                val articleName = capturedFirst as String
                // A null group skips the articlesGroup parameter instead of sending it as null.
                val articleGroup = capturedSecond as String?
                `$this$uploadEvent`.putText(EventParam.articlesName, articleName)
                articleGroup?.let {
                    `$this$uploadEvent`.putText(EventParam.articlesGroup, it)
                }
                return Unit
            }
            1 -> {
                val `$this$uploadEvent` = p1 as AnalyticsLogger
                val packageGroup = EventParam.packageGroup
                val sectionsList = capturedFirst as List<Section>
                // The event gets the productId of the first section whose productId equals the
                // purchased product's id. The value is therefore either that id or an empty string
                // when no section in the list matches.
                val subscriptionIdToBuy = (capturedSecond as ProductDetails).productId
                `$this$uploadEvent`.putText(
                    packageGroup,
                    sectionsList.find { it.productId == subscriptionIdToBuy }?.productId ?: ""
                )
                return Unit
            }
            2 -> {
                val `$this$uploadEvent` = p1 as AnalyticsLogger
                val activity = capturedFirst as ChooseBreedActivity
                // The breed is read from the holder's value when the logger runs, not when this
                // object is built.
                val breed = capturedSecond as SpotlightHolder
                `$this$uploadEvent`.putEnumValue(
                    EventParam.dogDataFlow,
                    (getArgs(activity) as Input).dogFlow.analyticsValue
                )
                // When there is no breed or no English name, toString on null sends the text
                // "null" rather than skipping the parameter.
                `$this$uploadEvent`.putText(
                    EventParam.breed,
                    (breed.value as DogBreed?)?.name?.en.toString()
                )
                return Unit
            }
            3 -> {
                val `$this$uploadEvent` = p1 as AnalyticsLogger
                val activity = capturedFirst as CreateDogActivity
                val gender = capturedSecond as DogGender
                `$this$uploadEvent`.putEnumValue(
                    EventParam.dogDataFlow,
                    activity.dogFlow.analyticsValue
                )
                // The gender is mapped by toAnalyticsValue before it is stored as an enum
                // parameter.
                `$this$uploadEvent`.putEnumValue(EventParam.dogGender, gender.toAnalyticsValue())
                return Unit
            }
            4 -> {
                val result = p1 as ResetResult
                val `this$0` = capturedFirst as CreateDogActivity
                val progress = capturedSecond as Dialog
                with(`this$0`) {
                    // The button is re-enabled and the progress dialog dismissed before branching,
                    // so both the error and the success outcome leave the screen usable again.
                    btnRight.isEnabled = true
                    AndroidExtensions.dismissSafely(progress)
                    // An ErrorEvent shows its message and keeps the screen open, ResetSuccess
                    // closes the activity, and any other ResetResult throws.
                    when (result) {
                        is ErrorEvent -> {
                            DialogHelper.showErrorDialog(this, message = result.message)
                        }
                        is ResetSuccess -> {
                            this.finish()
                        }
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
                return Unit
            }
            5 -> {
                val `$this$uploadEvent` = p1 as AnalyticsLogger
                val `this$CreateDogActivity` = capturedFirst as CreateDogActivity
                val `this$UploadEvent` = capturedSecond as Context
                `$this$uploadEvent`.putEnumValue(
                    EventParam.dogDataFlow,
                    `this$CreateDogActivity`.dogFlow.analyticsValue
                )
                `$this$uploadEvent`.putText(
                    EventParam.dogName,
                    if (`this$CreateDogActivity`.user?.name != `this$UploadEvent`.getString(R.string.default_dog_name)) {
                        `this$CreateDogActivity`.user?.name
                    } else {
                        AnalyticsPropertyValue.notSet
                    }
                )
                return Unit
            }
            6 -> {
                val `$this$uploadEvent` = p1 as AnalyticsLogger
                val reminder = capturedFirst as ReminderForm
                val startData = capturedSecond as ReminderInput
                `$this$uploadEvent`.putText(
                    EventParam.type,
                    reminder.reminderType?.name?.lowercase()
                )
                `$this$uploadEvent`.putText(
                    EventParam.reminderName,
                    reminder.note.ifBlank { null } ?: AnalyticsPropertyValue.notSet
                )
                `$this$uploadEvent`.putText(
                    EventParam.repeat,
                    reminder.type.name.lowercase()
                )
                `$this$uploadEvent`.putText(
                    EventParam.date,
                    reminder.date.toString()
                )
                // The status parameter is only added when the input carries an existing reminder,
                // and a missed one is reported as expiredReminder.
                startData.reminder?.let { reminderValue ->
                    `$this$uploadEvent`.putEnumValue(
                        EventParam.status, if (reminderValue.isMissed) {
                            AnalyticsPropertyValue.expiredReminder
                        } else {
                            AnalyticsPropertyValue.reminder
                        }
                    )
                }
                // Relies on ReminderAction declaration order: ordinal 0 is creating and 1 is editing.
                // Any other ordinal throws.
                val typeOfChanges = when (startData.action.ordinal) {
                    0 -> AnalyticsPropertyValue.creating
                    1 -> AnalyticsPropertyValue.editing
                    else -> throw NoWhenBranchMatchedException()
                }
                `$this$uploadEvent`.putEnumValue(EventParam.typeOfChanges, typeOfChanges)
                return Unit
            }
            7 -> {
                val errorText = p1 as String?
                val `this$0` = capturedFirst as CurrentDogEditActivity
                val progress = capturedSecond as Dialog
                // The error dialog only appears for non-blank text, but the progress dialog is
                // dismissed in both cases.
                if (!errorText.isNullOrBlank()) {
                    DialogHelper.showErrorDialog(`this$0`, errorText)
                }
                AndroidExtensions.dismissSafely(progress)
                return Unit
            }
            8 -> {
                val dog = p1 as Dog
                val `this$0` = capturedFirst as DogProfileBinding
                val `this$LifecycleAwareViewHolder` = capturedSecond as DogProfileFragment
                with(`this$0`) {
                    fdpName.text = dog.getNameOrDefault(`this$LifecycleAwareViewHolder`.requireContext())
                    // A missing breed gives an empty string, which hides the breed view. Its text
                    // is still set, to that empty string.
                    val breadString = dog.breed?.toString().orEmpty()
                    fdpBread.setVisible(breadString.isNotBlank())
                    fdpBread.text = breadString
                    fdpAge.text = dog.getDateOfBirthAsText(`this$LifecycleAwareViewHolder`.requireContext())
                    fdpAvatar.loadUrlInto(dog.avatarURL)
                }
                return Unit
            }
            9 -> {
                val `$this$uploadEvent` = p1 as AnalyticsLogger
                val activity = capturedFirst as EnterDogGenderActivity
                val gender = capturedSecond as DogGender
                `$this$uploadEvent`.putEnumValue(
                    EventParam.dogDataFlow,
                    (activity.intent.getSerializableExtra("KEY_DOG_FLOW") as DogFlow).analyticsValue
                )
                `$this$uploadEvent`.putEnumValue(EventParam.dogGender, gender.toAnalyticsValue())
                return Unit
            }
            10 -> {
                // The list may be null here and then counts as empty.
                val dogs = p1 as List<Dog>?
                val dog = capturedFirst as Dog
                val onComplete = capturedSecond as () -> Unit
                // The switch runs on the IO dispatcher inside AppScope, so it continues after this
                // call returns. onComplete is handed to the manager, which decides when it runs.
                AppScope.launch(Dispatchers.IO) {
                    DogDataManager.switchCurrentDogAfterRemoval(dogs.orEmpty(), dog) { onComplete() }
                }
                return Unit
            }
            11 -> {
                val errorText = p1 as String?
                val result = capturedFirst as CompletableDeferred<ResetResult>
                val firebaseUser = capturedSecond as FirebaseUser
                // Null or blank text means success, which wraps the signed-in user. complete has
                // no effect once the deferred already holds a result, so only the first call
                // through here counts.
                if (!errorText.isNullOrBlank()) {
                    result.complete(ErrorEvent(message = errorText))
                } else {
                    result.complete(ResetSuccess(UserInfoView(firebaseUser)))
                }
                return Unit
            }
            12 -> {
                val topics = p1 as List<HealthTopic>
                val `this$0` = capturedFirst as HealthArticleDetailsActivity
                val `this$HealthArticleDetailsBinding` = capturedSecond as HealthArticleDetailsBinding
                val topicInput = getArgs(`this$0`) as HealthTopicInput
                // The same HealthTopicInput argument supplies both ids: the topic is looked up
                // first, then the article among that topic's articles.
                val selectedTopic = topics.find { it.documentId == topicInput.healthTopicId }
                val selectedArticle = selectedTopic?.articles
                    ?.let { selectedArticles ->
                        val articleInput = getArgs(`this$0`) as HealthTopicInput
                        selectedArticles.find { it.documentId == articleInput.healthArticleId }
                    }
                // If either the topic or the article is not found, the screen closes instead of
                // showing partial content.
                if (selectedTopic == null || selectedArticle == null) {
                    `this$0`.finish()
                } else {
                    `this$HealthArticleDetailsBinding`.run {
                        // The header image is loaded with Glide into ahadHeaderImage, with a
                        // listener that is given the activity and the same image view.
                        Glide.with(ahadHeaderImage)
                            .load(selectedArticle.largeThumbnailImageURL)
                            .listener(HeaderImageListener(`this$0`, ahadHeaderImage))
                            .into(ahadHeaderImage)
                        ahadArticleTitle.text = selectedArticle.name.toString()
                        // The article HTML fills the %s slot of a full page with a UTF-8 charset,
                        // a device-width viewport and a zero body margin. The base URL and the
                        // history URL are both null.
                        ahadArticleContentWebview.loadDataWithBaseURL(
                            null,
                            "<!DOCTYPE html>\n<html>\n<head>\n\t<meta charset=\"utf-8\">\n\t<meta name=\"viewport\" content=\"width=device-width, initial-scale=1, maximum-scale=1\">\n</head>\n<body style=\"margin: 0\">\n%s\n</body>\n</html>"
                                .format(selectedArticle.descriptionHTML.toString()),
                            "text/html",
                            "UTF-8",
                            null
                        )
                        // After the header, title and body are set, the recycler's item adapter is
                        // replaced with breadcrumb items built from this topic and article.
                        ahadArticleMoreAbout.text = selectedTopic.moreAboutTitle.toString()
                    }
                    (`this$HealthArticleDetailsBinding`.ahadRecycler.adapter as FastAdapter<GenericItem>).itemAdapter().set(
                        BreadcrumbsItemsFactory.createItems(
                            `this$0`,
                            selectedTopic,
                            article = selectedArticle
                        )
                    )
                }
                return Unit
            }
            13 -> {
                val topics = p1 as List<HealthTopic>
                val `this$ArticlesFragment` = capturedFirst as ArticlesFragment
                val `this$ArticlesBinding` = capturedSecond as ArticlesBinding
                val adapter = `this$ArticlesBinding`.faRecycler.adapter as FastAdapter<GenericItem>
                val context = `this$ArticlesFragment`.requireContext()
                // The list is rebuilt from scratch on each call: a title, a space of 16, then each
                // topic followed by a space of 4. Two topics therefore give six items, and no
                // topics give two.
                adapter.itemAdapter().set(ArrayList<GenericItem>().apply {
                    val title = context.getString(R.string.health)
                    // The title's stable id is derived from its text by stableIdOf.
                    add(TitleItem(AndroidExtensions.stableIdOf(title), title))
                    add(SpaceItem(SpaceSize(16)))
                    topics.forEach { topic ->
                        add(HealthTopicItem(topic, ItemStyle(ItemShape.TopItemWithoutBorder)))
                        add(SpaceItem(SpaceSize(4)))
                    }
                })
                // The placeholder switches to content only after the adapter holds the new items.
                `this$ArticlesBinding`.faPlaceholder.showContent(true)
                return Unit
            }
            14 -> {
                val dogData = p1 as Dog
                val `this$HealthFirstEnterBinding` = capturedFirst as HealthFirstEnterBinding
                val `this$HealthFirstEnterActivity` = capturedSecond as HealthFirstEnterActivity
                // The subtitle is filled with the dog's name, or the default name as
                // getNameOrDefault decides when the dog has none.
                `this$HealthFirstEnterBinding`.ahfeSubTitle.text = `this$HealthFirstEnterActivity`.getString(
                    R.string.health_first_enter_subtitle_text,
                    dogData.getNameOrDefault(`this$HealthFirstEnterActivity`)
                )
                return Unit
            }
            15 -> {
                val lessons = p1 as List<Lesson>
                val `this$LessonDetailsActivity` = capturedFirst as LessonDetailsActivity
                val `this$LessonDetailsBinding` = capturedSecond as LessonDetailsBinding
                // The screen needs both the lesson extra and a lesson with the same id in the
                // loaded list. If either is missing, !! throws a NullPointerException.
                val lesson = `this$LessonDetailsActivity`.intent.getParcelableExtra<Lesson>("lesson")!!
                `this$LessonDetailsActivity`.lessonProgress = lessons
                    .find { it.id == lesson.id }!!
                    .lessonProgress
                // The block is launched after lessonProgress has been assigned from the loaded
                // list, and null is passed as the block's third argument.
                AndroidExtensions.launch(
                    `this$LessonDetailsActivity`,
                    block = LessonContentBlock(`this$LessonDetailsActivity`, `this$LessonDetailsBinding`, null)
                )
                return Unit
            }
            16 -> {
                val `$this$uploadEvent` = p1 as AnalyticsLogger
                val lessonStatus = capturedFirst as LessonProgress.State
                val `this$LessonLogger` = capturedSecond as Lesson
                // The lesson's sectionId is sent under packageGroup, the same parameter that id 1
                // fills with a product id.
                `$this$uploadEvent`.putText(
                    EventParam.lessonStatus,
                    lessonStatus.toAnalyticsProperty()
                )
                `$this$uploadEvent`.putText(
                    EventParam.lessonId,
                    `this$LessonLogger`.id
                )
                `$this$uploadEvent`.putText(
                    EventParam.packageGroup,
                    `this$LessonLogger`.sectionId
                )
                return Unit
            }
            17 -> {
                val `this$buildDiscountContent` = p1 as DiscountFlow
                val `this$buildList$iv` = capturedFirst as MutableList<BlockItem>
                val types = capturedSecond as Map<DiscountType, DiscountModel?>
                `this$buildDiscountContent`.run {
                    // The map lookup yields null when there is no BlackFridayDiscount entry, and
                    // the card item is still added with that null. A space of 28 always follows
                    // the card.
                    `this$buildList$iv`.add(DiscountCardItem(types[DiscountType.BlackFridayDiscount]))
                    `this$buildList$iv`.add(SpaceItem(SpaceSize(28)))
                }
                return Unit
            }
            18 -> {
                val function = capturedFirst as (Any?, Boolean) -> Any?
                val isFirstLaunch = capturedSecond as Ref.BooleanRef
                // The flag is read before it is cleared. With a flag that starts true, the first
                // call gets true and later calls get false unless other code sets it again.
                function.invoke(p1, isFirstLaunch.element)
                isFirstLaunch.element = false
                return Unit
            }
            19 -> {
                val `$move` = p1 as Int
                val `this$RateAppDialogFragment` = capturedFirst as RateAppDialogFragment
                val `this$with` = capturedSecond as RateAppDialogBinding
                val `this$RateAppDialogFragment1` = `this$RateAppDialogFragment`
                // Ratings 3 to 5 each pick their own avatar. Ratings 1 and 2 switch to the message
                // avatar only when the previous rating is negative or at least 3, so moving from 2
                // to 1 leaves the avatar as it is. Any other value leaves the avatar untouched.
                when (`$move`) {
                    1, 2 -> {
                        if (`this$RateAppDialogFragment1`.previousRating < 0 || `this$RateAppDialogFragment1`.previousRating >= 3) {
                            `this$with`.draAvatar.setImageResource(R.drawable.ic_rate_app_message_avatar)
                        }
                    }
                    3 -> {
                        `this$with`.draAvatar.setImageResource(R.drawable.ic_rate_app_avatar_3)
                    }
                    4 -> {
                        `this$with`.draAvatar.setImageResource(R.drawable.ic_rate_app_avatar_4)
                    }
                    5 -> {
                        `this$with`.draAvatar.setImageResource(R.drawable.ic_rate_app_avatar_5)
                    }
                }
                // The rating is stored only after the avatar choice, because that choice compares
                // against the previous rating. Any value enables the done button.
                `this$RateAppDialogFragment1`.previousRating = `$move`
                `this$with`.draDone.isEnabled = true
                return Unit
            }
            20 -> {
                val `$this$uploadEvent` = p1 as AnalyticsLogger
                val `this$RateAppDialog` = capturedFirst as RateAppDialog
                val `this$with` = capturedSecond as DialogRateAppMessageBinding
                // The message text is read when the logger runs, so it is whatever the field holds
                // at that moment.
                `$this$uploadEvent`.putCoachmarkNumber(`this$RateAppDialog`.coachmarkNumber)
                `$this$uploadEvent`.putText(EventParam.rateMessage, `this$with`.dramMessage.text.toString())
                return Unit
            }
            21 -> {
                val remindLater = p1 as ReminderTime
                val `this$copy` = capturedFirst as Reminder
                val `this$ReminderDetailsActivity` = capturedSecond as ReminderDetailsActivity
                // The current time is taken once so each branch works from the same instant.
                // Ordinals 0 and 1 keep the current minutes: at 14:37:20, ordinal 0 gives 15:37:20
                // and ordinal 1 gives 17:37:20.
                val currentDateTime = LocalDateTime.now()
                `this$copy`.isEventTimeSpecified = true
                when (remindLater.ordinal) {
                    0 -> {
                        `this$copy`.eventDateTime = currentDateTime.plusHours(1L)
                    }
                    1 -> {
                        `this$copy`.eventDateTime = currentDateTime.plusHours(3L)
                    }
                    2 -> {
                        // The minutes, seconds and nanoseconds are cleared, so at 14:37:20 this
                        // gives 09:00:00 the next day.
                        `this$copy`.eventDateTime =
                            currentDateTime.plusDays(1L).withHour(9).withMinute(0).withSecond(0).withNano(0)
                    }
                    // Works like ordinal 2 but two days ahead, so 14:37:20 gives 09:00:00 two days
                    // later.
                    3 -> {
                        `this$copy`.eventDateTime =
                            currentDateTime.plusDays(2L).withHour(9).withMinute(0).withSecond(0).withNano(0)
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                // The reminder is saved before the screen re-renders and before the event is
                // logged.
                DogDataManager.saveReminder(`this$copy`)
                // The updated copy replaces the screen's input, so it holds the new reminder before
                // renderReminder runs.
                `this$ReminderDetailsActivity`.intent.putExtra("KEY_NEW_INSTANCE_INPUT", `this$copy`)
                `this$ReminderDetailsActivity`.renderReminder()
                AnalyticsTracker.logEvent(
                    AnalyticsEvent.reminderDetailsRemindLaterUpdated,
                    ReminderEventLogger(`this$copy`, 3)
                )
                return Unit
            }
            22 -> {
                val dogs = p1 as List<Dog>
                val onSuccess = capturedSecond as (dogs: List<Dog>) -> Unit
                val email = capturedFirst as String
                // Each dog gets the email before any write, so both the stored records and the
                // list passed on carry it.
                dogs.forEach {
                    it.userEmail = email
                }
                val tasks = ArrayList<Task<*>>()
                val collection = FirestoreRepository.getFirestore()
                    .collection(FirestoreRepository.getCollectionName(Dog::class.java))
                for (dog in dogs) {
                    val task = collection.document(dog.documentId)
                        .set(dog, SetOptions.mergeFields(dog.mergeFields()))
                    tasks.add(task)
                }
                // whenAllSuccess fails if any write fails, and it completes at once for an empty
                // list of dogs.
                val task = Tasks.whenAllSuccess<Any?>(tasks)
                // The flow goes on with the dogs whether or not the writes succeeded.
                task.addOnSuccessListener { onSuccess(dogs) }
                    .addOnFailureListener { onSuccess(dogs) }
                return Unit
            }
            23 -> {
                val selectedTab = p1 as String?
                val `this$0` = capturedFirst as SpotlightHolder
                val `this$onComplete` = capturedSecond as CountDownLatch
                // Only the first value is kept. Later calls leave it unchanged but still count the
                // latch down, so a thread waiting on the latch is released either way.
                if (`this$0`.value == null) {
                    `this$0`.value = selectedTab
                }
                `this$onComplete`.countDown()
                return Unit
            }
            24 -> {
                val selectedReminderType = p1 as ReminderType?
                val `this$0` = capturedFirst as ReminderTypeFragment
                val `this$with` = capturedSecond as ReminderTypeBinding
                // Stores the selection even when it is null. The listener and grid are only
                // touched for a non-null type, and only a CreateReminderActivity host is told.
                `this$0`.selectedType = selectedReminderType
                val selection = `this$0`.selectedType
                if (selection != null) {
                    (`this$0`.activity as? CreateReminderActivity)?.onReminderTypeSelected(selection)
                }
                val selection2 = `this$0`.selectedType
                if (selection2 != null) {
                    `this$with`.reminderTypesGrid.selectItem(selection2)
                }
                return Unit
            }
            25 -> {
                val `$this$uploadEvent` = p1 as AnalyticsLogger
                val `this$AddWalkingSessionDialog` = capturedFirst as AddWalkingSessionDialog
                val `this$walkingType` = capturedSecond as RealtimeType
                `$this$uploadEvent`.putText(
                    EventParam.trigger,
                    `this$AddWalkingSessionDialog`.parentWidgetType
                )
                // The typeOfWalking parameter is added only when the walking type has an analytics
                // name.
                `this$walkingType`.analyticsName()?.let {
                    `$this$uploadEvent`.putText(
                        EventParam.typeOfWalking,
                        it
                    )
                }
                return Unit
            }
            26 -> {
                val `$this$uploadEvent` = p1 as AnalyticsLogger
                val validation = capturedFirst as AnalyticsPropertyValue
                val `this$SignUpEmailFragment` = capturedSecond as Fragment
                `$this$uploadEvent`.putEnumValue(EventParam.validation, validation)
                // The host activity must be a SignUpSignInActivity. Any other host, or a fragment
                // with no activity, makes the cast throw.
                `$this$uploadEvent`.putEnumValue(EventParam.userDataFlow,
                    (`this$SignUpEmailFragment`.activity as SignUpSignInActivity).flow)
                return Unit
            }
            27 -> {
                val `it` = p1 as Duration
                val `this$with` = capturedFirst as VideoPlayer
                val playing = capturedSecond as VideoBinding
                val `this$VideoPlayer` = `this$with`
                // Each call uses up one tick and posts onTick to the player's handler. Once the
                // count is zero, the next call cancels the scheduled future without interrupting
                // it and marks the timer stopped. With 2 ticks left, two calls post onTick and the
                // third stops the timer.
                if (`this$VideoPlayer`.remainingTicks > 0) {
                    `this$VideoPlayer`.remainingTicks--
                    `this$VideoPlayer`.handler.post { `this$VideoPlayer`.onTick(playing) }
                } else {
                    // A null future skips the cancel, but isRunning is still cleared.
                    val timer = `this$VideoPlayer`.timer
                    (timer.future as ScheduledFuture<*>?)?.cancel(false)
                    timer.isRunning = false
                }
                return Unit
            }
            28 -> {
                val `$this$uploadEvent` = p1 as AnalyticsLogger
                val subscriptionTypeEnum = capturedFirst as AnalyticsPropertyValue
                val `this$SubscribeView` = capturedSecond as SubscribeView
                // subscription and subscriptionType are set before purchaseFor receives the
                // logger. The trigger name is added last, and only when a trigger is set.
                `$this$uploadEvent`.putEnumValue(EventParam.subscription, subscriptionTypeEnum)
                `$this$uploadEvent`.putEnumValue(EventParam.subscriptionType, `this$SubscribeView`.subscriptionPlan)
                `this$SubscribeView`.purchaseFor(`$this$uploadEvent`)
                `this$SubscribeView`.trigger?.let {
                    `$this$uploadEvent`.putText(EventParam.subscriptionTrigger, it.name)
                }
                return Unit
            }
            else -> {
                // Any id without its own case is handled here, so it fails on these casts when its
                // values are of other types.
                val `is` = p1 as SubscriptionDetails
                val `$this_with` = capturedFirst as ActivitySubscriptionBinding
                val `this$SubscriptionActivity` = capturedSecond as SubscriptionActivity
                // The continue button's trial text is rebuilt from the given subscription details
                // each time this runs.
                `$this_with`.asContinue.trialText =
                    SubscriptionTextFormatter.buildSubscriptionText(`this$SubscriptionActivity`, `is`)
                return Unit
            }
        }
    }
}
