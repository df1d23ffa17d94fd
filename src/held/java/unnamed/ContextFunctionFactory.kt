/*
 * A two-argument function reference that builds a ContextualItem from a Context and a one-argument
 * function when invoked. The companion holds one shared instance that describes that constructor.
 */
package unnamed

import android.content.Context

internal class ContextFunctionFactory(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceBase(arity, owner, name, signature, flags), (Context, (Any?) -> Any?) -> Any? {
    override fun invoke(p1: Context, p2: (Any?) -> Any?): Any? {
        return ContextualItem(p1, p2)
    }
    companion object {
        internal val factory = ContextFunctionFactory(2, ContextualItem::class.java, "<init>", "<init>(Landroid/content/Context;Lkotlin/jvm/functions/Function1;)V", 0)
    }
}
