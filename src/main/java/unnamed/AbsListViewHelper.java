/*
 * Static helpers that only forward the selected-child-view-enabled flag to and from an
 * AbsListView.
 */
package unnamed;

import android.widget.AbsListView;

public abstract class AbsListViewHelper {
    public static void setSelectedChildViewEnabled(AbsListView absListView, boolean selectedChildViewEnabled) {
        absListView.setSelectedChildViewEnabled(selectedChildViewEnabled);
    }

    public static boolean getSelectedChildViewEnabled(AbsListView absListView) {
        return absListView.isSelectedChildViewEnabled();
    }
}
