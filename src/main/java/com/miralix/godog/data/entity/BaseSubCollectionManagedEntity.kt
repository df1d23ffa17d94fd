/*
 * Combines the sub-collection base with an Exclude-marked abstract mergeFields list, repeating
 * BaseManagedEntity's contract because a Kotlin class has one superclass.
 */
package com.miralix.godog.data.entity

import com.google.firebase.firestore.Exclude as ExcludedProperty

public abstract class BaseSubCollectionManagedEntity(
  parentDocumentId: String,
  documentId: String,
) : BaseSubCollectionEntity(parentDocumentId, documentId) {
  @ExcludedProperty
  public abstract fun mergeFields(): List<String>
}
