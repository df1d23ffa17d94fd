/*
 * Each change is routed to one of nine handlers picked by caseId, and target is cast to the screen
 * or object that handler expects, so target and caseId must be paired to match. Most handlers
 * rebuild a list adapter or bind views from the value. Cases 2 and 4 only pass the value on, to a
 * ProducerScope channel or to another Observer. Three handlers look up a WalkingSession by id in a
 * ResetSuccess list, then bind it or finish the screen. Values are cast unchecked, so each caseId
 * depends on its source emitting the matching type.
 */
package unnamed

import androidx.lifecycle.Observer
import com.mikepenz.fastadapter.GenericItem
import java.time.ZoneId
import kotlinx.coroutines.channels.ProducerScope
import com.miralix.godog.R
import com.miralix.godog.activity.EditWalkingModeActivity
import com.miralix.godog.activity.walking.WalkingDetailsActivity
import com.miralix.godog.data.entity.DogBreed
import com.miralix.godog.data.entity.Section
import com.miralix.godog.data.entity.subcollection.WalkingSession

// One observer class shared by several screens; caseId selects the screen-specific handling.
class TaggedObserver(val target: Any, val caseId: Int) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (caseId) {
            0 -> with(target as EditWalkingModeActivity) {
                if (value is ResetSuccess) {
                    // Only a ResetSuccess whose data holds this sessionId fills the screen.
                    // Any other value, or a missing session, falls through to finish().
                    val session = (value.data as List<WalkingSession>).firstOrNull { it.id == sessionId }
                    if (session != null) {
                        walkingSession = session
                        activityPoints = session.activityPoints
                        if (stepId != null) {
                            // A step is copied, so edits here leave the session's own step
                            // unchanged. With no stepId, or no matching step, walkingStep
                            // keeps its earlier value.
                            session.walkingSteps.firstOrNull { it.id == stepId }?.let {
                                walkingStep = it.copy()
                            }
                        }
                        // This when covers all three step types, so adding a Type constant makes
                        // this fail to compile until it gets a radio id.
                        val walkingTypeId = when (walkingStep.typeEnum) {
                            WalkingSession.WalkingStep.Type.WALKING -> R.id.aewm_walking
                            WalkingSession.WalkingStep.Type.RUNNING -> R.id.aewm_running
                            WalkingSession.WalkingStep.Type.CYCLING -> R.id.aewm_cycling
                        }
                        walkingTypeRadioGroup.check(walkingTypeId)
                        // Both state holders are replaced rather than mutated, and updateViews
                        // runs only after walkingStep and both states are set.
                        radioGroupState = stateOf(WalkingTypeState(walkingStep.typeEnum))
                        walkingDurationState = stateOf(DurationState(walkingStep.duration))
                        updateViews()
                        // Returning skips the finish() below, which is reached only when no
                        // session was bound.
                        return
                    }
                }
                finish()
            }

            1 -> with(target as BreedsFragment) {
                val breeds = value as List<DogBreed>
                val selectedBreeds = ArrayList<DogBreed>()
                // Selected breeds follow the order of breedIds, not of the loaded list. An id with
                // no matching breed is skipped, and a repeated id adds its breed twice.
                for (breedId in breedIds.value) {
                    breeds.firstOrNull { it.documentId == breedId }?.let { selectedBreeds.add(it) }
                }
                // The adapter always gets the same four rows, even when no breed matched: a 26
                // spacer, the selected-breed list, a 16 spacer and the other-breed row.
                itemAdapter.set(
                    ArrayList<GenericItem>(
                        mutableListOf<GenericItem>().apply {
                            add(SpaceItem(SpaceSize(26)))
                            add(BreedListItem(selectedBreeds, breedSelectionListener))
                            add(SpaceItem(SpaceSize(16)))
                            add(BreedItem(getString(R.string.i_have_other_breed)))
                        })
                )
            }

            // trySend never suspends, and its result is ignored, so a value the channel refuses,
            // whether because it is full or closed, is not retried.
            2 -> with(target as ProducerScope<Any?>) { trySend(value) }

            3 -> with(target as LessonsFragment) {
                (value as Pair<*, *>).let { pair ->
                    val sectionList = pair.first as List<Section>
                    // The map is passed on untyped to both the banner and the progress provider.
                    val sectionProgress = pair.second as Map<*, *>
                    ErrorLogger.logger.debug()
                    sections = sectionList
                    val genericItems = mutableListOf<Any>()
                    // The three providers get genericItems before any section rows are added, so
                    // anything they append comes above the sections, in banner, reminder, progress
                    // order.
                    AppServices.bannerProvider().provide(ValidationEventAction(17, genericItems, sectionProgress))
                    AppServices.reminderProvider().provide(ReminderActionLambda(0, genericItems))
                    AppServices.progressProvider().provide(ProgressActionLambda(sectionProgress, genericItems, this, 5))

                    sectionList.forEach { section ->
                        genericItems.add(SectionTitleItem(section))
                        // The purchase row and its 20 spacer appear only for the locked puppy
                        // section of a non-subscriber. Other sections never get one.
                        if (section.id == "puppy" && !section.isUnlocked && !BillingManager.purchaseStateFlow.value.isSubscribed) {
                            genericItems.add(
                                PurchaseItem(
                                    PurchaseItemModel(
                                        section.productId,
                                        ItemBackground(ItemPosition.SingleItem)
                                    )
                                )
                            )
                            genericItems.add(SpaceItem(SpaceSize(20)))
                        }
                        // Lessons are numbered from 0 within each section. A section with no
                        // lessons gets neither lesson rows nor the 20 spacer.
                        if (section.lessons.isNotEmpty()) {
                            genericItems.addAll(
                                section.lessons.mapIndexed { index, lesson ->
                                    LessonItemModel(
                                        LessonItem(index, lesson)
                                    )
                                },
                            )
                            genericItems.add(SpaceItem(SpaceSize(20)))
                        }
                        val articles = section.getArticles(requireContext())
                        // Articles are separated by dividers, and the last one is followed by a 24
                        // spacer. With three articles the rows are article, divider, article,
                        // divider, article, spacer; with none, nothing is added.
                        articles.forEachIndexed { index, article ->
                            val notLast = articles.size - 1 != index
                            genericItems.add(ArticleItem(ArticleModel(article, section.articlesIds), section))
                            if (notLast) {
                                genericItems.add(DividerItem(SpaceSize(5), SpaceSize(5)))
                            } else {
                                genericItems.add(SpaceItem(SpaceSize(24)))
                            }
                        }
                        // Every section ends with an 8 spacer, including a section that added no
                        // rows of its own after its title.
                        genericItems.add(SpaceItem(SpaceSize(8)))
                    }
                    genericItems.add(LessonsFooterItem())
                    // The list is typed Any, and each entry is cast to GenericItem only here as it
                    // goes to dataSource, so an entry of another type throws at this point.
                    dataSource.set(genericItems.map { it as GenericItem })
                    // The content is shown only after dataSource holds the new rows.
                    placeholderView.showContent(false)
                }
            }

            // Inside with, onChanged resolves to the target's method, not this class's, so
            // non-null values reach the wrapped observer and null is dropped.
            4 -> with(target as Observer<Any?>) {
                value?.let {
                    onChanged(it)
                }
            }

            // The whole settings list is rebuilt on every change and value itself is not read.
            // Only the subscription state and the language vary the result.
            5 -> with(target as SettingsFragment) {
                val items = genericItemAdapter
                items.set(
                    ArrayList<Any>(
                        mutableListOf<Any>()
                            .apply {
                                add(SpaceItem(DimenSize(R.dimen.settings_big_space)))
                                // Subscribers get neither the subscribe button nor its small
                                // spacer, so every row below moves up.
                                if (!BillingManager.purchaseStateFlow.value.isSubscribed) {
                                    add(
                                        SubscribeButtonItem(
                                            SettingsItemModel(
                                                SettingsOption.SUBSCRIBE,
                                                ItemBackground(ItemPosition.SingleItem)
                                            )
                                        )
                                    )
                                    add(SpaceItem(DimenSize(R.dimen.settings_small_space)))
                                }
                                add(
                                    FollowItem(
                                        SettingsItemModel(
                                            SettingsOption.FOLLOW,
                                            ItemBackground(ItemPosition.SingleItem)
                                        )
                                    )
                                )
                                add(SpaceItem(DimenSize(R.dimen.settings_after_button_padding)))
                                add(
                                    SectionHeaderItem(
                                        getString(
                                            R.string.tools
                                        )
                                    )
                                )
                                add(SpaceItem(DimenSize(R.dimen.settings_section_title_space)))
                                // Positions follow each row's place in its block. Tools runs
                                // TopItem then BottomItem, and Help runs TopItem, three CenterItem
                                // rows, then BottomItem. A row added to a block changes which
                                // positions its neighbors need.
                                add(
                                    SettingItem(
                                        SettingsItemModel(
                                            SettingsOption.CLICKER,
                                            ItemBackground(ItemPosition.TopItem)
                                        )
                                    )
                                )
                                add(
                                    SettingItem(
                                        SettingsItemModel(
                                            SettingsOption.WHISTLE,
                                            ItemBackground(ItemPosition.BottomItem)
                                        )
                                    )
                                )
                                add(SpaceItem(DimenSize(R.dimen.settings_new_section_space)))
                                add(
                                    SectionHeaderItem(
                                        getString(
                                            R.string.help
                                        )
                                    )
                                )
                                add(SpaceItem(DimenSize(R.dimen.settings_section_title_space)))
                                add(
                                    SettingItem(
                                        SettingsItemModel(
                                            SettingsOption.HOW_IT_WORKS,
                                            ItemBackground(ItemPosition.TopItem)
                                        )
                                    )
                                )
                                add(
                                    SettingItem(
                                        SettingsItemModel(
                                            SettingsOption.CONTACT_US,
                                            ItemBackground(ItemPosition.CenterItem)
                                        )
                                    )
                                )
                                add(
                                    SettingItem(
                                        SettingsItemModel(
                                            SettingsOption.RATE_US,
                                            ItemBackground(ItemPosition.CenterItem)
                                        )
                                    )
                                )
                                add(
                                    SettingItem(
                                        SettingsItemModel(
                                            SettingsOption.INVITE_FRIENDS,
                                            ItemBackground(ItemPosition.CenterItem)
                                        )
                                    )
                                )
                                add(
                                    SettingItem(
                                        SettingsItemModel(
                                            SettingsOption.PRIVACY_POLICY,
                                            ItemBackground(ItemPosition.BottomItem)
                                        )
                                    )
                                )
                                add(SpaceItem(DimenSize(R.dimen.settings_new_section_space)))
                                add(
                                    SectionHeaderItem(
                                        getString(
                                            R.string.app_settings
                                        )
                                    )
                                )
                                add(SpaceItem(DimenSize(R.dimen.settings_section_title_space)))
                                // Without a stored language, use the device language, else English
                                var language = CommonUtils.language
                                if (language == null) {
                                    val deviceLanguage = LocaleProvider.instance.deviceLanguage()
                                    language = Language.values().firstOrNull { it.locale.language == deviceLanguage }
                                    // The resolved language is stored, so later builds take it
                                    // from CommonUtils instead of checking the device again.
                                    CommonUtils.language = language
                                    // The device lookup may store null first. The ENG fallback
                                    // then overwrites it, so after this block CommonUtils.language
                                    // is never null.
                                    if (language == null) {
                                        language = Language.ENG
                                        CommonUtils.language = language
                                    }
                                }
                                // language is non-null here on every path, so the row always shows
                                // a display name.
                                add(
                                    SettingItem(
                                        SettingsItemModel(
                                            SettingsOption.LANGUAGE,
                                            ItemBackground(ItemPosition.SingleItem),
                                            language.displayName
                                        )
                                    )
                                )
                                add(SpaceItem(DimenSize(R.dimen.settings_medium_space)))
                                add(
                                    DeleteDataItem(
                                        SettingsItemModel(
                                            SettingsOption.DELETE_ALL_DATA,
                                            ItemBackground(ItemPosition.SingleItem)
                                        )
                                    )
                                )
                                add(SpaceItem(DimenSize(R.dimen.settings_medium_space)))
                                add(
                                    VersionInfoItem()
                                )
                                add(SpaceItem(DimenSize(R.dimen.settings_medium_space)))
                            })
                )
            }

            6 -> with(target as WalkingDetailsActivity) {
                if (value is ResetSuccess) {
                    // Unlike the edit screen, values that are not ResetSuccess are ignored here.
                    // Only a loaded list without this walkingId closes the screen.
                    val session = (value.data as Iterable<WalkingSession>).firstOrNull { it.id == walkingId }
                    if (session != null) {
                        this.session = session
                        // walkingLoaded makes the analytics event fire only on the first matching
                        // delivery, while the views below are refreshed on every one.
                        if (!walkingLoaded) {
                            walkingLoaded = true
                            // When analyticsValue() gives a value, the event carries it as a
                            // parameter. When it gives null, the bare event is logged.
                            val creationType = WalkingCreationType.fromCode(session.wasCreatedInRealTimeTypeCode).analyticsValue()
                            if (creationType != null) {
                                AnalyticsTracker.instance.trackEvent(
                                    AnalyticsEvent.walkingListShowWalkingDetails,
                                    EventParamsBuilder(creationType, 4)
                                )
                            } else {
                                AnalyticsTracker.instance.logEvent(AnalyticsEvent.walkingListShowWalkingDetails)
                            }
                        }
                        supportActionBar?.title = SharedUtils.sessionTitle(session, this)
                        // The duration is divided by 60 and truncated, so 125 shows as 2 followed
                        // by the min string.
                        bind.walkingTimes.text = "${(session.duration / 60).toInt()} ${getString(R.string.min)}"
                        bind.walkingToolbarView.walkingName = SharedUtils.sessionTitle(session, this)
                        bind.walkingToolbarView.walkingStartTime =
                            FormatUtils.formatTime(this, session.startTimeInJavaTime.atZone(ZoneId.systemDefault()))
                        val peeAndPooView = bind.peeAndPooView
                        val pee = session.pee
                        val poo = session.poo
                        val peeAndPooBinding = peeAndPooView.binding
                        // Each flag maps to Completed or NotCompleted, so a false flag resets a
                        // status set by an earlier delivery.
                        peeAndPooBinding.peeView.setActivityStatus(
                            if (pee) CompletionStatus.Completed else CompletionStatus.NotCompleted
                        )
                        peeAndPooBinding.pooView.setActivityStatus(
                            if (poo) CompletionStatus.Completed else CompletionStatus.NotCompleted
                        )
                        // Returning skips finish(), which runs only when the loaded list lacks
                        // walkingId.
                        return
                    }
                    finish()
                }
            }

            // The id argument is EditWalkingFragment's WALKING_SESSION_ID.
            7 -> with(target as EditWalkingFragment) {
                // The argument is read again for each session compared, and requireArguments
                // throws if the fragment has no arguments. A missing match, or a value that isn't
                // ResetSuccess, leaves the fragment unchanged.
                if (value is ResetSuccess) {
                    (value.data as Iterable<WalkingSession>)
                        .firstOrNull { it.id == requireArguments().getString("WALKING_SESSION_ID") }
                        ?.let { bindWalkingSession(it) }
                }
            }

            else -> with(target as WalkingSessionFragment) {
                // Every caseId above 7, and any negative one, lands in this branch.
                if (value is ResetSuccess) {
                    // The same walkingSessions list is cleared and refilled rather than replaced.
                    // It ends up holding only sessions whose id is in ids, in ascending startTime
                    // order.
                    walkingSessions.clear()
                    walkingSessions.addAll(
                        DateRangeUtils.sortSessions(
                            compareBy<WalkingSession> { it.startTime },
                            (value.data as Iterable<WalkingSession>).filter { ids.contains(it.id) }
                        )
                    )
                    // The adapter is replaced on every refresh, and emptied when no session matched.
                    itemAdapter.set(walkingSessions.map { WalkingSessionItem(it) })
                }
            }
        }
    }
}
