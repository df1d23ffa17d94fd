/*
 * A function reference to ChoosingDogFoodChapter's constructor: invoking it with a Context and a
 * Chapter callback builds a new chapter, while INSTANCE carries the reference's arity, owner, name
 * and JVM signature.
 */
package unnamed

import android.content.Context

class HmFactory(
    arity: Int, owner: Class<*>, name: String,
    signature: String, flags: Int)
    : FunctionReferenceBase(arity, owner, name, signature, flags)
    , Function2<Context,Function1<Chapter,Unit>,
        ChoosingDogFoodChapter> {


    override fun invoke(
        p0: Context,
        p1: Function1<Chapter, Unit>
    ): ChoosingDogFoodChapter = ChoosingDogFoodChapter(p0, p1)

    companion object {
        val INSTANCE = HmFactory(
            2, ChoosingDogFoodChapter::class.java, "<init>",
            "<init>(Landroid/content/Context;Lkotlin/jvm/functions/Function1;)V", 0)
    }
}
