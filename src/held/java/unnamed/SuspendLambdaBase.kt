/*
 * Suspend-lambda base with a fixed arity of 2 that renders itself as a lambda when completion is
 * null.
 */
package unnamed

abstract class SuspendLambdaBase(completion: Continuation2?) :
    ContinuationFrame(completion), FunctionWithArity {

    override val arity: Int
        get() = 2

    override fun toString(): String =
        if (completion == null) LambdaRenderer.renderLambdaToString(this) else super.toString()
}
