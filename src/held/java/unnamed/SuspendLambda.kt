/*
 * A BaseContinuation with fixed arity; toString uses LambdaRenderer only while completion is null.
 */
package unnamed

abstract class SuspendLambda(
    override val arity: Int,
    completion: CoroutineContinuation?
) : BaseContinuation(completion), FunctionWithArity {

    override fun toString(): String =
        if (completion == null) LambdaRenderer.render(this)
        else super.toString()
}
