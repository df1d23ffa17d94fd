/*
 * Base holding a root File; subclasses decide which directory getRootDir returns.
 */
package unnamed

import java.io.File

abstract class RootDirectory(@JvmField val root: File) {

    abstract fun getRootDir(): File

}
