// Stands for Firebase Dynamic Links' PendingDynamicLinkData: what a short link opened the app
// with, as FirebaseDynamicLinks.getDynamicLink resolves it.
package com.google.firebase.dynamiclinks

import android.net.Uri

/** [link] is the deep link the short link was made for. */
class PendingDynamicLinkData internal constructor(val link: Uri?)
