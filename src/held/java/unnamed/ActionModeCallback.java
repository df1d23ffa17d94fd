/*
 * Callbacks for an action mode's lifecycle: creating and preparing it with its menu, handling item
 * clicks, and destroying it.
 */
package unnamed;

import android.view.MenuItem;

public interface ActionModeCallback {
   boolean onCreateActionMode(ActionModeWrapper mode, MenuBuilderWrapper menu);

   boolean onPrepareActionMode(ActionModeWrapper mode, MenuBuilderWrapper menu);

   boolean onActionItemClicked(ActionModeWrapper mode, MenuItem item);

   void onDestroyActionMode(ActionModeWrapper mode);
}
