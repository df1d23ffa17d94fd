package unnamed

/**
 * [Throwable] 异常抑制器.
 *
 */
open class ThrowableSuppressor() {

    /**
     * variant is ignored, so both constructors build the same suppressor.
     */
    constructor(@Suppress("UNUSED_PARAMETER") variant: Int) : this()

    /**
     * 通过反射把 [exception] 加入 [cause] 的被抑制异常; 反射方法不可用时什么也不做.
     *
     * @param cause 接收被抑制异常的异常
     * @param exception 被抑制的异常
     */
    open fun addSuppressed(cause: Throwable, exception: Throwable) {
        ReflectionCache.addSuppressed?.invoke(cause, exception)
    }

}
