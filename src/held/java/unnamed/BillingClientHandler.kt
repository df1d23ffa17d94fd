/*
 * Serves as a reflection proxy handler. When kind is 0, it sets the shared billing-connected flag
 * from the name of the callback method invoked on the proxy. Any other kind does nothing. Both
 * branches skip all work while CrashGuard reports this handler disabled, and they pass any
 * throwable to CrashGuard.handle.
 */
package unnamed

import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method

class BillingClientHandler(val kind: Int) : InvocationHandler {

    override fun invoke(proxy: Any, method: Method, args: Array<Any?>?): Any? {
        when (kind) {
            0 -> {
                if (!CrashGuard.isDisabled(this)) {
                    try {
                        if (method.name == "onBillingSetupFinished") {
                            Dispatcher.billingConnected().set(true)
                        } else {
                            val name = method.name
                            if (StringUtils.matches(name, "onBillingServiceDisconnected")) {
                                Dispatcher.billingConnected().set(false)
                            }
                        }
                    } catch (e: Throwable) {
                        CrashGuard.handle(e, this)
                    }
                }
            }

            else -> {
                if (!CrashGuard.isDisabled(this)) {
                    try {
                    } catch (e: Throwable) {
                        CrashGuard.handle(e, this)
                    }
                }
            }
        }

        // Null is returned for every proxied method, whatever its declared return type.
        return null
    }
}
