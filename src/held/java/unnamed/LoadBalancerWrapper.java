/*
 * Wraps a balancer helper in one of two modes fixed by the constructor. Mode 0 serves a switching
 * balancer and forwards to its helper. Mode 1 serves a pick-first balancer and forwards to the
 * navigator passed in. In mode 1, new subchannels are wrapped and, when their first address is
 * already tracked, attached to that address's entry, and state updates pass on with the picker
 * wrapped. In mode 0, a state report from the pending or current child decides whether the owner
 * swaps balancers or forwards the state.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.ScheduledExecutorService;

public final class LoadBalancerWrapper extends Navigator {
    /**
     * The mode 0 constructor leaves this null. In that mode, updateState compares it with the
     * owner's pending and current balancers to tell which child is reporting.
     */
    public Object delegate;
    public final BaseRequest owner;
    /**
     * 0 for a switching owner and 1 for a pick-first owner. It picks the branch in
     * createSubchannel, getDelegate and updateState.
     */
    public final int mode;

    public LoadBalancerWrapper(SwitchingBalancer owner) {
        mode = 0;
        this.owner = owner;
    }

    public LoadBalancerWrapper(PickFirstBalancer owner, Navigator delegate) {
        mode = 1;
        this.owner = owner;
        this.delegate = delegate;
    }

    @Override
    public ChannelHandle createSubchannel(SubchannelArgs args) {
        switch (mode) {
            case 1:
                ChannelHandle result = ((Navigator) delegate).createSubchannel(args);
                PickFirstBalancer pickFirstLeaf = (PickFirstBalancer) owner;
                WrappedSubchannel wrappedSubchannel = new WrappedSubchannel(pickFirstLeaf, result);
                List<AddressGroup> addressGroups = (List<AddressGroup>) args.addressGroups;
                // Only the first address of the first group is looked up, and only when
                // PickFirstBalancer.accepts passes. Otherwise the wrapper is returned without
                // being attached.
                if (PickFirstBalancer.accepts(addressGroups)
                        && pickFirstLeaf.subchannelsByAddress.containsKey(addressGroups.get(0).addresses.get(0))) {
                    Object firstEag = addressGroups.get(0).addresses.get(0);
                    SubchannelEntry pool = (SubchannelEntry) pickFirstLeaf.subchannelsByAddress.get(firstEag);
                    pool.attach(wrappedSubchannel);
                    // An entry that already has a state activates the new wrapper at once.
                    if (pool.state != null) {
                        wrappedSubchannel.activate();
                    }
                }
                return wrappedSubchannel;

            default:
                // Mode 0 hands creation straight to the helper, with no wrapping.
                return pickSubchannel(args);
        }
    }

    @Override
    public ToolbarModel6 getToolbarModel() {
        return getDelegate().getToolbarModel();
    }

    @Override
    public void refresh() {
        getDelegate().refresh();
    }

    @Override
    public SyncContext getSyncContext() {
        return getDelegate().getSyncContext();
    }

    @Override
    public ScheduledExecutorService getScheduledExecutor() {
        return getDelegate().getScheduledExecutor();
    }

    /**
     * Every forwarding method goes through here, so in mode 0 the owner's helper is read again on
     * each call.
     */
    public final Navigator getDelegate() {
        switch (mode) {
            case 0:
                return ((SwitchingBalancer) owner).helper;
            default:
                return (Navigator) delegate;
        }
    }

    public ChannelHandle pickSubchannel(SubchannelArgs args) {
        return getDelegate().createSubchannel(args);
    }

    public String toString() {
        ToStringBuilder toStringHelper = UrlDecoder.toStringHelper(this);
        toStringHelper.add(getDelegate(), "delegate");
        return toStringHelper.toString();
    }

    @Override
    public void updateState(ConnectionState state, StorageUtils picker) {
        switch (mode) {
            case 0:
                SwitchingBalancer owner = (SwitchingBalancer) this.owner;
                BaseRequest delegate = (BaseRequest) this.delegate;
                // A report from the pending balancer is stored on the owner, which swaps to that
                // balancer once it is READY.
                if (delegate == owner.pendingBalancer) {
                    FragmentNavigator.check("there's pending lb while current lb has been out of READY", owner.currentReady);
                    owner.pendingState = state;
                    owner.pendingPicker = picker;
                    if (state == ConnectionState.READY) {
                        owner.swap();
                    }
                } else if (delegate == owner.currentBalancer) {
                    // The current balancer's state reaches the helper when it is READY, or when
                    // the pending balancer is the idle one. Otherwise losing READY makes the owner
                    // swap.
                    boolean isConnected = state == ConnectionState.READY;
                    owner.currentReady = isConnected;
                    if (isConnected || owner.pendingBalancer == owner.idleBalancer) {
                        owner.helper.updateState(state, picker);
                    } else {
                        owner.swap();
                    }
                }
                // A report from any other balancer falls through both branches and is dropped.
                return;

            default:
                // Mode 1 wraps the picker before passing the state on to the delegate.
                picker = new PickerWrapper(picker);
                ((Navigator) this.delegate).updateState(state, picker);
                return;
        }
    }
}
