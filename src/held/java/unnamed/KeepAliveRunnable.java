package unnamed;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Kind 0 fails the connection after a missed keepalive; any other kind sends a keepalive ping
 * or postpones it.
 */
public final class KeepAliveRunnable implements Runnable {
  public final int kind;
  public final KeepAliveManager manager;

  public KeepAliveRunnable(KeepAliveManager manager, int kind) {
    this.kind = kind;
    this.manager = manager;
  }

  @Override
  public final void run() {
    switch (kind) {
      case 0: {
        boolean shouldShutdown;
        // The check and the move to state 6 share one lock, so only one runner ever calls
        // shutdownNow. The shutdown runs after the lock is released.
        synchronized (manager) {
          // state 6 marks the connection as already gone
          if (manager.state != 6) {
            manager.state = 6;
            shouldShutdown = true;
          } else {
            shouldShutdown = false;
          }
        }
        if (shouldShutdown) {
          KeepAlivePinger pinger = manager.pinger;
          TransportStatus status =
              TransportStatus.UNAVAILABLE.withDescription("Keepalive failed. The connection is likely gone");
          ((ConnectionTransport) pinger.transport).shutdownNow(status);
        }
        return;
      }
      default: {
        boolean shouldPing;
        synchronized (manager) {
          // This task has fired, so its future is cleared whatever the state is. States other than
          // 2 and 3 do nothing more.
          manager.pingFuture = null;
          int state = manager.state;
          if (state == 2) {
            // The ping is due: send it and arm the timeout.
            manager.state = 4;
            manager.timeoutFuture = manager.scheduler.schedule(
                    manager.timeoutRunnable, manager.timeoutNanos, TimeUnit.NANOSECONDS);
            shouldPing = true;
          } else {
            if (state == 3) {
              // The ping was postponed: schedule it again for the remaining delay.
              ScheduledExecutorService scheduler = manager.scheduler;
              ScheduledTask pingTask = manager.pingTask;
              // The remaining delay is the full delay minus the time already elapsed. With a 30 s
              // delay and 10 s elapsed, it reschedules after 20 s. An overdue ping gets a negative
              // delay and runs at once.
              long delayNanos = manager.pingDelayNanos - manager.stopwatch.elapsed(TimeUnit.NANOSECONDS);
              TimeUnit timeUnit = TimeUnit.NANOSECONDS;
              manager.pingFuture = scheduler.schedule(pingTask, delayNanos, timeUnit);
              manager.state = 2;
            }
            shouldPing = false;
          }
        }
        // The ping is sent outside the lock.
        if (shouldPing) {
          KeepAlivePinger pinger = manager.pinger;
          PingCallback callback = new PingCallback(pinger);
          ((ConnectionTransport) pinger.transport).ping(callback);
        }
        return;
      }
    }
  }
}
