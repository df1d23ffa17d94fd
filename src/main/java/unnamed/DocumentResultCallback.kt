/*
 * Firestore listener that turns each snapshot event into a ResetResult posted to a
 * MutableLiveValue. kind is fixed by the constructor used. It decides whether the event is read as
 * a DocumentSnapshot mapped to one entity or as a QuerySnapshot mapped to a list. Failures and
 * missing documents are posted as ErrorEvent values instead of being thrown.
 */
package unnamed

import android.util.Log
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.QuerySnapshot
import com.miralix.godog.data.entity.BaseEntity
import com.miralix.godog.data.entity.User
import java.util.Objects

class DocumentResultCallback<T> : EventListener<T> {
    val result: MutableLiveValue<ResetResult>
    val valueType: Class<*>
    val documentId: String

    // 0: single document lookup, 1: query on a child collection
    val kind: Int

    /**
     * Query form. documentId is later handed to EntityMapper.toEntityList.
     */
    constructor(dialog: MutableLiveValue<ResetResult>, valueType: Class<*>, documentId: String) {
        this.result = dialog
        this.valueType = valueType
        this.documentId = documentId
        this.kind = 1
    }

    /**
     * Single-document form, in which the entity is always mapped as User.
     */
    constructor(result: MutableLiveValue<ResetResult>, documentId: String) {
        this.kind = 0
        this.valueType = User::class.java
        this.result = result
        this.documentId = documentId
    }


    override fun onEvent(task: T?, exception: FirebaseFirestoreException?) {
        when (this.kind) {
            0 -> {
                val snapshot = task as DocumentSnapshot?
                if (snapshot != null) {
                    // A snapshot without data means the document does not exist, and it is
                    // reported as error 911 naming documentId.
                    if (snapshot.data != null) {
                        val entity: BaseEntity? = EntityMapper.toEntity(snapshot, valueType, null)
                        result.postValue(ResetSuccess(entity!!))
                    } else {
                        result.postValue(ErrorEvent(911, "Could not find such entity with id $documentId"))
                    }
                } else {
                    // A null snapshot counts as a failure. The posted message is null when no
                    // exception came with it.
                    Objects.toString(valueType)
                    Log.e("DocumentResultCallback", "Could not load ${Objects.toString(valueType)}", exception)
                    result.postValue(ErrorEvent(errorMessage = exception?.localizedMessage))
                }
            }

            else -> {
                // The exception is checked first. If both it and the snapshot are null, nothing is
                // posted.
                val documents = task as QuerySnapshot?
                if (exception != null) {
                    Log.e("DocumentResultCallback", "Could not query ${Objects.toString(valueType)}", exception)
                    result.postValue(ErrorEvent(errorMessage = exception.localizedMessage))
                } else if (documents != null) {
                    result.postValue(
                        ResetSuccess(
                            EntityMapper.toEntityList(
                                documents,
                                valueType,
                                documentId,
                            )
                        )
                    )
                }
            }
        }
    }
}
