// Stand-in for the BidMachine SDK's price floors (not on Maven Central): the highest floor added counts.
package io.bidmachine

class PriceFloorParams {
    var floor = 0.0
        private set

    fun addPriceFloor(price: Double): PriceFloorParams = apply { floor = maxOf(floor, price) }
}
