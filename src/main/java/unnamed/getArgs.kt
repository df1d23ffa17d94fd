package unnamed

import android.app.Activity
import android.os.Parcelable
import androidx.fragment.app.Fragment

/**
 * The input a screen was opened with: the "KEY_NEW_INSTANCE_INPUT" extra of an activity or the
 * argument of a fragment. Throws when it is missing.
 */
@Suppress("DEPRECATION")
fun getArgs(owner: Any): Parcelable = when (owner) {
    is Activity -> owner.intent.getParcelableExtra<Parcelable>("KEY_NEW_INSTANCE_INPUT")
    is Fragment -> owner.requireArguments().getParcelable<Parcelable>("KEY_NEW_INSTANCE_INPUT")
    else -> throw ClassCastException("Input is available only for Activity and Fragment")
} ?: throw IllegalStateException("You must pass input")
