/*
 * Firestore entity base whose identity is documentId alone; Exclude on its getter keeps the id out
 * of the mapped fields.
 */
package com.miralix.godog.data.entity

import com.google.firebase.firestore.Exclude as ExcludedProperty

public abstract class BaseEntity(
  @get:ExcludedProperty
  public open var documentId: String,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    // Any subclass passes this check, so two different entity types with the same documentId
    // compare equal.
    if (other !is BaseEntity) return false
    if (documentId != other.documentId) return false
    return true
  }

  override fun hashCode(): Int = documentId.hashCode()
}
