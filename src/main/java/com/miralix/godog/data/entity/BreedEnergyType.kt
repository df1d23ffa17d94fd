package com.miralix.godog.data.entity

public enum class BreedEnergyType(
  public val id: Long,
  public val `value`: Double,
) {
  /**
   * Ids start at 1 and differ from ordinal: getByOrdinal(HIGH.ordinal), which is 3, returns
   * MEDIUM.
   */
  VERY_LOW(1, 0.25),
  LOW(2, 0.5),
  MEDIUM(3, 0.75),
  HIGH(4, 1.0),
  EXTRAHIGH(5, 2.0),
  ;

  public companion object {
    // Looks the type up by its id; unknown ids fall back to VERY_LOW.
    public fun getByOrdinal(ordinal: Long): BreedEnergyType =
      values().firstOrNull { it.id == ordinal } ?: VERY_LOW
  }
}
