/*
 * Info dialog telling the user they are premium, showing a crown image and a continue button that
 * runs the given callback.
 */
package unnamed

import android.os.Bundle
import android.view.View
import com.miralix.godog.R

class PremiumFragment(
    activity: BaseActivity,
    val onButtonClicked: () -> Unit
) : InfoDialog(activity){

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        titleView.text = context.getText(R.string.you_are_premium)
        mainButton.text = context.getText(R.string.continue_text)
        mainButton.setOnClickListener {
            onButtonClicked.invoke()
        }

        // Converts 20 dp to pixels once and applies that value to all four padding sides.
        context.dpToPx(20).let {
            imageView.setPadding(it,it,it,it)
        }

        imageView.setImageResource(R.drawable.ic_crown)

        // Tied to the hosting activity's lifecycle rather than the dialog's view.
        DogDataManager.getDogsSource().observe(activity) { SwitchLambda(this, 25)(it) }
    }

}
