/*
 * Handles list item clicks for many screens in one class, where an integer kind picks which
 * screen's logic runs. Each branch casts the stored target to its screen type, checks the clicked
 * item's type, and then opens an activity, launches a result launcher or coroutine, saves an
 * entity, or invokes a callback, often alongside an analytics event. In most branches an item of
 * an unrecognized type does nothing.
 */
package unnamed

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.mikepenz.fastadapter.GenericItem
import com.mikepenz.fastadapter.IAdapter
import com.miralix.godog.activity.CurrentDogEditActivity
import com.miralix.godog.activity.HealthArticleDetailsActivity
import com.miralix.godog.activity.HealthTopicActivity
import com.miralix.godog.activity.ReminderDetailsActivity
import com.miralix.godog.activity.walking.WalkingActivity
import com.miralix.godog.activity.walking.WalkingDetailsActivity
import com.miralix.godog.data.entity.HealthTopic
import com.miralix.godog.data.entity.subcollection.LessonProgress
import com.miralix.godog.services.WalkingService
import com.miralix.godog.view.health.ArticlesView
import com.miralix.godog.view.health.RemindersView

/**
 * The kind must be paired with a target of the matching runtime type, because each branch casts
 * target without a check and a mismatch throws ClassCastException.
 */
class ItemClickHandler(
	val target: Any?,
	val kind: Int
) {

	fun onItemClick(view: View?, adapter: IAdapter<*>, item: Any?, position: Int): Boolean {
		when (kind) {
			0 -> {
				val articlesView = target as ArticlesView
				val clicked = item as ListItem
				if (clicked is ArticleListItem) {
					var topicName: String? = null
					val topics = DogDataManager.healthTopicsSource.value
					// The topic name stays null when topics have not loaded or none matches. For
					// example, an article whose parentDocumentId is "t2" takes the en name of the
					// topic whose documentId is "t2".
					if (topics != null) {
						val parentDocumentId = clicked.model.parentDocumentId
						val topic = topics.firstOrNull { it.documentId == parentDocumentId }
						topicName = topic?.name?.en
					}
					val articleName = clicked.model.name.en
					AnalyticsTracker.trackEvent(
						AnalyticsEvent.newHealthArticlePressed,
						EventParams(0, articleName, topicName)
					)
					// The analytics event is sent even when articleOnClick is unset, in which case
					// the click has no other effect.
					articlesView.articleOnClick?.invoke(clicked)
				} else if (clicked is HealthTopicItem) {
					val topicName = clicked.topic.name.en
					AnalyticsTracker.trackEvent(
						AnalyticsEvent.newHealthArticleCategoryPressed,
						TopicEventParams(topicName, 0)
					)
					articlesView.topicOnClick?.invoke(clicked)
				}
			}
			
			1 -> {
				val activity = target as CurrentDogEditActivity
				val clicked = item as ListItem
				CoroutineLaunch.launch(activity, null, DogEditItemClickTask(activity, clicked, null), 3)
			}
			
			2 -> {
				val fragment = target as BreedSelectFragment
				val clicked = item as ListItem
				if (clicked is BreedItem) {
					val flow = fragment.dogFlow
					// The event is logged only when a flow is known, but the picker still opens,
					// falling back to dogEditing as its flow.
					if (flow != null) {
						AnalyticsTracker.trackEvent(
							AnalyticsEvent.dogBreedScreenListPressed,
							{ it.putEnumValue(EventParam.dogDataFlow, flow) }
						)
					}
					// breedId is null when no breed is selected yet.
					val breedId = fragment.selectedBreed?.documentId
					val input = BreedPickerInput(breedId, fragment.dogFlow ?: DogFlow.dogEditing)
					fragment.breedPickerLauncher.launch(input, null)
				}
			}
			
			3 -> {
				val activity = target as HealthArticleDetailsActivity
				val clicked = item as ListItem
				if (clicked is ArticleItem) {
					// The current details screen is flagged before it starts another details
					// screen for the clicked article.
					activity.finishOnStop = true
					// The topic id is carried over from this screen's own arguments, which must be
					// a HealthTopicInput or the cast throws.
					val articlesInputHolder = Navigator.getArgs(activity) as HealthTopicInput
					val input = HealthTopicInput(
						articlesInputHolder.healthTopicId,
						clicked.article.documentId,
						ScreenName.healthArticleDetailScreen
					)
					AppUtils.startActivity(
						activity,
						Navigator.navigate(HealthArticleDetailsActivity, activity, input)
					)
				}
			}
			
			4 -> {
				val fragment = target as ArticlesFragment
				val clicked = item as ListItem
				if (clicked is HealthTopicListItem) {
					val topic = clicked.topic
					val context = fragment.requireContext()
					val input = HealthTopicItemInput(topic.documentId)
					AppUtils.startFragment(
						fragment,
						Navigator.navigate(HealthTopicActivity.resultLauncher, context, input)
					)
				}
			}
			
			5 -> {
				val fragment = target as EventsListFragment
				val clicked = item as ListItem
				if (clicked is HealthReminderItem) {
					val context = fragment.requireContext()
					// The reminder screen opens first and the analytics event follows, using 0 as
					// its second argument.
					AppUtils.startFragment(
						fragment,
						Navigator.navigate(
							ReminderDetailsActivity,
							context,
							clicked.payload.reminder
						)
					)
					AnalyticsTracker.trackEvent(
						AnalyticsEvent.eventsListEventPressed,
						ReminderEventLogger(clicked.payload.reminder, 0)
					)
				}
			}
			
			6 -> {
				val fragment = target as RemindersListFragment
				val clicked = item as ListItem
				if (clicked is HealthReminderItem) {
					val reminder = clicked.payload.reminder
					val context = fragment.requireContext()
					// Unlike kind 5, this goes through the fragment's createReminderLauncher, and
					// the event uses 1 as its second argument.
					fragment.createReminderLauncher.launch(
						Navigator.navigate(
							ReminderDetailsActivity,
							context,
							reminder
						),
						null
					)
					AnalyticsTracker.trackEvent(
						AnalyticsEvent.remindersListReminderPressed,
						ReminderEventLogger(reminder, 1)
					)
				}
			}
			
			7 -> {
				val activity = target as HealthTopicActivity
				val clicked = item as ListItem
				if (clicked is ArticleItem) {
					val article = clicked.article
					val input = HealthTopicInput(
						activity.healthTopic.documentId,
						article.documentId,
						ScreenType.healthArticleDetailScreen
					)
					// this bundle is filled but never used
					Bundle().putParcelable("KEY_NEW_INSTANCE_INPUT", input)
					// The input travels directly as an intent extra here, whereas kind 3 builds
					// its intent through Navigator.
					val intent = Intent(activity, HealthArticleDetailsActivity::class.java)
					intent.putExtra("KEY_NEW_INSTANCE_INPUT", input)
					AppUtils.startActivity(activity, intent)
				}
			}
			
			8 -> {
				val dialog = target as LessonStatusDialog
				val lessonItem = item as LessonItem
				val state = lessonItem.state
				// Picking the state the lesson already has does nothing: nothing is saved or
				// logged, and the dialog stays open.
				if (dialog.lessonProgress.stateEnum != state) {
					val lessonProgress: LessonProgress = dialog.lessonProgress
					// The dialog's progress object is changed in place before it is saved to the
					// lessons-progress subcollection.
					lessonProgress.stateEnum = state
					EntityStore.save(
						LessonProgress::class.java,
						lessonProgress,
						SubCollection.LESSONS_PROGRESS,
						EntityCallback(10)
					)
					AnalyticsTracker.trackEvent(
						AnalyticsEvent.lessonStatusModalStatusPressed,
						EventParams(16, state, dialog)
					)
					// After dismissing, any dialog that the status trigger yields is shown on the
					// host activity.
					dialog.dismiss()
					val activity = dialog.requireActivity() as BaseActivity
					TriggerDialogs.forTrigger(activity, DialogTrigger.StatusTrigger)?.show()
				}
			}
			
			9 -> {
				val dialog = target as ReminderEditDialog
				val clicked = item as ListItem
				if (clicked is ReminderEditItem) {
					// The callback runs before the dialog is dismissed, so it still sees the
					// dialog in place.
					dialog.onSelected.invoke(clicked.model)
					dialog.dismiss()
				}
			}
			
			10 -> {
				val fragment = target as ProgressDialogFragment
				val clicked = item as ListItem
				if (clicked is BreedItemModel) {
					(fragment.selectedDayHolder as ValueState).setValue(clicked.model.breed)
				}
			}
			
			11 -> {
				val dialog = target as ReminderRepetitionHolder
				val clicked = item as ListItem
				if (clicked is IdrTextItem) {
					dialog.onSelected.invoke(clicked.model)
					dialog.dismiss()
				}
			}
			
			12 -> {
				val dialog = target as ReminderRepetitionDialog
				// Unlike kinds 9 and 11, the item is cast directly here, so any other item type
				// throws.
				val repetitionItem = item as ReminderRepetitionItem
				dialog.onSelected.invoke(repetitionItem.model)
				dialog.dismiss()
			}
			
			13 -> {
				val remindersView = target as RemindersView
				val clicked = item as ListItem
				if (clicked is HealthReminderItem) {
					// Nothing happens when moveToRemindersOnClick is unset.
					remindersView.moveToRemindersOnClick?.invoke(clicked)
				}
			}
			
			14 -> {
				val fragment = target as SettingsFragment
				val clicked = item as ListItem
				// The three setting item types are checked separately, and each match forwards its
				// model id to the same handler.
				if (clicked is SettingItem) {
					fragment.onSettingsItemClick(clicked.model.id)
				}
				if (clicked is SettingItemTwo) {
					fragment.onSettingsItemClick(clicked.model.id)
				}
				if (clicked is SettingItemThree) {
					fragment.onSettingsItemClick(clicked.model.id)
				}
			}
			
			else -> {
				// Any kind not matched above lands here, so it must be paired with a
				// WalkingSessionFragment.
				val fragment = target as WalkingSessionFragment
				val clicked = item as ListItem
				if (clicked is WalkingSessionItem) {
					val walkingSession = clicked.walkingSession
					// The session currently tracked by WalkingService opens the live walking
					// screen, and any other session opens its details by id.
					if (walkingSession.id == WalkingService.currentSessionId) {
						val context = fragment.requireContext()
						fragment.startActivity(Intent(context, WalkingActivity::class.java).putExtra("PARENT_WIDGET_TYPE_ID", "walkingList"))
					} else {
						val context = fragment.requireContext()
						val intent = Intent(context, WalkingDetailsActivity::class.java)
						intent.putExtra("walkingId", walkingSession.id)
						fragment.startActivity(intent)
					}
				}
			}
		}
		// Returns true for every kind, even when no branch acted on the item.
		return true
	}
}
