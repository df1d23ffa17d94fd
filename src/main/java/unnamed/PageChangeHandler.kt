/*
 * A single ViewPager listener whose behaviour is chosen by kind; first and second are cast to a
 * different type for each kind. Kind 0 drives a three-page form in CreateReminderActivity. Each
 * time a page is selected, it relabels and rewires the action button and logs a screen event. Kind
 * 1 links an introduction pager to a horizontal scroll view, moving the view in step with page
 * progress and showing the left button past the first page. Any other kind keeps the last settled
 * page in an IntHolder and reports forward or backward moves to a PagerContext callback, using the
 * reversed variants when the context's reversed flag is set.
 */
package unnamed

import android.view.View
import androidx.viewpager.widget.ViewPager
import com.miralix.godog.R
import com.miralix.godog.activity.CreateReminderActivity
import kotlin.math.max

class PageChangeHandler(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : ViewPager.OnPageChangeListener {
    // --------------
    // Interface implementations
    // --------------
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        when (kind) {
            0 -> return
            1 -> {
                val views = first as IntroductionBinding
                val viewPager = views.aiViewPager
                val pagerAdapter = viewPager.adapter
                // Page count minus one is the number of steps from page to page.
                val nPages = pagerAdapter!!.count - 1

                val scrollView = views.aiScrollView
                // Largest horizontal offset the scroll view's content allows
                var maxScrollDistance = 0
                if (scrollView.childCount > 0) {
                    val scrollContent = scrollView.getChildAt(0)
                    val scrollViewWidth =
                        scrollView.width - scrollView.paddingLeft - scrollView.paddingRight
                    maxScrollDistance = max(0, scrollContent.width - scrollViewWidth)
                }

                // Worked example: content 2000px wider than the view's inner width with 5 pages
                // gives nPages 4 and scrollDelta 500. Integer division drops any remainder.
                val scrollDelta = maxScrollDistance / nPages

                // Position plus offset is the fractional page. Halfway from page 1 to page 2 gives
                // 1.5 * 500 = 750px, and the last page gives 4 * 500 = 2000px, the end of the
                // content.
                views.aiScrollView.scrollX = ((position + positionOffset) * scrollDelta).toInt()
                return
            }
            else -> return
        }
    }

    override fun onPageSelected(position: Int) {
        when (kind) {
            0 -> {
                val activity = first as CreateReminderActivity
                when (position) {
                    0 -> {
                        val binding = activity.screenBinding
                        binding.actionButtonTextView.text = activity.getString(R.string.continue_text)
                        // On the type page, the button stays hidden until the form has a reminder
                        // type.
                        if (!activity.reminderForm.hasReminderType) {
                            binding.createActionButton.hide()
                        } else {
                            binding.createActionButton.visibility = View.VISIBLE
                        }

                        AnalyticsTracker.logEvent(AnalyticsEvent.reminderTypeScreenShown)
                    }
                    1 -> {
                        val binding = activity.screenBinding
                        binding.actionButtonTextView.text = activity.getString(R.string.continue_text)
                        binding.createActionButton.visibility = View.VISIBLE
                        // The click listener is set again each time this page is selected,
                        // replacing the one set for another page.
                        binding.createActionButton.setOnClickListener(
                            CreateReminderClickListener(
                                activity,
                                2
                            )
                        )
                        activity.trackEvent(AnalyticsEvent.reminderDateScreenShown)
                    }
                    2 -> {
                        val binding = activity.screenBinding
                        binding.createActionButton.visibility = View.VISIBLE
                        binding.actionButtonTextView.text = activity.getString(R.string.save_reminder)

                        // The cast of second holds only for kind 0 handlers built with a
                        // ReminderInput.
                        binding.createActionButton.setOnClickListener(
                            ActionClickListener(1, activity, second as ReminderInput)
                        )
                        activity.trackEvent(AnalyticsEvent.reminderNameScreenShown)
                    }
                }
            }
            1 -> {
                val views = first as IntroductionBinding
                // INVISIBLE keeps the button's layout space on the first page, so the other
                // controls do not shift.
                if (position > 0) {
                    views.aiBtnLeft.visibility = View.VISIBLE
                } else {
                    views.aiBtnLeft.visibility = View.INVISIBLE
                }
            }
        }
    }

    override fun onPageScrollStateChanged(state: Int) {
        // Kinds 0 and 1 ignore scroll-state changes; only other kinds reach the direction logic
        // below.
        when (kind) {
            0 -> return
            1 -> return
            else -> {}
        }
        val lastPosition = first as IntHolder
        val epc = second as PagerContext

        if (lastPosition.value == epc.pager.currentItem) return

        // Only SETTLING is handled. The comparison relies on currentItem already naming the target
        // page at that point.
        if (state != ViewPager.SCROLL_STATE_SETTLING) return

        // The finally block records the current page even after the wrap-around return, so the
        // next move is measured from the new page.
        try {
            val pageCount = epc.pager.adapter?.count ?: 0
            // Wrapping from the last page back to the first one is not reported
            if (lastPosition.value == pageCount - 1 &&
                epc.pager.currentItem == 0
            ) return

            // With the last page at 2 and current page 3, this calls onForward (onForwardReversed
            // when reversed). With the last page at 3 and current page 1, it calls onBackward. A
            // jump from the first page to the last counts as backward.
            if (epc.pager.currentItem > lastPosition.value) {
                if (epc.reversed) {
                    epc.callback.onForwardReversed()
                } else {
                    epc.callback.onForward()
                }
            } else {
                if (epc.reversed) {
                    epc.callback.onBackwardReversed()
                } else {
                    epc.callback.onBackward()
                }
            }
        } finally {
            lastPosition.value = epc.pager.currentItem
        }
    }
}
