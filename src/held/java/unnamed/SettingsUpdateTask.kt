/*
 * Applies a new ConnectionSettings to a connection. Holding the writer lock and then the
 * connection lock, it builds the effective settings, stores them as peerSettings, queues a
 * ConnectionEventTask carrying them, and snapshots the open streams if the window size changed.
 * Still under the writer lock, it writes the settings out; a write failure fails the connection.
 * After both locks are released, it adds the window difference to each snapshotted stream's
 * bytesAllowed.
 */
package unnamed

import java.io.IOException

class SettingsUpdateTask(
    name: String,
    val connection: ConnectionReader,
    val settings: ConnectionSettings
) : NamedEntry(name, true) {
    /**
     * Because this is always false, computeId always lays the incoming values over a copy of the
     * old settings instead of using them as they are.
     */
    val merge: Boolean = false

    // Applies the new peer settings and moves the window of every open stream by the size difference
    override fun computeId(): Long {
        var localSettings = settings
        val shouldMerge = merge
        val con = connection
        val delta = SpotlightHolder(0)
        var remoteDelta = 0L
        var updateStreams: Array<StreamWriter>? = null
        val owner = con.connection
        // The writer lock is taken before the connection lock, and the settings write happens
        // while only the writer lock is held.
        synchronized(owner.writer) {
            synchronized(owner) {
                val oldSettings = owner.peerSettings
                if (!shouldMerge) {
                    val newSettings = ConnectionSettings()
                    newSettings.putAll(oldSettings)
                    newSettings.putAll(localSettings)
                    localSettings = newSettings
                }
                delta.value = localSettings
                // For example, an old window of 65535 and a new one of 100000 give a delta of
                // 34465, which is added to every open stream.
                remoteDelta = (localSettings.windowSize().toLong() - oldSettings.windowSize())
                if (remoteDelta != 0L && !owner.streams.isEmpty()) {
                    updateStreams = owner.streams.values.toTypedArray()
                }
                owner.peerSettings = delta.value as ConnectionSettings
                owner.taskQueue.schedule(ConnectionEventTask(owner.name + " onSettings", owner, delta, 0), 0)
            }

            try {
                owner.writer.writeSettings(delta.value as ConnectionSettings)
            } catch (ex: IOException) {
                owner.failConnection(ex)
            }
        }
        // Streams are adjusted after both connection locks are released, each under its own
        // monitor.
        if (updateStreams != null) {
            for (writer in updateStreams) {
                synchronized(writer) {
                    writer.bytesAllowed += remoteDelta
                    // Only a grown window wakes the threads waiting on the stream, because a
                    // shrink gives them nothing new to send.
                    if (remoteDelta > 0) {
                        (writer as java.lang.Object).notifyAll()
                    }
                }
            }
        }
        return -1L
    }
}
