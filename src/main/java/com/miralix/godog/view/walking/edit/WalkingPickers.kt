package com.miralix.godog.view.walking.edit

import android.os.Handler
import android.os.Looper
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import java.time.LocalTime
import unnamed.BaseResultReceiver
import unnamed.ChooseTimeDialog
import unnamed.TimeOfDay

/**
 * Opens ChooseTimeDialog at [initial]. ChooseTimeDialog reports its pickers on every dismissal,
 * so [onPicked] gets the time and true once it closes.
 */
fun walkingTimePicker(fragmentManager: FragmentManager, initial: LocalTime = LocalTime.now(), onPicked: (LocalTime, Boolean) -> Unit) {
    val receiver = BaseResultReceiver(Handler(Looper.getMainLooper())).apply {
        listener = { (it as TimeOfDay).run { onPicked(LocalTime.of(hour, minute, second), true) } }
    }
    ChooseTimeDialog().apply {
        arguments = bundleOf("ChooseDateDialog" to receiver, "KEY_HOUR" to initial.hour, "KEY_MINUTES" to initial.minute)
    }.show(fragmentManager, null)
}

/** The same dialog read as hours and minutes of walking, starting at half an hour. */
fun walkingDurationPicker(fragmentManager: FragmentManager, onPicked: (LocalTime, Boolean) -> Unit) =
    walkingTimePicker(fragmentManager, LocalTime.of(0, 30), onPicked)
