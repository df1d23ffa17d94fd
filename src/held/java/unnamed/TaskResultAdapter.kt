/*
 * Puts several callback and factory interfaces in one class, and the constructor's kind picks the
 * branch each method takes. In dispatch, kinds 2 to 6 pick a listener method; in create, 8 and 9
 * pick a TransportRegistrar factory; in c, 11 picks the nO0 array; in d, 0 picks the hN0 path.
 * Each other kind falls to the else branch. then turns a failed Task into a
 * FirebaseFirestoreException, sending gRPC status exceptions through aQ0.g first.
 */
package unnamed

import android.os.Bundle
import android.view.View
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.datatransport.TransportRegistrar
import com.google.firebase.firestore.FirebaseFirestoreException
import io.grpc.StatusException
import io.grpc.StatusRuntimeException
import java.util.Collections

class TaskResultAdapter(
    val kind: Int
) : RS0,
    TaskCallback2,
    uJ,
    Ui,
    ComponentFactory<Any>,
    Continuation<Void, Void> {
    // Pages are left untransformed.
    override fun a(page: View, position: Float) {
    }

    override fun onFailure(e: Exception) {
    }

    override fun c(): Array<rJ> = when (kind) {
        11 -> {
            val adjuster = eM0(0L)
            val factory = Dz(et0.e)
            arrayOf<rJ>(nO0(adjuster, factory))
        }
        else -> arrayOf<rJ>(BV0())
    }

    /**
     * Rebuilds an object from a Bundle; the !! calls throw if the nested descriptor bundle, or the
     * index array on the kind 0 path, is absent.
     */
    override fun d(bundle: Bundle): Vi = when (kind) {
        0 -> {
            val descriptorBundle = bundle.getBundle(hN0.c)!!
            val descriptor = aN0.h.d(descriptorBundle) as aN0
            val indices = bundle.getIntArray(hN0.d)!!
            // An empty index array becomes an empty list; otherwise Y00 spans the whole array,
            // from 0 to indices.size.
            hN0(
                descriptor,
                if (indices.isEmpty()) {
                    Collections.emptyList()
                } else {
                    Y00(0, indices.size, indices)
                }
            )
        }
        else -> {
            val descriptorBundle = bundle.getBundle(oN0.f)!!
            val descriptor = aN0.h.d(descriptorBundle) as aN0
            val storedIndexes = bundle.getIntArray(oN0.g)
            // The descriptor's a_3 sets the length of the fallback arrays passed to pS.j, so a
            // descriptor with a_3 = 4 yields a four-slot IntArray and BooleanArray.
            val length = descriptor.a_3
            val indexes = pS.j(storedIndexes, IntArray(length)) as IntArray
            val flags = pS.j(bundle.getBooleanArray(oN0.h), BooleanArray(length)) as BooleanArray
            val attached = bundle.getBoolean(oN0.i, false)
            oN0(
                descriptor,
                attached,
                indexes,
                flags
            )
        }
    }

    /**
     * Kinds 2, 3, 4 and 5 call e, a, c and d; kind 6 and every other kind call f.
     */
    fun dispatch(listener: HN0, transition: androidx.transition.j, reversed: Boolean) {
        when (kind) {
            2 -> listener.e(transition)
            3 -> listener.a(transition)
            4 -> listener.c(transition)
            5 -> listener.d(transition)
            else -> listener.f(transition)
        }
    }

    override fun create(container: ComponentContainer): Any = when (kind) {
        8 -> {
            TransportRegistrar.c(container)
        }
        9 -> {
            TransportRegistrar.b(container)
        }
        else -> {
            TransportRegistrar.a(container)
        }
    }

    /**
     * A successful task passes its result through. A failure is always rethrown as a
     * FirebaseFirestoreException: one already of that type is thrown as is, and others are wrapped
     * with code UNKNOWN, keeping the original as the cause.
     */
    override fun then(task: Task<Void>): Void? =
        if (task.isSuccessful) {
            task.result
        } else {
            var exception: Exception = task.exception!!
            // Both gRPC exception types carry a status, which aQ0.g converts before the Firestore
            // type check.
            if (exception is StatusException) {
                exception = aQ0.g(exception.status)
            } else if (exception is StatusRuntimeException) {
                exception = aQ0.g(exception.status)
            }

            if (exception is FirebaseFirestoreException) {
                throw exception
            }

            throw FirebaseFirestoreException(
                exception.message,
                FirebaseFirestoreException.Code.UNKNOWN,
                exception
            )
        }

    /**
     * Shared instances for kinds 2 to 6, one for each dispatch branch, with handlerSix reaching
     * the else branch.
     */
    companion object {
        @JvmField
        val handlerTwo: TaskResultAdapter = TaskResultAdapter(2)

        @JvmField
        val handlerThree: TaskResultAdapter = TaskResultAdapter(3)

        @JvmField
        val handlerFour: TaskResultAdapter = TaskResultAdapter(4)

        @JvmField
        val handlerFive: TaskResultAdapter = TaskResultAdapter(5)

        @JvmField
        val handlerSix: TaskResultAdapter = TaskResultAdapter(6)
    }
}
