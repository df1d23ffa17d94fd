/*
 * Runnable that, when run, either resets or closes the ResourceHolder held in its owner's resource
 * field, reading that field at run time rather than at construction.
 */
package unnamed;

public final class CloseOrRunTask implements Runnable {
    public final int kind;
    public final Owner owner;

    public CloseOrRunTask(Owner owner, int i) {
        this.kind = i;
        this.owner = owner;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Kind 0 resets; every other value closes.
        switch (this.kind) {
            case 0:
                ((ResourceHolder) this.owner.resource).reset();
                return;
            default:
                ((ResourceHolder) this.owner.resource).close();
                return;
        }
    }
}
