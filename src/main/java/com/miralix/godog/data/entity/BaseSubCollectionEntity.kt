/*
 * Adds a parentDocumentId, kept out of Firestore mapping like documentId, and an abstract
 * subCollectionType; equality still uses documentId only.
 */
package com.miralix.godog.data.entity

import com.google.firebase.firestore.Exclude as ExcludedProperty
import unnamed.SubCollection

public abstract class BaseSubCollectionEntity(
  @get:ExcludedProperty
  public open var parentDocumentId: String,
  documentId: String,
) : BaseEntity(documentId) {
  public abstract fun subCollectionType(): SubCollection
}
