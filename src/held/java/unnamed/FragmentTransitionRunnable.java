/*
 * Runnable that makes one of two fragment transition calls, chosen by an action code: 0 starts the
 * postponed enter transition, and any other value calls the start-transition listener with false.
 */
package unnamed;

public final class FragmentTransitionRunnable implements Runnable {
    public final int action;
    public final androidx.fragment.app.Fragment fragment;

    public FragmentTransitionRunnable(androidx.fragment.app.Fragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                this.fragment.startPostponedEnterTransition();
                return;
            default:
                this.fragment.callStartTransitionListener(false);
                return;
        }
    }
}
