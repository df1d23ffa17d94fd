package unnamed

/**
 *  Error signalling that an operation is not implemented.
 *
 * @property message
 *  The message describing why the operation is not implemented.
 */
class NotImplementedOperationError(
    message: String = "An operation is not implemented."
) : Error(message)
