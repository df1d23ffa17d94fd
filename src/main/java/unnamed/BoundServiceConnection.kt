/*
 * Stores the binder handed over on a service bind and releases one waiting thread through a
 * one-count latch, both on connect and on a null binding.
 */
package unnamed

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import java.util.concurrent.CountDownLatch

internal class BoundServiceConnection : ServiceConnection {

    val connectedLatch: CountDownLatch = CountDownLatch(1)
    var binder: IBinder? = null
        private set

    override fun onServiceConnected(
        name: ComponentName,
        serviceBinder: IBinder
    ) {
        this.binder = serviceBinder
        connectedLatch.countDown()
    }

    override fun onServiceDisconnected(name: ComponentName) = Unit

    /**
     * The binder stays null here, so waiters must check it after the latch opens.
     */
    override fun onNullBinding(name: ComponentName) = connectedLatch.countDown()
}
