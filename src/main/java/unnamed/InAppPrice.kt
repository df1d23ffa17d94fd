/*
 * Passes a price and currency code unchanged to PriceModel, adding no members.
 */
package unnamed

class InAppPrice(price: Double, currencyCode: String) : PriceModel(price, currencyCode)
