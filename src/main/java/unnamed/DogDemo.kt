package unnamed

import com.miralix.godog.data.entity.Dog

/** A demo dog is shown before any dog is stored, so it has no document id and can't walk. */
fun Dog.isDemo(): Boolean = documentId.isBlank()
