/*
 * A one-argument function switched by mode: mode 0 maps an ImeAction through a helper, and any
 * other mode tests a vendor and purpose pair.
 */
package androidx.compose.foundation.text.input.internal

import androidx.compose.ui.text.input.ImeAction
import consent.PurposeInfo
import consent.VendorInfo

class ImeActionMapper(val mode: Int) : Function1<Any?, Any?> {
  override operator fun invoke(p1: Any?): Any? {
    when (mode) {
      0 -> {
        return LegacyTextInputMethodRequest.b(p1 as ImeAction)
      }
      else -> {
        val vendor = p1 as Pair<VendorInfo, PurposeInfo>
        // True only when the vendor is not the UNKNOWN instance (an identity check) and the
        // purpose has both an id and a label.
        return vendor.first !== VendorInfo.UNKNOWN && vendor.second.id != null
          && vendor.second.label != null
      }
    }
  }
}
