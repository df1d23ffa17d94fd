package unnamed

/** The offers' code names the discount type DiscountConfig; it is the same set of offers. */
typealias DiscountConfig = DiscountType
