package unnamed

import android.app.Application
import android.os.Build
import java.io.File

object ProcessUtils {
    /**
     * Name of the running process; the main process is named after the package. Before API 28 it
     * is read from /proc, as Application.getProcessName does not exist there.
     */
    fun currentProcessName(): String? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) Application.getProcessName()
        else runCatching { File("/proc/self/cmdline").readText().trimEnd('\u0000') }.getOrNull()
}
