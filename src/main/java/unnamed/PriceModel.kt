package unnamed

/** A price in micros (4990000 = 4.99) and its ISO currency. */
open class PriceModel(val price: Double, val currencyCode: String) {
    val priceMicros: Double get() = price
}
