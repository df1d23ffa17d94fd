/*
 * Pairs an ActionListenerStub with an int priority and orders entries by ascending priority alone,
 * so equal priorities compare as 0 whatever the payloads.
 */
package unnamed;

public final class OrderedEntry implements Comparable {
    public final int priority;
    public final ActionListenerStub payload;

    public OrderedEntry(int i, ActionListenerStub actionListenerStub) {
        this.priority = i;
        this.payload = actionListenerStub;
    }

    @Override
    public final int compareTo(Object obj) {
        // A non-OrderedEntry argument throws ClassCastException.
        OrderedEntry orderedEntry = (OrderedEntry) obj;
        return Integer.compare(this.priority, orderedEntry.priority);
    }
}
