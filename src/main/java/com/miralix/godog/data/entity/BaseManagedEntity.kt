/*
 * Adds an abstract mergeFields list of field names, marked with Exclude so Firestore mapping
 * ignores it.
 */
package com.miralix.godog.data.entity

import com.google.firebase.firestore.Exclude as ExcludedProperty

public abstract class BaseManagedEntity(
  documentId: String,
) : BaseEntity(documentId) {
  @ExcludedProperty
  public abstract fun mergeFields(): List<String>
}
