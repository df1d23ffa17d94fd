package unnamed

import org.chromium.net.CronetEngine

/** The app's Cronet engine, built at start-up; null where no Cronet provider is installed. */
object CronetHolder {
    var engine: CronetEngine? = null
}
