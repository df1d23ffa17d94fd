package unnamed

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Base of the decompiled constructor and function references (`::Name`): names the target so
 * the reference prints and compares as Kotlin's own references do.
 */
open class FunctionReferenceBase(arity: Int, owner: Class<*>?, name: String?, signature: String?, flags: Int) :
    FunctionReferenceImpl(arity, owner, name, signature, flags)
