/*
 * Adapts a no-argument Kotlin function to Runnable; run invokes it.
 */
package unnamed

class Function0Runnable(val kind: Int,val action: Function0<Unit>):Runnable {
    override fun run() {
        action()
    }
}
