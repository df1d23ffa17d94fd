package unnamed

import android.view.View

/**
 * One step of a walk-through: [tipBlock] is the tip shown over the dimmed screen, [shape] the
 * hole cut around [view], the view the step points at.
 */
class TipModel(val tipBlock: TipOverlayLayout, val shape: TipPlacement, val view: View)
