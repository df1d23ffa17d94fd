package unnamed

import android.content.Context

/**
 * Reference to the FirstDaysArticle constructor taking a Context and an id callback; arity
 * 2 matches those parameters.
 */
internal object ViewConstructorReference : FunctionReferenceBase(
    arity = 2,
    owner = FirstDaysArticle::class.java,
    name = "<init>",
    signature = "<init>(Landroid/content/Context;Lkotlin/jvm/functions/Function1;)V",
    flags = 0,
), Function2<Context, Function1<Long, Unit>, FirstDaysArticle> {

    override fun invoke(p0: Context, p1: Function1<Long, Unit>): FirstDaysArticle = FirstDaysArticle(p0, p1)
}
