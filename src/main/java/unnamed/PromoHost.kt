package unnamed

/** A paywall a screen can show; [show] runs the action that opens it and returns its result. */
interface PromoHost {
    fun show(action: (Any?) -> Any): Any?
}
