/*
 * Static pass-throughs that forward each call to the same-named AccessibilityNodeInfo method. The
 * duration pair is the exception: it converts between milliseconds and java.time.Duration through
 * NodeInfoDurations and NodeInfoDurationSetter. The class keeps no state, so its methods can be
 * called in any order.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import java.time.Duration;

/** Helper for accessing features in {@link AccessibilityNodeInfo}. */
public abstract class AccessibilityNodeInfoHelper {
    /** Returns the action for scrolling a node in a given direction. */
    public static AccessibilityNodeInfo.AccessibilityAction scrollInDirectionAction() {
        return AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_IN_DIRECTION;
    }

    /**
     * Writes into the caller's Rect instead of allocating a new one, so one Rect can be reused
     * across nodes; its previous contents are overwritten.
     */
    public static void readBoundsInWindow(
            AccessibilityNodeInfo info, Rect outBoundsInWindow) {
        info.getBoundsInWindow(outBoundsInWindow);
    }

    public static CharSequence getContainerTitle(AccessibilityNodeInfo info) {
        return info.getContainerTitle();
    }

    public static long getDurationMillis(AccessibilityNodeInfo node) {
        // Duration.toMillis drops any sub-millisecond part, so a duration of 1.5 ms reads back as
        // 1, and it throws ArithmeticException if the value does not fit in a long.
        return NodeInfoDurations.getDuration(node).toMillis();
    }

    public static boolean hasRequestInitialAccessibilityFocus(AccessibilityNodeInfo info) {
        return info.hasRequestInitialAccessibilityFocus();
    }

    public static boolean isAccessibilityDataSensitive(AccessibilityNodeInfo node) {
        return node.isAccessibilityDataSensitive();
    }

    public static void setAccessibilityDataSensitive(
            AccessibilityNodeInfo info, boolean sensitive) {
        info.setAccessibilityDataSensitive(sensitive);
    }

    public static void setBoundsInWindow(
            AccessibilityNodeInfo info, Rect boundsInWindow) {
        info.setBoundsInWindow(boundsInWindow);
    }

    public static void setContainerTitle(
            AccessibilityNodeInfo info, CharSequence containerTitle) {
        info.setContainerTitle(containerTitle);
    }

    public static void setDurationMillis(AccessibilityNodeInfo node, long durationMillis) {
        // Wraps the millisecond count with Duration.ofMillis before handing it on; a negative
        // count becomes a negative duration.
        NodeInfoDurationSetter.setDuration(node, Duration.ofMillis(durationMillis));
    }

    public static void setQueryFromAppProcessEnabled(
        AccessibilityNodeInfo node, View view, boolean enabled)
    {
        node.setQueryFromAppProcessEnabled(view, enabled);
    }

    public static void setRequestInitialAccessibilityFocus(
        AccessibilityNodeInfo info, boolean requestInitialFocus)
    {
        info.setRequestInitialAccessibilityFocus(requestInitialFocus);
    }
}
