/*
 * Lets code that takes a two-argument function build a FirstWalkCard from a Context and a Chapter
 * callback; the base class receives arity 2 and the constructor's JVM signature.
 */
package unnamed

import android.content.Context

// Constructor reference to FirstWalkCard(Context, Function1).
object ContextFactoryFunction : FunctionReferenceBase(
    2,
    FirstWalkCard::class.java,
    "<init>",
    "<init>(Landroid/content/Context;Lkotlin/jvm/functions/Function1;)V",
    0
), Function2<Context, Function1<Chapter, Unit>, FirstWalkCard> {
    override fun invoke(p0: Context, p1: Function1<Chapter, Unit>): FirstWalkCard {
        return FirstWalkCard(p0, p1)
    }
}
