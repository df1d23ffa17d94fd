/*
 * Supplies ViewPager pages from one of four sources, chosen by the constructor: the dog creation
 * flow, the reminder form, the introduction screens or a course item list. Each constructor fixes
 * mode, and all but the FragmentManager-only one store their activity in source. In list mode,
 * source starts null and must hold a List of CourseItem before getCount or getItem runs, or their
 * casts fail. getCount and getItem branch on the same mode and read the same source, so the list
 * they see has to stay the same between the two calls.
 */
package unnamed

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.miralix.godog.activity.CreateDogActivity
import com.miralix.godog.activity.CreateReminderActivity
import com.miralix.godog.activity.IntroductionActivity

class CourseFragmentAdapter : FragmentStatePagerAdapter {

    /**
     * 页面来源: 0 = CreateDogActivity, 1 = CreateReminderActivity,
     * 2 = IntroductionActivity, 3 = 课程条目列表.
     */
    @JvmField
    val mode: Int

    /** [mode] 对应的 Activity；mode 3 时为课程条目列表（构造后再赋值）. */
    @JvmField
    var source: Any? = null

    constructor(fm: FragmentManager) : super(fm) {
        mode = 3
    }

    constructor(activity: CreateDogActivity, fm: FragmentManager) : super(fm) {
        mode = 0
        source = activity
    }

    /**
     * context is not kept; only the CreateReminderActivity becomes the source.
     */
    constructor(activity: CreateReminderActivity, context: ViewBindingActivity<*>, fm: FragmentManager) : super(fm) {
        mode = 1
        source = activity
    }

    constructor(activity: IntroductionActivity, fm: FragmentManager) : super(fm) {
        mode = 2
        source = activity
    }

    override fun getCount(): Int {
        return when (mode) {
            // The page count follows the current size of the activity's subscriptionState list,
            // while the reminder form always has exactly three pages.
            0 -> (source as CreateDogActivity).subscriptionState.value.size
            1 -> 3
            2 -> (source as IntroductionActivity).onboardingLogger.value.size
            else -> (source as List<*>).size
        }
    }

    override fun getItem(position: Int): Fragment {
        return when (mode) {
            // Each TabItem maps to a newly built fragment. The bundles put their keys with null
            // values, and only the EnterDog page also gets KEY_SHOW_AVATAR set to true.
            0 -> (source as CreateDogActivity).subscriptionState.value[position]
                .let {
                    when (it) {
                        TabItem.EnterDog -> EnterDogNameFragment().apply {
                            arguments = Bundle().apply {
                                putBoolean("KEY_SHOW_AVATAR", true)
                                putString("KEY_DOG_NAME", null)
                            }
                        }
                        TabItem.DogGender -> DogGenderFragment().apply {
                            arguments = Bundle().apply {
                                putSerializable("KEY_DOG_GENDER", null)
                            }
                        }
                        TabItem.DogAge -> DogAgeFragment().apply {
                            arguments = Bundle().apply {
                                putSerializable("age", null)
                            }
                        }
                        TabItem.DogBreed -> BreedSelectFragment().apply {
                            arguments = Bundle().apply {
                                putParcelable("breed", null)
                            }
                        }
                        TabItem.Customization -> CustomizationFragment()
                        TabItem.Payment -> SubscriptionFragment()
                    }
                }
            1 -> with((source as CreateReminderActivity).reminderForm) {
                // 类型页总是先创建，其余页面按 position 创建
                val typeFragment: Fragment = if (hasType) {
                    ReminderTypeFragment().apply {
                        arguments = bundleOf("TYPE" to reminderType)
                    }
                } else {
                    ReminderTypeFragment()
                }
                // Positions outside 0..2 reach the else branch, and the !! then throws
                // NullPointerException. In mode 1, getCount returning 3 keeps positions inside
                // that range.
                when (position) {
                    0 -> typeFragment
                    1 -> RepetitionPickerFragment().apply {
                        arguments = bundleOf("TYPE" to repetitionType)
                    }
                    2 -> NoteFragment().apply {
                        arguments = bundleOf("NOTE" to note)
                    }
                    else -> null
                }!!
            }
            2 -> {
                val activity = source as IntroductionActivity
                // Ordinals 0 to 5 log newIntroScreenShown with the page position, and other
                // ordinals build the page without logging. The event fires each time getItem
                // builds the fragment, which can happen again after the pager destroys a page.
                when (activity.onboardingLogger.value[position].ordinal) {
                    0, 1, 2, 3, 4, 5 -> Analytics.logEvent(
                        AnalyticsEvent.newIntroScreenShown,
                        IntroScreenShownParams(position)
                    )
                }

                val screenType = activity.onboardingLogger.value[position]

                IntroScreenFragment().apply {
                    arguments = Bundle().apply {
                        putSerializable("type", screenType)
                        putInt("position", position)
                    }
                }
            }
            else -> ((source as List<*>)[position] as CourseItem).run {
                when (this) {
                    is LessonStep -> {

                        // local val
                        val text: String
                        val index: Long
                        val video: String
                        val startInMillis: Float
                        val endInMillis: Float

                        text = this.text
                        index = this.index
                        video = this.videoUrl
                        startInMillis = this.startInMillis
                        endInMillis = this.endInMillis

                        // The step's fields go into the bundle under the short keys text, index,
                        // video, start and end, with the start and end values stored as floats.
                        val args = Bundle().apply {
                            putString("text", text)
                            putLong("index", index)
                            putString("video", video)
                            putFloat("start", startInMillis)
                            putFloat("end", endInMillis)
                        }
                        LessonStepFragment().apply {
                            arguments = args
                        }
                    }
                    is LessonItem -> {
                        val lesson = this.lesson

                        val args = Bundle().apply {
                            putParcelable("lesson", lesson)
                        }
                        RateLessonFragment().apply {
                            arguments = args
                        }
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
        }
    }

    override fun getItemPosition(`object`: Any): Int = when (mode) {
        // -2 is PagerAdapter.POSITION_NONE, so in list mode every page counts as changed and is
        // rebuilt after notifyDataSetChanged. The other modes keep the default result.
        3 -> -2
        else -> super.getItemPosition(`object`)
    }

}
