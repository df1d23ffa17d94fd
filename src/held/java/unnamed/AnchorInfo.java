/*
 * Holds one of two kinds of state, chosen by the constructor. Kind 0 is a layout anchor: the
 * assign methods read an OrientationMetrics kept in helper to turn a child view into a position
 * plus a start or end coordinate, and reset marks it unset. Kind 1 uses helper as a byte buffer.
 * updateFromPosition starts collecting when its argument equals the stored position, appendBytes
 * copies ranges in at coordinate, and consumeScrollOffset stops collecting and sets valid.
 */
package unnamed;

import android.view.View;

import java.util.Arrays;

public final class AnchorInfo {
    public final int kind;
    public int position;
    /**
     * Kind 0 uses this as the anchor edge offset, with Integer.MIN_VALUE meaning unset; kind 1
     * uses it as the next write index into the buffer.
     */
    public int coordinate;
    public boolean layoutFromEnd;
    public boolean valid;

    // kind 0 keeps an OrientationMetrics here, kind 1 a growing byte buffer
    public Object helper;

    /**
     * Stores the argument as the position that updateFromPosition compares against; coordinate
     * keeps its default 0 until updateFromPosition sets it.
     */
    public AnchorInfo(int type) {
        this.kind = 1;
        this.position = type;
        byte[] data = new byte[131];
        this.helper = data;
        // the buffer starts with the 00 00 01 prefix
        data[2] = 1;
    }

    /**
     * helper stays null here, so an OrientationMetrics must be assigned to it before any assign
     * method, since those methods cast it.
     */
    public AnchorInfo() {
        this.kind = 0;
        reset();
    }

    /**
     * Kind 1 keeps position and coordinate, so the match target and the buffer write index survive
     * a reset; only the two flags clear.
     */
    public final void reset() {
        switch (kind) {
            case 0:
                position = -1;
                coordinate = Integer.MIN_VALUE;
                layoutFromEnd = false;
                valid = false;
                break;
            default:
                layoutFromEnd = false;
                valid = false;
        }
    }

    public void assignFromViewIfValid(View child, int position) {
        final int spaceChange = ((OrientationMetrics) helper).getTotalSpaceChange();
        if (spaceChange >= 0) {
            assignFromView(child, position);
            return;
        }
        this.position = position;
        if (layoutFromEnd) {
            // prevSpaceAfter is the gap after the child before the space change, and coordinate
            // works out to decoratedEnd plus spaceChange. Example: end 1000, change -100 and child
            // end 850 give prevSpaceAfter 250 and coordinate 750. With measurement 800 and start
            // 0, the estimated start is -50, so coordinate moves up by min(250, 50) to 800.
            final int prevSpaceAfter = ((OrientationMetrics) helper).getEndAfterPadding() - spaceChange
                    - ((OrientationMetrics) helper).getDecoratedEnd(child);
            coordinate = ((OrientationMetrics) helper).getEndAfterPadding() - prevSpaceAfter;
            if (prevSpaceAfter > 0) {
                final int estimatedChildStart =
                        coordinate - ((OrientationMetrics) helper).getDecoratedMeasurement(child);
                // estimated child start is lower than start
                final int previousLayoutStart = ((OrientationMetrics) helper).getStartAfterPadding();
                final int previousStartMargin =
                        ((OrientationMetrics) helper).getDecoratedStart(child)
                                - previousLayoutStart;
                final int startReference = previousLayoutStart
                        + Math.min(previousStartMargin, 0);
                final int startMargin = estimatedChildStart - startReference;
                if (startMargin < 0) {
                    // offset to make top visible but not extend parent start
                    coordinate += Math.min(prevSpaceAfter,
                            -startMargin);
                }
            }
        } else {
            // Example: start padding 0, child start 100, measurement 1000, end 1000, change -50
            // and child end 1100 give previousEndMargin -50, endReference 1050, estimated end 1100
            // and endMargin -50, so coordinate moves back by min(100, 50) to 50.
            final int childStart = ((OrientationMetrics) helper).getDecoratedStart(child);
            final int startMargin = childStart
                    - ((OrientationMetrics) helper).getStartAfterPadding();
            coordinate = childStart;
            if (startMargin > 0) {
                final int estimatedEnd = childStart
                        + ((OrientationMetrics) helper).getDecoratedMeasurement(child);
                final int previousEndMargin =
                        ((OrientationMetrics) helper).getEndAfterPadding() - spaceChange
                                - ((OrientationMetrics) helper).getDecoratedEnd(child);
                final int endReference = ((OrientationMetrics) helper).getEndAfterPadding()
                        - Math.min(0, previousEndMargin);
                final int endMargin = endReference - estimatedEnd;
                if (endMargin < 0) {
                    // end offset to make top visible but not extend parent start
                    coordinate -= Math.min(startMargin, -endMargin);
                }
            }

        }
    }

    public void assignFromView(View child, int position) {
        if (layoutFromEnd) {
            coordinate =
                    ((OrientationMetrics) helper).getDecoratedEnd(child) + ((OrientationMetrics) helper).getTotalSpaceChange();
        } else {
            coordinate = ((OrientationMetrics) helper).getDecoratedStart(child);
        }
        this.position = position;
    }

    public void assignCoordinateFromPadding() {
        coordinate = layoutFromEnd
                ? ((OrientationMetrics) helper).getEndAfterPadding()
                : ((OrientationMetrics) helper).getStartAfterPadding();
    }

    /**
     * extra is an exclusive end index, so extra - offset bytes are copied from input; nothing
     * happens while layoutFromEnd is false.
     */
    public void appendBytes(byte[] input, int offset, int extra) {
        if (layoutFromEnd) {
            int requiredSize = extra - offset;
            byte[] current = ((byte[]) helper);

            int curSize = current.length;
            int curPos = this.coordinate;
            if (curSize < curPos + requiredSize) {
                // Doubling the needed size keeps regrowth rare. Example: length 131, coordinate
                // 120 and 20 bytes need 140 > 131, so the buffer becomes 280 bytes.
                int newSize = (curPos + requiredSize) * 2;
                helper = Arrays.copyOf(current, newSize);
            }

            System.arraycopy(input, offset, helper, coordinate, requiredSize);
            coordinate += requiredSize;
        }
    }

    public boolean consumeScrollOffset(int c) {
        if (!layoutFromEnd) {
            return false;
        }

        coordinate -= c;
        layoutFromEnd = false;
        valid = true;
        return true;
    }

    /**
     * Must be called while not collecting, or the state check fails. Only a position equal to the
     * stored one starts collecting and clears valid; any other value leaves the state unchanged.
     */
    public void updateFromPosition(int position) {
        Checks.checkState(!layoutFromEnd);
        layoutFromEnd = position == this.position;
        if (layoutFromEnd) {
            coordinate = 0x3;
            valid = false;
        }
    }


    @Override
    public String toString() {
        switch (kind) {
            case 0:
                return "AnchorInfo{"
                        + "mPosition=" + position
                        + ", mCoordinate=" + coordinate
                        + ", mLayoutFromEnd=" + layoutFromEnd
                        + ", mValid=" + valid
                        + '}';
            default:
                return super.toString();
        }
    }
}
