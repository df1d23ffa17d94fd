package unnamed

/**
 * Base of the decompiled constructor and function references (`::Name`): keeps the target's
 * description so the reference prints as Kotlin's own references do. Subclasses implement the
 * FunctionN they stand for.
 */
open class FunctionReferenceBase(
    private val arity: Int,
    private val owner: Class<*>?,
    private val name: String?,
    private val signature: String?,
    private val flags: Int
) {
    override fun toString(): String = if (name == "<init>") "constructor ${owner?.simpleName}" else "function $name"
}
