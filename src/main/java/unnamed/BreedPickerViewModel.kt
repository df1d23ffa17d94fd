/*
 * Keeps the breed picker's data in a ViewModel so it survives configuration changes of its screen.
 * breeds is a plain field set by the screen, while items is published through LiveData to
 * observers.
 */
package unnamed

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.auth.FirebaseAuth
import com.miralix.godog.data.entity.DogBreed
import com.miralix.godog.data.entity.Section
import com.miralix.godog.data.entity.localized.Localized

/** State of the breed picker: all [breeds], and the list [items] built from them for display. */
class BreedPickerViewModel : ViewModel() {
    /**
     * Starts empty until assigned. It is not observable, so changing it does not rebuild items by
     * itself.
     */
    var breeds: List<DogBreed> = emptyList()
    /**
     * Typed as List<Any>, so it can mix item kinds. Observers get only the latest list, and
     * nothing until a value is set.
     */
    val items = MutableLiveData<List<Any>>()
}
