/*
 * One class implements several small callback interfaces, and type picks each method's behavior.
 * findExtractorConstructor finds an extractor constructor by reflection. h(z) sets flags or
 * registers reporters. t(dL) builds an Ez or returns a registrar executor. invoke ignores its
 * argument for some types and fails or signals a Bn0 for others. a() does nothing, and then always
 * returns 403. apply is the same for every type.
 */
package unnamed

import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.ExoTimeoutException
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.concurrent.ExecutorsRegistrar
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.util.concurrent.ScheduledExecutorService

class DispatchHandler(@JvmField val type: Int) : g80, aq, aE, TQ, jK, Continuation<Any?, Any?> {

    @Throws(
        ClassNotFoundException::class,
        IllegalAccessException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    /**
     * Returns null only for type 12 when FlacLibrary.isAvailable does not return true; the `true
     * ==` check also treats a null result as unavailable. Every other type asks for the
     * no-argument MIDI constructor, and reflection failures propagate as the declared exceptions.
     */
    fun findExtractorConstructor(): Constructor<*>? = when (type) {
        12 -> if (true == Class.forName(
                "com.google.android.exoplayer2.ext.flac.FlacLibrary"
            ).getMethod("isAvailable").invoke(null)
        ) Class.forName("com.google.android.exoplayer2.ext.flac.FlacExtractor")
            .asSubclass(rJ::class.java).getConstructor(Int::class.javaPrimitiveType) else null

        else -> Class.forName("com.google.android.exoplayer2.decoder.midi.MidiExtractor")
            .asSubclass(rJ::class.java).getConstructor()
    }

    override fun a() {
    }

    override fun then(task: Task<Any?>): Any? = 403

    /**
     * For every type, nothing happens when z is false.
     */
    override fun h(z: Boolean) {
        when (type) {
            24 -> {
                // Ids 24, 25 and 26 are paired with crash, error and ANR reports, and only when
                // LP0.b() also holds.
                if (z && LP0.b()) {
                    mK.a(fK(24), kK.CrashReport)
                    mK.a(fK(25), kK.ErrorReport)
                    mK.a(fK(26), kK.AnrReport)
                }
            }

            // Skipped when vt.b reports SharedUtils; any throwable from adding the b8 or from yK.c
            // is handed to vt.a instead of escaping.
            25 -> if (z && !vt.b(SharedUtils::class.java)) {
                try {
                    yK.e.add(b8())
                    yK.c()
                } catch (th: Throwable) {
                    vt.a(th, SharedUtils::class.java)
                }
            }

            26 -> {
                if (z) {
                    CJ.l = true
                }
            }

            27 -> {
                if (z) {
                    CJ.m = true
                }
            }

            else -> if (z) {
                CJ.n = true
            }
        }
    }

    /**
     * Types 17, 18 and 19 read ExecutorsRegistrar's a, c and b holders respectively; any other
     * type except 14 yields KO0.INSTANCE.
     */
    override fun t(l: dL): Any? = when (type) {
        14 -> {
            val set = l.c(Wq0.a(qd::class.java))
            // Lazily creates the shared instance with double-checked locking.
            var instance = tS.b
            if (instance == null) {
                synchronized(tS::class.java) {
                    // Reading again under the lock lets a thread that lost the race reuse the
                    // instance the winner stored, so only one tS(0) is ever published.
                    instance = tS.b
                    if (instance == null) {
                        instance = tS(0)
                        tS.b = instance
                    }
                }
            }
            Ez(set, instance)
        }

        17 -> ExecutorsRegistrar.a.get() as ScheduledExecutorService

        18 -> ExecutorsRegistrar.c.get() as ScheduledExecutorService

        19 -> ExecutorsRegistrar.b.get() as ScheduledExecutorService

        else -> KO0.INSTANCE
    }

    /**
     * Types 0 to 11 do nothing. Type 22 fails the Bn0 with an unexpected-playback error wrapping
     * ExoTimeoutException(1) with code 1003. Every other type calls o().
     */
    override fun invoke(p1: Any?) {
        when (type) {
            0 -> ignoreEvent()
            1 -> ignoreEvent()
            2 -> ignoreEvent()
            3 -> ignoreEvent()
            4 -> ignoreEvent()
            5 -> ignoreEvent()
            6 -> ignoreEvent()
            7 -> ignoreEvent()
            8 -> ignoreEvent()
            9 -> ignoreEvent()
            10 -> ignoreEvent()
            11 -> ignoreEvent()
            22 -> (p1 as Bn0).m(
                ExoPlaybackException.createForUnexpected(
                    ExoTimeoutException(1),
                    1003
                )
            )

            else -> (p1 as Bn0).o()
        }
    }

    private fun ignoreEvent() {}

    /**
     * Both arguments are ignored and the handler is always type 2.
     */
    constructor(n: N4, i: Int) : this(2)

    /**
     * Only i is kept, as the type; the exception argument is discarded.
     */
    constructor(n: N4, exoPlaybackException: Exception, i: Int) : this(i)

    /**
     * Casts o to jJ0 and wraps it in Jx, throwing ClassCastException for any other input.
     */
    override fun apply(o: Any?): Any? {
        return Jx(o as jJ0)
    }
}
