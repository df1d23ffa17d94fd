package unnamed

import android.content.Context

/** A choice offered in a list dialog; getText is the row's text. */
interface DialogResult {
    fun getText(context: Context): CharSequence
}
