/*
 * Wraps VendorListResultFunction as an RxJava Function and casts its output to VendorListResult,
 * which ConsentStreamFactory uses when mapping loaded vendor lists.
 */
package consent

import androidx.compose.ui.text.VendorListResultFunction
import io.reactivex.functions.Function
import vendorresult.VendorListResult

class ResultMapper(private val resultFunction: VendorListResultFunction) : Function<Any, VendorListResult> {
    override fun apply(result: Any): VendorListResult = resultFunction.invoke(result) as VendorListResult
}
