package unnamed

import android.util.Log
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.QuerySnapshot
import com.miralix.godog.data.entity.BaseEntity
import com.miralix.godog.data.entity.BaseSubCollectionEntity
import com.miralix.godog.data.entity.Dog
import com.miralix.godog.data.entity.toDog

/**
 * Turns Firestore documents into entities: the document id becomes documentId and, for
 * subcollection entities, parentId becomes parentDocumentId.
 */
object EntityMapper {
    /** Null when the document is missing or cannot be read as valueType. */
    fun toEntity(snapshot: DocumentSnapshot, valueType: Class<*>, parentId: String?): BaseEntity? {
        val entity = try {
            // Dogs are read field by field, so a stored value of another number type still fits.
            if (valueType == Dog::class.java) snapshot.takeIf { it.exists() }?.toDog() else snapshot.toObject(valueType) as BaseEntity?
        } catch (e: RuntimeException) {
            Log.w("EntityMapper", "Could not read ${snapshot.id} as ${valueType.simpleName}", e)
            null
        } ?: return null
        entity.documentId = snapshot.id
        if (entity is BaseSubCollectionEntity && parentId != null) entity.parentDocumentId = parentId
        return entity
    }

    /** Documents that cannot be read are left out. */
    fun <T> toEntityList(snapshot: QuerySnapshot, valueType: Class<T>, parentId: String?): List<T> =
        snapshot.documents.mapNotNull { toEntity(it, valueType, parentId) as T? }
}
