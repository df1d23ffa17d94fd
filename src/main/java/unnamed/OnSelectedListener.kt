package unnamed

/** Told whenever a selectable view's selected state is set. */
fun interface OnSelectedListener {
    fun onClick()

    fun onSelectedChanged() = onClick()
}
