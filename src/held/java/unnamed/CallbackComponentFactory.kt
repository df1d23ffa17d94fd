/*
 * Wraps the CallbackComponent constructor as a two-argument function reference. instance carries
 * the reference's kind, owner class and JVM constructor signature, and invoke builds a
 * CallbackComponent from a Context and a callback.
 */
package unnamed

import android.content.Context
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2

class CallbackComponentFactory(kind: Int, owner: Class<*>, name: String, signature: String, flags: Int) : FunctionReferenceBase(kind, owner, name, signature, flags), Function2<Context, Function1<*, *>, CallbackComponent> {
    companion object {
        val instance = CallbackComponentFactory(2, CallbackComponent::class.java, "<init>", "<init>(Landroid/content/Context;Lkotlin/jvm/functions/Function1;)V", 0)
    }

    override fun invoke(p0: Context, p1: Function1<*, *>): CallbackComponent {
        return CallbackComponent(p0, p1)
    }
}
