/*
 * Forwards to the Context extensions that build a progress dialog or show the network error
 * dialog.
 */
package unnamed

import android.app.Dialog
import android.content.Context

fun createProgressDialog(context: Context): Dialog = context.createProgressDialog()

fun showNetworkErrorDialog(context: Context) = context.showNetworkErrorDialog()
