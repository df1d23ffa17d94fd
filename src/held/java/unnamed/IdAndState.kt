/*
 * Holds a mutable id string paired with its ItemState.
 */
package unnamed

data class IdAndState(

    @JvmField
    var id: String,

    @JvmField
    var state: ItemState

)
