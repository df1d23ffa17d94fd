/*
 * Keeps one ConnectionStatus per ServiceConfig so that several GmsServiceConnection clients share
 * one service binding. bind looks up or creates the status under the map's lock and registers the
 * client. Depending on the status's state, it then starts a bind or hands over the binder that is
 * already connected. The handler runs on the given looper with HandlerCallback and receives
 * messages keyed by config; bind removes those with what 0 when a client arrives.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.internal.common.zzi;

import java.util.HashMap;
import java.util.concurrent.Executor;

/**
 * Connection manager.
 */
public final class ConnectionManager extends BaseConnectionManager
{
	// Maps each service config to the status of its connection.
	public final HashMap connections = new HashMap();
	public final Context context;
	public volatile zzi handler;
	public volatile Executor executor;
	public final long unbindDelayMillis;
	public final long bindTimeoutMillis;
	public final ResultCallback2 clock;

	public ConnectionManager(final Context context, final Looper looper) {
		final HandlerCallback handlerCallback = new HandlerCallback(this, 3);
		this.context = context.getApplicationContext();
		this.handler = new zzi(looper, handlerCallback);
		this.clock = ResultCallback2.getInstance();
		// Both delays are in milliseconds: 5000 is five seconds and 300000 is five minutes.
		this.bindTimeoutMillis = 5000L;
		this.unbindDelayMillis = 300000L;
		// No default executor is set here, so when a caller passes null, bind also passes null on
		// to bindService.
		this.executor = null;
	}
	@Override
	public final boolean bind(final ServiceConfig config, final GmsServiceConnection connection, final String clientName, Executor executor) {
		boolean bound;
		// Every lookup and change of connections happens under this lock, so the state check and
		// the client registration form one step.
		synchronized (this.connections) {
			ConnectionStatus status = (ConnectionStatus)this.connections.get(config);
			if (executor == null) {
				executor = this.executor;
			}
			if (status == null) {
				status = new ConnectionStatus(this, config);
				status.connections.put(connection, connection);
				status.bindService(clientName, executor);
				this.connections.put(config, status);
			}
			else {
				// A client is joining this config, so any queued message 0 for it is removed
				// before it can run.
				this.handler.removeMessages(0, (Object)config);
				// A connection object may be registered only once per config; registering it a
				// second time throws.
				if (status.connections.containsKey(connection)) {
					throw new IllegalStateException("Trying to bind a GmsServiceConnection that was already connected before.  config=".concat(config.toString()));
				}
				status.connections.put(connection, connection);
				// State 2 runs bindService again. State 1 already holds a component and a binder,
				// so the new client is notified at once. Any other state only registers the
				// client.
				switch (status.state) {
					case 2: {
						status.bindService(clientName, executor);
						break;
					}
					case 1: {
						connection.onServiceConnected(status.componentName, status.binder);
						break;
					}
					default: break;
				}
			}
			bound = status.bound;
		}
		return bound;
	}
}
