/*
 * Wraps one price; a banner loader receives it inside its bid triple.
 */
package w2

class PriceInfo(val price: Double)
