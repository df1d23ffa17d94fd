package unnamed

/** A paged flow that steps back one page on back. */
interface BackNavigationListener {
    /** Returns true when already on the first page, so there is nothing left to go back to. */
    fun goToPreviousPage(): Boolean
}
