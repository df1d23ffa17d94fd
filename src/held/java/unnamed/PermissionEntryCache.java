/*
 * Lazily creates one InstanceClient per normalized name and reuses it. The method always looks up
 * the name normalized from null, and the class lock keeps concurrent first calls from creating
 * two.
 */
package unnamed;

import java.util.HashMap;

public abstract class PermissionEntryCache {

  public static final HashMap<String, InstanceClient> cache = new HashMap<>();

  public static InstanceClient getForPermission() {
    synchronized (PermissionEntryCache.class) {
      final String thatName = InstanceNames.normalize(null);
      InstanceClient instance = cache.get(thatName);
      if (instance == null) {
        instance = new InstanceClient(thatName);
        cache.put(thatName, instance);
      }
      return instance;
    }
  }
}
