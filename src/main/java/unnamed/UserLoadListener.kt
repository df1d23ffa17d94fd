package unnamed

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.Source
import com.miralix.godog.data.entity.Reminder
import com.miralix.godog.data.entity.User

/** Posts the users/{id} document as a User, or null when it is missing or cannot be read. */
class UserLoadListener(
    private val dogResult: MutableLiveValue<User?>,
    private val id: String,
) : OnCompleteListener<DocumentSnapshot> {
    override fun onComplete(task: Task<DocumentSnapshot>) {
        val snapshot = if (task.isSuccessful) task.result else null
        dogResult.postValue(snapshot?.let { EntityMapper.toEntity(it, User::class.java, null) as User? })
    }
}
