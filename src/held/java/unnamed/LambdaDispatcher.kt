/*
 * Routes a single invoke call to one of seven behaviours chosen by kind, each exposed as a shared
 * instance in the companion object. Kinds 0 and 1 return the argument, 2 formats a map entry, 3
 * returns a fixed day type, 4 and 5 log DataStore corruption and return a new
 * PreferencesSnapshot(true), and any other kind reports a class name.
 */
package unnamed

import android.app.Application
import android.content.Context
import android.os.Build
import android.util.Log
import androidx.datastore.core.CorruptionException
import kotlin.jvm.functions.Function1

// One class backs several small callbacks; kind selects which one an instance runs.
class LambdaDispatcher(arity: Int, private val kind: Int) : AbstractLambda(arity), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> return p1
            1 -> {
                // Casts without converting, so a non-AdapterItem argument throws
                // ClassCastException, unlike kind 0, which passes anything through.
                val it = p1 as AdapterItem
                return it
            }
            2 -> run {
                val it = p1 as Map.Entry<*, *>
                // Keys must be Label; a key named a with value 5 yields two leading spaces then "a
                // = 5".
                return "  ${(it.key as Label).name} = ${it.value}"
            }
            3 -> run {
                val it = p1 as Context
                // The Context is cast, so a wrong type fails, but its value is otherwise ignored.
                return DefaultDayType.INSTANCE
            }
            4 -> run {
                val it = p1 as CorruptionException
                Log.w("FirebaseSessionsRepo", "CorruptionException in sessions DataStore in ${getProcName()}.", it)
                return PreferencesSnapshot(true)
            }
            5 -> run {
                val it = p1 as CorruptionException
                Log.w("SessionsSettings", "CorruptionException in settings DataStore in ${getProcName()}.", it)
                return PreferencesSnapshot(true)
            }
            else -> {}
        }
        // Reached for kind 6 and any unlisted kind.
        return (p1 as RegistryHolder).javaClass.simpleName
    }

    // Name of the current process, with fallbacks for older API levels.
    private fun getProcName(): String {
        val sdk = Build.VERSION.SDK_INT
        if (sdk >= 33) {
            return android.os.Process.myProcessName()
        }
        if (sdk >= 28) {
            val name = Application.getProcessName()
            if (name != null) {
                return name
            }
        }
        // Falls back to an empty string when no name can be found.
        return ProcessInfo.currentProcessName() ?: ""
    }

    companion object {
        val identity = LambdaDispatcher(1, 0)

        val identity1 = LambdaDispatcher(1, 1)

        val formatEntry = LambdaDispatcher(1, 2)

        val contextValue = LambdaDispatcher(1, 3)

        val sessionsCorruptionLogger = LambdaDispatcher(1, 4)

        val settingsCorruptionLogger = LambdaDispatcher(1, 5)

        val simpleClassName = LambdaDispatcher(1, 6)
    }
}
