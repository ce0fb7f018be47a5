package pricing

/**
 * One part of [price] paid in [parts] equal payments, rounded up so that the parts cover the whole
 * price (1002 in 4 parts gives 251).
 */
fun splitPrice(price: Int, parts: Int): Int = (price + parts - 1) / parts
