package unnamed

import android.content.Context

/**
 * Function reference of arity 2 to the ChapterListItem constructor taking a Context and a
 * Function1.
 */
object DogAndChildrenFactory: FunctionReferenceBase(
    2,
    ChapterListItem::class.java,
    "<init>",
    "<init>(Landroid/content/Context;Lkotlin/jvm/functions/Function1;)V",
    0
), Function2<Any?, Any?, Any?> {

    /**
     * The arguments must be a Context and a Function1<Long, Unit>, or the casts throw.
     */
    override fun invoke(
        p1: Any?,
        p2: Any?
    ): Any {
        return ChapterListItem(
            p1 as Context,
            p2 as Function1<Long, Unit>
        )
    }

}
