// Stands for Firebase Dynamic Links' ShortDynamicLink: the short link FirebaseDynamicLinks made,
// and the lengths of path a caller may ask for.
package com.google.firebase.dynamiclinks

import android.net.Uri

class ShortDynamicLink internal constructor(val shortLink: Uri) {

    /** SHORT asks for a few characters of path; any other value for a path hard to guess. */
    object Suffix {
        const val SHORT = 2
    }
}
