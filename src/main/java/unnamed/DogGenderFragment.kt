/*
 * Shows male and female buttons, keeps at most one selected and reports each selection to listener
 * through setGender. The starting gender comes from the fragment arguments and then from saved
 * state. onSaveInstanceState writes the current selection back under the same key, so a recreated
 * view shows the same choice. UNDEFINED marks no choice and never selects a button.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.miralix.godog.R

class DogGenderFragment : BaseFragment2<DogGenderCallback>() {

    lateinit var btnMale: Button
    lateinit var btnFemale: Button
    @JvmField
    var gender: DogGender? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments
        if (args != null) {
            // A missing key leaves gender null, so nothing is preselected.
            gender = args.getSerializable(DOG_GENDER) as DogGender?
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_enter_dog_gender, container, false)
        btnMale = view.findViewById(R.id.fedg_btn_male)
        btnFemale = view.findViewById(R.id.fedg_btn_female)

        // Any value other than FEMALE or UNDEFINED selects male.
        gender?.let {
            if (it != DogGender.UNDEFINED) {
                if (it == DogGender.FEMALE) {
                    btnFemale.isSelected = true
                    btnMale.isSelected = false
                } else {
                    btnMale.isSelected = true
                    btnFemale.isSelected = false
                }
                listener?.setGender(gender)
            }
        }
        // This runs after the arguments, so saved state wins. With arguments FEMALE and saved
        // MALE, male ends up selected, and setGender is called with FEMALE and then MALE.
        savedInstanceState?.let {
            // onSaveInstanceState always writes this key, so the non-null cast holds for bundles
            // it produced.
            val gender = savedInstanceState.getSerializable(DOG_GENDER) as DogGender
            if (gender == DogGender.UNDEFINED) return@let
            if (gender == DogGender.FEMALE) {
                btnFemale.isSelected = true
                btnMale.isSelected = false
            } else {
                btnMale.isSelected = true
                btnFemale.isSelected = false
            }
            listener?.setGender(gender)
        }

        return view
    }

    override fun onResume() {
        super.onResume()
        AnalyticsTracker.logEvent(AnalyticsEvent.dogGenderScreenShown)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The selected button is saved; with neither selected, UNDEFINED is saved.
        val gender = if (btnMale.isSelected) DogGender.MALE else if (btnFemale.isSelected) DogGender.FEMALE else DogGender.UNDEFINED
        outState.putSerializable(DOG_GENDER, gender)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The buttons are assigned in onCreateView, which runs before this, so the lateinit fields
        // are ready.
        btnMale.setOnClickListener{
            btnMale.isSelected = true
            btnFemale.isSelected = false
            listener?.setGender(DogGender.MALE)
        }
        btnFemale.setOnClickListener{
            btnFemale.isSelected = true
            btnMale.isSelected = false
            listener?.setGender(DogGender.FEMALE)
        }
    }
    companion object {
        private const val DOG_GENDER = "KEY_DOG_GENDER"
    }
}
