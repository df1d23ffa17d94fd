/*
 * Tells PricingPhases.selectPhase to return the phase with the lowest or the highest
 * priceAmountMicros.
 */
package unnamed

enum class PriceSelectionMode { LOWEST, HIGHEST }
