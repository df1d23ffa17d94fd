/*
 * Unchecked exception that pairs a failure cause with the callback name.
 */
package unnamed

class CallbackException(
    val callbackName: CallbackName,
    override val cause: Throwable,
): RuntimeException(cause)
