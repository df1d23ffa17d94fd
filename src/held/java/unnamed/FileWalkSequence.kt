/*
 * Holds the settings for a file-tree walk from root; each iterator() call hands this object to a
 * new FileTreeIterator, so the walk can be restarted.
 */
package unnamed

import java.io.File
import java.io.IOException

import kotlin.io.FileWalkDirection

internal class FileWalkSequence(
  private val root: File,
  private val direction: FileWalkDirection = FileWalkDirection.TOP_DOWN,
  private val onEnter: (File) -> Boolean,
  private val onFail: (File) -> Unit,
  private val onLeave: (File, IOException) -> Unit,
  private val maxDepth: Int = Int.MAX_VALUE
) : Sequence<File> {

  override fun iterator(): Iterator<File> = FileTreeIterator(this)
}
