package unnamed

import android.annotation.SuppressLint
import android.media.AudioTrack
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.miralix.godog.R
import java.time.Duration
import java.time.Instant
import kotlin.reflect.KClass

typealias WhistleAction = WhistleFrequencyParams

/** The info button of the whistle and clicker screens (ClickDispatcher2 kinds 2 and 4). */
typealias ScreenClickListener = ClickDispatcher2

typealias AboutFragmentHost = Fragment

/** The info button of the clicker & whistle tabs (ClickDispatcher kind 0). */
typealias BindingClickListener = ClickDispatcher
