/*
 * Starts the discount's purchase flow with this dialog's activity.
 */
package unnamed

suspend fun ReminderDialog.observeDiscount() {
    discount.purchase(activity)
}
