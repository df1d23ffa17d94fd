package unnamed

import android.os.Parcelable
import android.view.View
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemFilter
import com.mikepenz.fastadapter.listeners.ClickEventHook
import com.mikepenz.fastadapter.select.getSelectExtension
import com.miralix.godog.data.entity.DogBreed
import kotlinx.parcelize.Parcelize

/** The breed list's result: the chosen breed, or null for "no breed". */
@Parcelize
data class BreedSelectedScreen(val dogBreed: DogBreed?) : Parcelable
