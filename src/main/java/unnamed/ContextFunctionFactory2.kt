/*
 * Function reference that builds a MistakesArticle from a Context and a chapter callback. FACTORY
 * is one shared instance of arity 2, and its metadata names the MistakesArticle constructor that
 * takes those two arguments.
 */
package unnamed

import android.content.Context

class ContextFunctionFactory2(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int)
    : FunctionReferenceBase(arity, owner, name, signature, flags), Function2<Context, Function1<Chapter, Unit>, MistakesArticle> {
    override fun invoke(p0: Context, p1: Function1<Chapter, Unit>): MistakesArticle {
        return MistakesArticle(p0, p1)
    }

    companion object {
        @JvmField
        val FACTORY = ContextFunctionFactory2(
            2,
            MistakesArticle::class.java,
            "<init>",
            "<init>(Landroid/content/Context;Lkotlin/jvm/functions/Function1;)V",
            0
        )
    }
}
