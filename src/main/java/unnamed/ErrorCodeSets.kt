/*
 * Holds one shared, read-only set of the error codes 7 and 20.
 */
package unnamed

abstract class ErrorCodeSets {
	companion object {
		@JvmField
		val errorCodes: Set<Int> =
			setOf(
				7,
				20
			)

	}
}
