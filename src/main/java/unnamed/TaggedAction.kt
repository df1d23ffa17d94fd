package unnamed

import android.app.Dialog
import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.miralix.godog.activity.MainActivity
import com.miralix.godog.activity.SignUpWithEmailActivity
import kotlinx.coroutines.CompletableDeferred

/** An alert's OK action that does nothing more than close it (kind 11: sign-up error). */
@Suppress("FunctionName")
fun TaggedAction(kind: Int): () -> Unit = {}
