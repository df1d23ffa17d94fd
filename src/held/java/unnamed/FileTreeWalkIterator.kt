package unnamed

import java.io.File

import kotlin.io.AccessDeniedException

class FileTreeWalkIterator(private val walk: FileTreeIterator, rootDir: File) :
        DirectoryState(rootDir) {

    /** Children of the root directory. `null` means they have not been listed yet. */
    private var children: Array<File>? = null

    /** Element iteration index in the array of children. */
    private var childIndex = 0

    /** Indicates whether this state's root directory has been visited. */
    private var visited: Boolean = false

    /**
     * Returns root first, then each child once, then null. Null also ends this state when onEnter
     * rejects the root.
     */
    override fun next(): File? {
        if (!visited) {
            // first state visit, call onEnter
            if (walk.options.onEnter?.invoke(root) == false) {
                // visited stays false and onLeave is not called, so a later call asks onEnter
                // again.
                return null
            }
            visited = true
            return root
        } else if (children != null) {
            // Children are listed only once. Later calls keep walking the cached array even if the
            // directory changes.
            if (childIndex < children!!.size) {
                // continue visiting children
                return children!![childIndex++]
            }
            // finished going through children
            walk.options.onLeave?.invoke(root)
            return null
        } else {
            // visiting children for the first time
            children = root.listFiles()
            if (children == null) {
                // something is wrong with this directory, call onFail
                walk.options.onFail?.invoke(root, AccessDeniedException(
                        file = root,
                        reason = "Cannot list files in a directory")
                )
            }

            // A null or empty listing both end the state through onLeave. A failed listing
            // therefore gets onFail followed by onLeave.
            if (children != null && children!!.isNotEmpty()) {
                // first element of children becomes next state
                return children!![childIndex++]
            } else {
                // bottom level empty directory, or children was null
                walk.options.onLeave?.invoke(root)
                return null
            }
        }
    }
}
