/*
 * Single-method interface for anything that can hand out a DelegateTarget.
 */
package unnamed;

public interface DelegateProvider {
    DelegateTarget getDelegate();
}
