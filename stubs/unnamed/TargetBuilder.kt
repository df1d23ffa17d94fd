// Stands for the spotlight walk-through library's step (target) builder (the library is not served).
package unnamed

import android.view.View

/** Builds one [Target] of a walk-through from its anchor, its tip and its hole. */
class TargetBuilder {
    private lateinit var anchor: View
    private lateinit var overlay: TipOverlayLayout
    private lateinit var shape: TipPlacement

    fun setAnchor(view: View) = apply { anchor = view }

    fun setOverlay(view: TipOverlayLayout) = apply { overlay = view }

    fun setShape(shape: TipPlacement) = apply { this.shape = shape }

    fun build() = Target(anchor, overlay, shape)

    /** A step as the overlay shows it: [overlay] over the screen, [shape] cut around [anchor]. */
    class Target(val anchor: View, val overlay: TipOverlayLayout, val shape: TipPlacement)
}
