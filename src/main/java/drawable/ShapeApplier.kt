package drawable

import android.view.View
import android.view.ViewGroup
import model.Border

/** Gives a banner its own shape in place of the default rounded background. */
fun interface ShapeApplier {
    fun apply(container: ViewGroup, content: View, cornerRadius: Int, border: Border?)
}
