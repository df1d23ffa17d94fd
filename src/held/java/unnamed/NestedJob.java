/*
 * A child job that links to its parent when built, then walks up the chain of parent links. It
 * records whether any ancestor reports isCancelledByParent, and it returns that cached answer for
 * itself from then on.
 */
package unnamed;

public class NestedJob extends JobHandle implements JobRef {
    public final boolean cancelsParent;

    public NestedJob(CoroutineJob parent) {
        super(true);
        initParent(parent);
        boolean cancelsParentFailure = false;
        JobHandle lastAncestor = null;

        // Reads the link that initParent just set. Only a ChildLinkNode link lets the walk go on,
        // and any other value leaves the answer false.
        ChildLink parentState = (ChildLink) parentHandleUpdater.get(this);
        JobListener parentAsFailure = (parentState instanceof ChildLinkNode) ? (ChildLinkNode) parentState : null;
        if (parentAsFailure != null) {
            lastAncestor = parentAsFailure.getOwner();
            while (true) {
                // Stops at the first ancestor that reports true. An ancestor whose own link is not
                // a ChildLinkNode ends the walk with false.
                if (lastAncestor.isCancelledByParent()) {
                    cancelsParentFailure = true;
                    break;
                }

                parentState = (ChildLink) parentHandleUpdater.get(lastAncestor);
                JobListener ancestorAsFailure = (parentState instanceof ChildLinkNode) ? (ChildLinkNode) parentState : null;
                if (ancestorAsFailure == null) {
                    break;
                }

                lastAncestor = ancestorAsFailure.getOwner();
            }
        }
        cancelsParent = cancelsParentFailure;
    }

    @Override
    public final boolean isCancelledByParent() {
        return this.cancelsParent;
    }

    @Override
    public final boolean isScoped() {
        return true;
    }
}
