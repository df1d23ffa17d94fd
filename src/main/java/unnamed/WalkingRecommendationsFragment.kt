/*
 * Bottom sheet that shows walking recommendations. onCreateView inflates and binds the layout.
 * onViewCreated then fills the note with a bold prefix, wires the edit and close clicks, starts a
 * lifecycle-bound collector and logs that the screen was shown. onDialogReady opens the sheet
 * expanded and skips the collapsed state.
 */
package unnamed

import android.os.Bundle
import com.google.android.material.bottomsheet.BottomSheetDialog
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.miralix.godog.R
import com.miralix.godog.activity.ChoosePictureActivity

class WalkingRecommendationsFragment : BottomSheetFragment() {

    /**
     * Valid only from onCreateView on; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var bind: WalkingRecommendationsBinding
    val scope: RecommendedDog = RecommendedDog()
    /** Opens the picture chooser for the shown dog; a chosen picture becomes its avatar (SwitchLambda kind 14). */
    val viewModel = ActivityResults.register(StartActivityContract(ChoosePictureActivity::class.java), this) { uri ->
        if (uri != null) SwitchLambda(this, 14)(uri)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false: the container only supplies layout params, and the fragment
        // returns the root view itself.
        bind = WalkingRecommendationsBinding.bind(
            inflater.inflate(R.layout.walking_recommendations_fragment, container, false)
        )
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bind.note.text = SpannableStringBuilder(AppUtils.bold("${getString(R.string.note)}: "))
            .append(getString(R.string.general_recommendations))
        bind.editButton.setOnClickListener(DogProfileClickListener(this, 0))
        bind.closeButton.setOnClickListener(DogProfileClickListener(this, 1))
        Coroutines.launchInLifecycle(this@WalkingRecommendationsFragment, WalkingRecommendationsCollector(this@WalkingRecommendationsFragment, null))
        AnalyticsTracker.logEvent(AnalyticsEvent.walkingRecomendationsScreenShown)
    }

    override fun onDialogReady(
        bottomSheetDialog: BottomSheetDialog
    ) {
        // 3 is the expanded state of the sheet
        bottomSheetDialog.behavior.state = 3
        // With skipCollapsed set, dragging down from expanded hides the sheet instead of stopping
        // at collapsed.
        bottomSheetDialog.behavior.skipCollapsed = true
    }
}
