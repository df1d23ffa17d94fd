/*
 * Function reference to the two-argument CC constructor: invoke casts its first argument to
 * Context and its second to a throwable callback, and factory holds one shared instance.
 */
package unnamed

import android.content.Context

class ContextFactoryReference2(arity: Int, owner: Class<*>?, name: String?, signature: String?, flags: Int) : FunctionReferenceBase(arity, owner, name, signature, flags), (Any?, Any?) -> Any? {
    override fun invoke(p0: Any?, p1: Any?): Any? {
        return CC((p0 as Context), (p1 as (Throwable?) -> Any?))
    }
    companion object {
        @JvmField
        val factory: ContextFactoryReference2 = ContextFactoryReference2(2, CC::class.java, "<init>", "<init>(Landroid/content/Context;Lkotlin/jvm/functions/Function1;)V", 0)
    }
}
