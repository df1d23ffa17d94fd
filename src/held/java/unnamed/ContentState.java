/*
 * Read-only view of an item list, its metadata and an enabled flag.
 */
package unnamed;

import java.util.List;

public interface ContentState {

    List getItems();
    Metadata getMetadata();
    boolean isEnabled();
}
