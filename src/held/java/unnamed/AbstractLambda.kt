/*
 * Serializable function base storing its arity; toString delegates to renderLambdaToString.
 */
package unnamed

import java.io.Serializable

abstract class AbstractLambda(override val arity: Int) : FunctionWithArity, Serializable {
    override fun toString(): String = renderLambdaToString(this)
}
