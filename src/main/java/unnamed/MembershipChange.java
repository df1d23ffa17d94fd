/*
 * Two kinds of membership change: added or removed.
 */
package unnamed;

public enum MembershipChange {
  ADDED,
  REMOVED
}
