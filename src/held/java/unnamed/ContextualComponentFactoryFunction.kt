/*
 * Reference to the ContextualComponent constructor; invoke builds a ContextualComponent from a
 * Context and a ComponentOwnerFacade callback.
 */
package unnamed

import android.content.Context

internal class ContextualComponentFactoryFunction(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceBase(arity, owner, name, signature, flags),
    Function2<Context, Function1<ComponentOwnerFacade, Unit>, ContextualComponent> {
    override fun invoke(
        p0: Context,
        p1: Function1<ComponentOwnerFacade, Unit>
    ): ContextualComponent {
        return ContextualComponent(p0, p1)
    }

    companion object {
        /**
         * One shared instance; arity 2 matches invoke's two parameters, and the signature names
         * that constructor.
         */
        @JvmField
        val FACTORY = ContextualComponentFactoryFunction(
            2, ContextualComponent::class.java, "<init>",
            "<init>(Landroid/content/Context;Lkotlin/jvm/functions/Function1;)V", 0
        )
    }
}
