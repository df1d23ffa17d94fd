/*
 * Passes the model's purchase request to the model's own purchase handler.
 */
package unnamed

suspend fun resumeCoroutine(model: PurchaseModel) {
    model.purchaseHandler.purchase(model.purchaseRequest)
}
