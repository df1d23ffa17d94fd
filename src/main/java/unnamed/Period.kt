package unnamed

/** The plan period a discount screen's continue button buys. */
enum class Period { ANNUALLY }
