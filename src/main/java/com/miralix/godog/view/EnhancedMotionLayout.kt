/*
 * Extends MotionLayout so that any number of transition listeners each receive progress for every
 * transition in the scene. For each defined transition, init adds a hidden MotionProgressView
 * child. Its custom attribute MotionProgress is 0 in the start constraint set and 1 in the end
 * set, so MotionLayout's interpolation drives its setter, which forwards the value to each
 * listener in transitionListeners. The base class's single listener slot holds a
 * ProgressTransitionListener built with this layout, and setTransitionListener is blocked so
 * callers cannot replace it. When debugging is switched on in XML, init also logs consistency
 * checks on the start constraint set and on the transitions.
 */
package com.miralix.godog.view

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.util.SparseIntArray
import android.view.View
import androidx.annotation.Keep
import androidx.constraintlayout.widget.R
import androidx.constraintlayout.motion.widget.Debug
import unnamed.Logger2
import androidx.constraintlayout.motion.widget.MotionScene
import unnamed.ProgressTransitionListener
import androidx.constraintlayout.motion.widget.MotionLayout

class EnhancedMotionLayout(context: Context, attrs: AttributeSet?) : MotionLayout(context, attrs, 0) {
    /**
     * Listeners in registration order, exposed as a plain field for Java callers. Duplicates are
     * kept, and each copy is called on every progress change.
     */
    @JvmField
    val transitionListeners = ArrayList<MotionLayout.TransitionListener>()

    /**
     * Stores the listener in this class's list instead of the base class's, so it is reached only
     * through MotionProgressView's setter.
     */
    override fun addTransitionListener(transitionListener: MotionLayout.TransitionListener) {
        transitionListeners.add(transitionListener)
    }

    override fun removeTransitionListener(listener: MotionLayout.TransitionListener?): Boolean =
        transitionListeners.remove(listener)

    /**
     * Always throws, so the base listener slot filled in init cannot be overwritten; init reaches
     * the base method through super.
     */
    override fun setTransitionListener(listener: MotionLayout.TransitionListener) {
        throw IllegalArgumentException("Use addTransitionListener instead")
    }

    @Keep
    inner class MotionProgressView(
        private val startId: Int,
        private val endId: Int,
        context: Context
    ) : View(
        context
    ) {
        /**
         * The setter ignores a repeated value, so listeners hear only changes. Example: if 0.25 is
         * applied twice, each listener is called once with startId, endId and 0.25.
         */
        var motionProgress = 0f
            set(value) {
                if (field == value) return
                field = value
                Logger2.d(startId, endId, value)
                for (listener in transitionListeners) {
                    listener.onTransitionChange(this@EnhancedMotionLayout, startId, endId, value)
                }
            }

        init {
            id = generateViewId()
        }
    }

    companion object {
        private const val TAG = "MotionLayout"
    }

    init {
        MotionLayout.IS_IN_EDIT_MODE = isInEditMode
        // MotionLayout's constructor has already read these attributes; this pass re-reads them
        // for the debug checks below.
        var debugMode = 0
        if (attrs != null) {
            val a = getContext()
                .obtainStyledAttributes(attrs, R.styleable.MotionLayout)
            val count = a.indexCount
            var applyMotionScene = true
            for (i in 0 until count) {
                val attr = a.getIndex(i)
                if (attr == R.styleable.MotionLayout_layoutDescription) {
                    // MotionLayout has parsed it already; loadLayoutDescription would drop it while detached.
                    a.getResourceId(attr, -1)
                } else if (attr == R.styleable.MotionLayout_currentState) {
                    a.getResourceId(attr, -1) // applied as currentState by MotionLayout itself
                } else if (attr == R.styleable.MotionLayout_motionProgress) {
                    progress = a.getFloat(attr, 0f)
                    // MotionLayout marks itself animating for a set progress.
                } else if (attr == R.styleable.MotionLayout_applyMotionScene) {
                    applyMotionScene = a.getBoolean(attr, applyMotionScene)
                } else if (attr == R.styleable.MotionLayout_showPaths) {
                    // showPaths turns on mode 2 only while no earlier motionDebug value has set a
                    // mode, and a later motionDebug always replaces it, so the result depends on
                    // attribute order. Example: showPaths=true followed by motionDebug=0 ends at
                    // 0.
                    if (debugMode == 0) {
                        debugMode = if (a.getBoolean(attr, false)) 2 else 0
                    }
                } else if (attr == R.styleable.MotionLayout_motionDebug) {
                    debugMode = a.getInt(attr, 0)
                }
            }
            a.recycle()
            if (scene == null) {
                Log.e(TAG, "WARNING NO app:layoutDescription tag")
            }
            if (!applyMotionScene) {
                loadLayoutDescription(0)
            }
        }
        // These checks only log and change nothing. Every child needs an id and a constraint in
        // the start set, and every id in that set needs a matching view and a layout size.
        if (debugMode != 0) {
            if (scene == null) {
                Log.e(TAG, "CHECK: motion scene not set! set \"app:layoutDescription=\"@xml/file\"")
            } else {
                val startId: Int = startState
                val set = getConstraintSet(startState)
                val startName: String = Debug.getName(getContext(), startId)
                val count = childCount
                for (i in 0 until count) {
                    val child = getChildAt(i)
                    val id = child.id
                    if (id == -1) {
                        Log.w(
                            TAG,
                            "CHECK: " + startName + " ALL VIEWS SHOULD HAVE ID's " + child.javaClass.name + " does not!"
                        )
                    }
                    if (set!!.getConstraint(id) == null) {
                        Log.w(
                            TAG,
                            "CHECK: " + startName + " NO CONSTRAINTS for " + Debug.getName(child)
                        )
                    }
                }
                val constraintSetIds = set.knownIds
                val size = IntArray(constraintSetIds.size)
                for (i in size.indices) {
                    size[i] = constraintSetIds[i]
                }
                for (i in size.indices) {
                    val id = size[i]
                    val name: String = Debug.getName(getContext(), id)
                    if (findViewById<View>(size[i]) == null) {
                        Log.w(TAG, "CHECK: $startName NO View matches id $name")
                    }
                    if (set.getConstraint(id).layout.mHeight == -1) {
                        Log.w(TAG, "CHECK: $startName($name) no LAYOUT_HEIGHT")
                    }
                    if (set.getConstraint(id).layout.mWidth == -1) {
                        Log.w(TAG, "CHECK: $startName($name) no LAYOUT_HEIGHT")
                    }
                }
                val constraintSetIdMap =
                    SparseIntArray()
                val reverseMap = SparseIntArray()
                // Each transition is checked for equal start and end and for missing constraint
                // sets. The duplicate check compares against the last end recorded for the same
                // start. Example: A->B then A->B logs a duplicate, but A->B, A->C, A->B does not,
                // because the map then holds C for A.
                for (eh in definedTransitions) {
                    if (eh.startConstraintSetId == startState && eh.endConstraintSetId == endState) {
                        Log.v(TAG, "CHECK: CURRENT")
                    }
                    if (eh.startConstraintSetId == eh.endConstraintSetId) {
                        Log.e(TAG, "CHECK: start and end constraint set should not be the same!")
                    }
                    val startId = eh.startConstraintSetId
                    val endId = eh.endConstraintSetId
                    val startString: String = Debug.getName(getContext(), startId)
                    val endString: String = Debug.getName(getContext(), endId)
                    if (constraintSetIdMap[startId] == endId) {
                        Log.e(
                            TAG,
                            "CHECK: two transitions with the same start and end $startString->$endString"
                        )
                    }
                    if (reverseMap[endId] == startId) {
                        Log.e(
                            TAG,
                            "CHECK: you can't have reverse transitions$startString->$endString"
                        )
                    }
                    constraintSetIdMap.put(startId, endId)
                    reverseMap.put(endId, startId)
                    if (getConstraintSet(startId) == null) {
                        Log.e(TAG, " no such constraintSetStart " + startString)
                    }
                    if (getConstraintSet(endId) == null) {
                        Log.e(TAG, " no such constraintSetEnd " + startString)
                    }
                }
            }
        }
        // A layout that has a scene but no current state is moved to the scene's start state, and
        // the jump is logged.
        if (currentState == -1) {
            if (scene != null) {
                // MotionLayout's constructor has set before/after states from the scene; this
                // only runs if it did not.
                jumpToState(startState)
                Log.w(TAG, "no current state")
            }
        }
        // Builds the attribute name MotionProgress by upper-casing the first letter. MotionLayout
        // prefixes it with set, which reaches MotionProgressView's setMotionProgress.
        val propertyNameSample = "motionProgress"
        val key = StringBuilder()
        key.append(propertyNameSample[0].toString().uppercase())
        key.append(propertyNameSample.substring(1))
        val propertyName = key.toString()
        // A null transition list is treated as empty, so a layout without a scene gets no progress
        // views.
        for (description in getDefinedTransitions().orEmpty()) {
            val startId = description.startConstraintSetId
            var startConstraint = scene?.let { getConstraintSet(startId) }
            val endId = description.endConstraintSetId
            var endConstraint =  scene?.let { getConstraintSet(endId) }
            var motionProgressView = MotionProgressView(
                startId,
                endId,
                context
            )
            // The view is added as a child so the constraint sets can address it by its generated
            // id. Example: halfway through a transition, the interpolated value and so the
            // setter's argument is 0.5.
            addView(motionProgressView)
            // Throws if either constraint set is missing.
            startConstraint!!.setFloatValue(motionProgressView.id, propertyName, 0f)
            endConstraint!!.setFloatValue(motionProgressView.id, propertyName, 1f)
        }
        // Fills the base class's one listener slot via super, bypassing the override that throws.
        super.setTransitionListener(ProgressTransitionListener(this@EnhancedMotionLayout))
    }
}
