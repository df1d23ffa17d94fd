/*
 * Function object standing for TopFeedingMistakesItem's constructor: the shared INSTANCE takes a
 * Context and a Chapter callback and returns a new item on each call. Owner, name, signature and
 * flags are accepted but not stored; only arity reaches Lambda.
 */
package unnamed

import android.content.Context

class TopFeedingMistakesItemReference(
    arity: Int,
    owner: Class<*>?,
    name: String,
    signature: String,
    flags: Int,
) : kotlin.jvm.internal.Lambda<TopFeedingMistakesItem>(arity), Function2<Context, Function1<Chapter, Unit>, TopFeedingMistakesItem> {
    companion object {

        @JvmField
        val INSTANCE = TopFeedingMistakesItemReference(
            arity = 2,
            owner = TopFeedingMistakesItem::class.java,
            name = "<init>",
            signature = "<init>(Landroid/content/Context;Lkotlin/jvm/functions/Function1;)V",
            flags = 0,
        )
    }

    override fun invoke(
        context: Context,
        dateForPosition: Function1<Chapter, Unit>,
    ): TopFeedingMistakesItem {
        return TopFeedingMistakesItem(context, dateForPosition)
    }

}
