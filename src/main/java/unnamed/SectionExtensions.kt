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

/** A section standing for a contents [chapter]: its id is the chapter id, its name the title. */
fun Section.CREATOR.fromChapter(chapter: Chapter): Section =
    chapter.chapterId.toString().let { Section(documentId = it, id = it, name = Localized(chapter.text)) }
