/*
 * Holds the cursor state of one layout pass and hands out views in order. nextViewFromRecycler
 * returns the view at currentPosition and then moves the cursor on. It takes that view from
 * scrapList when the list is set and from the recycler otherwise. With a scrap list,
 * updateNearestViewOffset picks the next position, so gaps between scrap positions are skipped.
 */
package unnamed;

import android.view.View;

import java.util.List;

public final class ChunkCursor {
    public boolean isPreLayout;
    public int currentOffset;
    public int extraSpace;
    public int currentPosition;
    public int itemDirection;
    public int layoutDirection;
    public int scrollOffset;
    public int availableSpace;
    public int itemCount;
    public int scrapOffset;
    public List scrapList;
    public boolean isInfinite;

    /** Moves the current position to the closest remaining scrap view in the item direction. */
    public final void updateNearestViewOffset(View view) {
        int size = scrapList.size();
        View closest = null;
        int minDistance = Integer.MAX_VALUE;
        for (int i = 0; i < size; i++) {
            final View child = ((ViewHolder)this.scrapList.get(i)).itemView;
            final LayoutParamsWrapper layoutParamsWrapper = (LayoutParamsWrapper) child.getLayoutParams();
            if (child != view && !layoutParamsWrapper.viewHolder.isRemoved()) {
                // Multiplying by itemDirection makes views behind the cursor negative, and those
                // are skipped. For example, with currentPosition 5, direction 1 and scrap at 3, 7
                // and 9, the distances are -2, 2 and 4, so 7 is picked; with direction -1 the pick
                // is 3.
                final int distance = (layoutParamsWrapper.viewHolder.getLayoutPosition() - this.currentPosition) * this.itemDirection;
                if (distance < 0) {
                    continue;
                }
                if (distance < minDistance) {
                    closest = child;
                    if ((minDistance = distance) == 0) {
                        break;
                    }
                    continue;
                }
            }
        }
        if (closest == null) {
            // -1 marks that no usable scrap view remains ahead of the cursor.
            this.currentPosition = -1;
        } else {
            this.currentPosition = ((LayoutParamsWrapper) closest.getLayoutParams()).viewHolder.getLayoutPosition();
        }
    }

    public final View nextViewFromRecycler(RecyclerCursor recyclerCursor) {
        List scrapList = this.scrapList;
        if (scrapList != null) {
            int size = scrapList.size();
            for (int i = 0; i < size; i++) {
                View view = ((ViewHolder) this.scrapList.get(i)).itemView;
                LayoutParamsWrapper layoutParamsWrapper = (LayoutParamsWrapper) view.getLayoutParams();
                if (!layoutParamsWrapper.viewHolder.isRemoved() && this.currentPosition == layoutParamsWrapper.viewHolder.getLayoutPosition()) {
                    // A scrap hit does not step by itemDirection; the cursor jumps to the nearest
                    // other scrap view, excluding the one being returned.
                    updateNearestViewOffset(view);
                    return view;
                }
            }
            // Once a scrap list is set, the recycler is never consulted, so a position with no
            // matching scrap view yields null.
            return null;
        }
        View nextView = recyclerCursor.getViewHolderForPosition(this.currentPosition, Long.MAX_VALUE).itemView;
        // Without a scrap list the cursor advances one item, e.g. from 4 to 5 when itemDirection
        // is 1.
        this.currentPosition += this.itemDirection;
        return nextView;
    }

}
