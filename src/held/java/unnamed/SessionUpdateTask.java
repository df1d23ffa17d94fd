/*
 * Runs one of two updates on a z4 client for a given timestamp, chosen by mode. Both updates
 * return at once when the client's d field is empty.
 */
package unnamed;

public final class SessionUpdateTask implements Runnable {
    public final int mode;
    public final z4 client;
    public final long timestamp;

    public SessionUpdateTask(z4 client, long timestamp, int mode) {
        this.mode = mode;
        this.client = client;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        // Mode 0 passes the timestamp to h and, when H is set, calls m.c() and p(false). It then
        // stores values through c under device_id, user_id, opt_out (as 1 or 0),
        // previous_session_id and last_event_time. Any other mode calls m only if G was set.
        switch (this.mode) {
            case 0:
                z4 amplitudeClient = this.client;
                if (TextChecks.isEmpty(amplitudeClient.d)) {
                    return;
                }
                amplitudeClient.h(this.timestamp);
                if (amplitudeClient.H) {
                    amplitudeClient.m.c();
                    amplitudeClient.p(false);
                }
                amplitudeClient.c.f0("device_id", amplitudeClient.g);
                amplitudeClient.c.f0("user_id", amplitudeClient.f);
                amplitudeClient.c.d0(amplitudeClient.i ? 1L : 0L, "opt_out");
                amplitudeClient.c.d0(amplitudeClient.o, "previous_session_id");
                amplitudeClient.c.d0(amplitudeClient.s, "last_event_time");
                return;
            default:
                z4 amplitudeClient2 = this.client;
                if (TextChecks.isEmpty(amplitudeClient2.d)) {
                    return;
                }
                if (amplitudeClient2.G) {
                    amplitudeClient2.m(this.timestamp);
                }
                // G is cleared even when it was already false, so a repeat run in this mode skips
                // m unless G is set again.
                amplitudeClient2.G = false;
                return;
        }
    }
}
