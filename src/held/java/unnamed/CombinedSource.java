/*
 * Merges three number animations built from one source spec into a single value source. The
 * constructor creates each animation, registers it with the host and subscribes this object to it.
 * A change in any of the three is then passed on to every listener added through addListener.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class CombinedSource implements Sequence2, ValueListener {

    public final boolean enabled;

    public final NumberAnimation firstSource;

    public final NumberAnimation secondSource;

    public final NumberAnimation thirdSource;

    public final ArrayList listeners = new ArrayList<>();

    public final int limit;

    public CombinedSource(
            final AnimationHost registry,
            final SourceSpec sources
    ) {
        enabled = sources.enabled;

        limit = sources.limit;

        firstSource = (NumberAnimation) sources.first.createAnimation();

        secondSource = (NumberAnimation) sources.second.createAnimation();

        thirdSource = (NumberAnimation) sources.third.createAnimation();

        registry.addAnimation(firstSource);

        registry.addAnimation(secondSource);

        registry.addAnimation(thirdSource);

        // Subscribing comes after registration, so each of the three animations reports its
        // changes back through onValueChanged.
        firstSource.addListener(this);

        secondSource.addListener(this);

        thirdSource.addListener(this);
    }

    public void addListener(final ValueListener listener) {
        listeners.add(listener);
    }

    @Override
    public void setContents(
            final List read,
            final List forget
    ) {

    }

    @Override
    public void onValueChanged() {
        // The loop reads size on every pass, so a listener added during notification is also
        // called in the same round.
        for (int i = 0; i < listeners.size(); i++) {
            ((ValueListener) listeners.get(i)).onValueChanged();
        }
    }
}
