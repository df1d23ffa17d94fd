/*
 * Marker type that is both a BaseAction and a two-argument Kotlin function.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public interface ActionFunction extends BaseAction, Function2 {
}
