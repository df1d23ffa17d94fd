/*
 * Turns Android Service callbacks into lifecycle events posted through the CodecWrapper's
 * postOnFrame, each before the superclass call: onCreate posts ON_CREATE, onBind and onStart post
 * ON_START, and onDestroy posts ON_STOP then ON_DESTROY.
 */
package unnamed

import androidx.lifecycle.LifecycleOwner

import android.app.Service
import android.content.Intent
import android.os.IBinder

public abstract class LifecycleService : Service, LifecycleOwner {

    val lifecycleRegistry: CodecWrapper = CodecWrapper(this)

    /**
     * The cast throws ClassCastException whenever the wrapper's registry is not a
     * LifecycleRegistry2.
     */
    public final override val lifecycle: DataSource
        get() = (lifecycleRegistry.registry as LifecycleRegistry2)


    constructor() : super()

    /**
     * Returns null, so clients get no binder to call into; binding only advances the lifecycle to
     * ON_START.
     */
    public final override fun onBind(intent: Intent): IBinder? {
        lifecycleRegistry.postOnFrame(LifecycleEvent.ON_START)
        return null
    }

    public override fun onCreate() {
        lifecycleRegistry.postOnFrame(LifecycleEvent.ON_CREATE)
        super.onCreate()
    }

    public override fun onDestroy() {
        lifecycleRegistry.postOnFrame(LifecycleEvent.ON_STOP)
        lifecycleRegistry.postOnFrame(LifecycleEvent.ON_DESTROY)
        super.onDestroy()
    }

    public final override fun onStart(intent: Intent?, startId: Int) {
        lifecycleRegistry.postOnFrame(LifecycleEvent.ON_START)
        super.onStart(intent, startId)
    }

    public override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        return super.onStartCommand(intent, flags, startId)
    }

}
