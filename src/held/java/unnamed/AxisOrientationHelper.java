/*
 * Maps the generic start, end, size and offset queries of OrientationHelper onto one axis of the
 * layout manager, chosen once by the orientation value: 0 selects the horizontal axis (width, left
 * and right), and every other value selects the vertical axis (height, top and bottom). Each
 * override switches on that value. It then reads either the layout manager's own size, padding and
 * measure modes, or a child view's position widened by its decoration insets and layout margins.
 * The decorated-rect methods share one Rect held by the base class, and each call overwrites it.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

public final class AxisOrientationHelper extends OrientationHelper {

    /**
     * Axis selector fixed at construction; only 0 is tested, so any other number behaves as
     * vertical.
     */
    public final int orientation;

    public AxisOrientationHelper(LayoutManager layoutManager, int i12) {
        super(layoutManager);
        this.orientation = i12;
    }

    @Override
    public final int getEndAfterPadding() {
        // End of the usable area is the full extent minus the trailing padding, e.g. a width of
        // 1080 with right padding 16 gives 1064.
        switch (this.orientation) {
            case 0: {
                LayoutManager layoutManager = (LayoutManager) this.layoutManager;
                return layoutManager.width - layoutManager.getPaddingRight();
            }
            default: {
                LayoutManager layoutManager = (LayoutManager) this.layoutManager;
                return layoutManager.height - layoutManager.getPaddingBottom();
            }
        }
    }

    @Override
    public final int getEnd() {
        switch (this.orientation) {
            case 0:
                // Full extent on the axis with padding included, so getEnd() minus getEndPadding()
                // equals getEndAfterPadding().
                return ((LayoutManager) this.layoutManager).width;
            default:
                return ((LayoutManager) this.layoutManager).height;
        }
    }

    @Override
    public final int getEndPadding() {
        switch (this.orientation) {
            case 0:
                return ((LayoutManager) this.layoutManager).getPaddingRight();
            default:
                return ((LayoutManager) this.layoutManager).getPaddingBottom();
        }
    }

    @Override
    public final int getMode() {
        switch (this.orientation) {
            case 0:
                // Returns the measure mode recorded for this axis; getModeInOther below returns
                // the opposite axis, so the two swap roles between orientations.
                return ((LayoutManager) this.layoutManager).widthMode;
            default:
                return ((LayoutManager) this.layoutManager).heightMode;
        }
    }

    @Override
    public final int getModeInOther() {
        switch (this.orientation) {
            case 0:
                return ((LayoutManager) this.layoutManager).heightMode;
            default:
                return ((LayoutManager) this.layoutManager).widthMode;
        }
    }

    @Override
    public final int getStartAfterPadding() {
        switch (this.orientation) {
            case 0:
                return ((LayoutManager) this.layoutManager).getPaddingLeft();
            default:
                return ((LayoutManager) this.layoutManager).getPaddingTop();
        }
    }

    @Override
    public final int getTotalSpace() {
        switch (this.orientation) {
            case 0: {
                LayoutManager layoutManager = (LayoutManager) this.layoutManager;
                // Space left between the two paddings, e.g. a height of 1920 with top padding 48
                // and bottom padding 24 gives 1848.
                return (layoutManager.width - layoutManager.getPaddingLeft()) - layoutManager.getPaddingRight();
            }
            default: {
                LayoutManager layoutManager = (LayoutManager) this.layoutManager;
                return (layoutManager.height - layoutManager.getPaddingTop()) - layoutManager.getPaddingBottom();
            }
        }
    }

    @Override
    public final int getDecoratedRectEnd(View view) {
        switch (this.orientation) {
            case 0:
                LayoutManager layoutManager = (LayoutManager) this.layoutManager;
                Rect rect = (Rect) this.rect;
                // The layout manager fills the shared base-class Rect with the child's bounds
                // including decorations and margins, and only the trailing edge is read; the Rect
                // keeps these values until the next call overwrites them.
                layoutManager.getDecoratedBoundsWithMargins(rect, view);
                return rect.right;
            default:
                LayoutManager layoutManager2 = (LayoutManager) this.layoutManager;
                Rect rect2 = (Rect) this.rect;
                layoutManager2.getDecoratedBoundsWithMargins(rect2, view);
                return rect2.bottom;
        }
    }

    @Override
    public final int getDecoratedRectStart(View view) {
        switch (this.orientation) {
            case 0:
                LayoutManager layoutManager = (LayoutManager) this.layoutManager;
                Rect rect = (Rect) this.rect;
                layoutManager.getDecoratedBoundsWithMargins(rect, view);
                return rect.left;
            default:
                LayoutManager layoutManager2 = (LayoutManager) this.layoutManager;
                Rect rect2 = (Rect) this.rect;
                layoutManager2.getDecoratedBoundsWithMargins(rect2, view);
                return rect2.top;
        }
    }

    @Override
    public final int getDecoratedEnd(View view) {
        switch (this.orientation) {
            case 0:
                LayoutParamsWrapper layoutParamsWrapper = (LayoutParamsWrapper) view.getLayoutParams();
                LayoutManager layoutManager = (LayoutManager) this.layoutManager;
                layoutManager.getClass();
                // Trailing edge computed from the laid-out position rather than the shared Rect:
                // the right edge plus the decoration inset plus the right margin, e.g. 300 + 8 + 4
                // = 312. The getClass() call only makes a null layout manager fail here with
                // NullPointerException.
                return view.getRight() + ((LayoutParamsWrapper) view.getLayoutParams()).insets.right + layoutParamsWrapper.rightMargin;
            default:
                LayoutParamsWrapper layoutParamsWrapper2 = (LayoutParamsWrapper) view.getLayoutParams();
                LayoutManager layoutManager2 = (LayoutManager) this.layoutManager;
                layoutManager2.getClass();
                return view.getBottom() + ((LayoutParamsWrapper) view.getLayoutParams()).insets.bottom + layoutParamsWrapper2.bottomMargin;
        }
    }

    @Override
    public final int getDecoratedStart(View view) {
        switch (this.orientation) {
            case 0:
                LayoutParamsWrapper layoutParamsWrapper = (LayoutParamsWrapper) view.getLayoutParams();
                LayoutManager layoutManager = (LayoutManager) this.layoutManager;
                layoutManager.getClass();
                // Mirror of getDecoratedEnd in which the leading inset and margin are subtracted,
                // e.g. a left edge of 100 with inset 8 and margin 4 gives 88.
                return (view.getLeft() - ((LayoutParamsWrapper) view.getLayoutParams()).insets.left) - layoutParamsWrapper.leftMargin;
            default:
                LayoutParamsWrapper layoutParamsWrapper2 = (LayoutParamsWrapper) view.getLayoutParams();
                LayoutManager layoutManager2 = (LayoutManager) this.layoutManager;
                layoutManager2.getClass();
                return (view.getTop() - ((LayoutParamsWrapper) view.getLayoutParams()).insets.top) - layoutParamsWrapper2.topMargin;
        }
    }

    @Override
    public final int getDecoratedMeasurement(View view) {
        switch (this.orientation) {
            case 0:
                LayoutParamsWrapper layoutParamsWrapper = (LayoutParamsWrapper) view.getLayoutParams();
                LayoutManager layoutManager = (LayoutManager) this.layoutManager;
                layoutManager.getClass();
                // Size along the axis, taken from the layout manager's decorated measured width or
                // height plus both margins on that axis.
                return LayoutManager.getDecoratedMeasuredWidth(view) + layoutParamsWrapper.leftMargin + layoutParamsWrapper.rightMargin;
            default:
                LayoutParamsWrapper layoutParamsWrapper2 = (LayoutParamsWrapper) view.getLayoutParams();
                LayoutManager layoutManager2 = (LayoutManager) this.layoutManager;
                layoutManager2.getClass();
                return LayoutManager.getDecoratedMeasuredHeight(view) + layoutParamsWrapper2.topMargin + layoutParamsWrapper2.bottomMargin;
        }
    }

    @Override
    public final int getDecoratedMeasurementInOther(View view) {
        switch (this.orientation) {
            case 0:
                LayoutParamsWrapper layoutParamsWrapper = (LayoutParamsWrapper) view.getLayoutParams();
                LayoutManager layoutManager = (LayoutManager) this.layoutManager;
                layoutManager.getClass();
                // Same sum taken on the cross axis: height and vertical margins for orientation 0,
                // width and horizontal margins otherwise.
                return LayoutManager.getDecoratedMeasuredHeight(view) + layoutParamsWrapper.topMargin + layoutParamsWrapper.bottomMargin;
            default:
                LayoutParamsWrapper layoutParamsWrapper2 = (LayoutParamsWrapper) view.getLayoutParams();
                LayoutManager layoutManager2 = (LayoutManager) this.layoutManager;
                layoutManager2.getClass();
                return LayoutManager.getDecoratedMeasuredWidth(view) + layoutParamsWrapper2.leftMargin + layoutParamsWrapper2.rightMargin;
        }
    }

    @Override
    public final void offsetChildren(int i12) {
        // Shifts the children along this axis by i12 through the layout manager's horizontal or
        // vertical offset call; a negative value moves them toward the start.
        switch (this.orientation) {
            case 0:
                ((LayoutManager) this.layoutManager).offsetChildrenHorizontal(i12);
                return;
            default:
                ((LayoutManager) this.layoutManager).offsetChildrenVertical(i12);
                return;
        }
    }
}
