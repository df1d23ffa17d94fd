/*
 * Answers accessibility queries for the virtual views of a TouchExplorationHelper host. Node
 * requests are served as copies of the host's node info, and focus queries read the host's two
 * focus ids. Actions are routed by virtual id and action code: id -1 passes the action to the host
 * view itself, while other ids update the host's keyboard or accessibility focus, or click a chip.
 * Integer.MIN_VALUE in either focus id means no virtual view holds that focus.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityManager;
import android.view.accessibility.AccessibilityNodeInfo;

import com.google.android.material.chip.Chip;

import java.util.WeakHashMap;

public final class ChipExploreHelper extends NodeProvider {
    public final TouchExplorationHelper host;

    public ChipExploreHelper(TouchExplorationHelper host) {
        this.host = host;
    }

    @Override
    public final AccessibilityActionFormatter createNodeInfo(int virtualViewId) {
        // AccessibilityNodeInfo.obtain(info) returns a new copy, so the caller can change or
        // recycle the result without touching the node the host keeps.
        return new AccessibilityActionFormatter(AccessibilityNodeInfo.obtain(this.host.obtainNode(virtualViewId).info));
    }

    @Override
    public final AccessibilityActionFormatter findFocus(int focus) {
        int focusedId;
        // Focus type 2 reads the accessibility-focused id; every other value reads the
        // keyboard-focused id.
        if (focus == 2) {
            focusedId = this.host.accessibilityFocusedId;
        } else {
            focusedId = this.host.keyboardFocusedId;
        }
        // Integer.MIN_VALUE is the no-focus sentinel, so when nothing is focused the result is
        // null instead of a node.
        if (focusedId == Integer.MIN_VALUE) {
            return null;
        }
        return createNodeInfo(focusedId);
    }

    @Override
    public final boolean performAction(int virtualViewId, int action, Bundle bundle) {
        TouchExplorationHelper helper = this.host;
        View view = helper.hostView;
        // Any id but -1 is a virtual view; -1 is the host view and falls through to the platform
        // call at the end.
        if (virtualViewId != -1) {
            boolean result = true;
            if (action == 1) {
                // Actions 1 and 2 hand keyboard focus to the host's own request and clear methods
                // and return their result.
                return helper.requestKeyboardFocus(virtualViewId);
            }
            if (action != 2) {
                // 64: accessibility focus, 128: clear accessibility focus, 16: click
                if (action != 64) {
                    if (action != 128) {
                        // From here on the host must be a ChipTouchHelper; with any other host
                        // type, every action except 1, 2, 64 and 128 throws ClassCastException at
                        // this cast.
                        ChipTouchHelper touchHelper = (ChipTouchHelper) helper;
                        if (action == 16) {
                            Chip chip = touchHelper.chip;
                            // Virtual id 0 clicks the chip itself. Id 1 plays the click sound and
                            // runs the listener held in h, returning false when none is set; it
                            // also sends event (1, 1) through r when s is set. Any other id
                            // returns false.
                            if (virtualViewId == 0) {
                                return chip.performClick();
                            }
                            if (virtualViewId == 1) {
                                chip.playSoundEffect(0);
                                View.OnClickListener onClickListener = chip.h;
                                if (onClickListener != null) {
                                    onClickListener.onClick(chip);
                                } else {
                                    result = false;
                                }
                                if (chip.s) {
                                    chip.r.sendEvent(1, 1);
                                    return result;
                                }
                                return result;
                            }
                            return false;
                        }
                        return false;
                    }
                    // Clearing succeeds only for the id that holds accessibility focus; it resets
                    // the sentinel, redraws the host and sends event 65536 for that id.
                    if (helper.accessibilityFocusedId == virtualViewId) {
                        helper.accessibilityFocusedId = Integer.MIN_VALUE;
                        view.invalidate();
                        helper.sendEvent(virtualViewId, 65536);
                    } else {
                        result = false;
                    }
                } else {
                    AccessibilityManager accessibilityManager = helper.accessibilityManager;
                    // Accessibility focus is granted only while accessibility and touch
                    // exploration are both enabled; otherwise the action returns false.
                    if (accessibilityManager.isEnabled() && accessibilityManager.isTouchExplorationEnabled()) {
                        int focusedId = helper.accessibilityFocusedId;
                        if (focusedId != virtualViewId) {
                            // The previous holder is cleared first with the same 65536 event. This
                            // keeps at most one virtual id holding accessibility focus, and its
                            // clear event goes out before the 32768 event for the new id.
                            if (focusedId != Integer.MIN_VALUE) {
                                helper.accessibilityFocusedId = Integer.MIN_VALUE;
                                helper.hostView.invalidate();
                                helper.sendEvent(focusedId, 65536);
                            }
                            helper.accessibilityFocusedId = virtualViewId;
                            view.invalidate();
                            helper.sendEvent(virtualViewId, 32768);
                        } else {
                            // Asking again for the id that already has focus changes nothing and
                            // returns false.
                            result = false;
                        }
                    } else {
                        result = false;
                    }
                }
                return result;
            }
            return helper.clearKeyboardFocus(virtualViewId);
        }
        WeakHashMap weakHashMap = TagStore.tags;
        return view.performAccessibilityAction(action, bundle);
    }
}
