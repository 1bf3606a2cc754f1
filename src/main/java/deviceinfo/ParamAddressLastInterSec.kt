package deviceinfo

class ParamAddressLastInterSec() {

    // All instances denote the same address.
    override fun equals(other: Any?): Boolean = this === other || other is ParamAddressLastInterSec

    /**
     * A constant hash matches equals, which treats all instances as equal.
     */
    override fun hashCode(): Int = 1527125508

    override fun toString(): String = "ParamAddress(section=app, field=last_inter_sec)"

    // The argument is ignored.
    constructor(marker: Int) : this()
}
