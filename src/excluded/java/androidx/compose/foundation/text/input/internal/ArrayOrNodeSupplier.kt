/*
 * A zero-argument function whose mode picks the action: mode 0 delegates to a text field node
 * helper, and any other mode returns an iterator over an array.
 */
package androidx.compose.foundation.text.input.internal

class ArrayOrNodeSupplier(val target: Any?, val mode: Int) : Function0<Any?> {
  override operator fun invoke(): Any? {
    when (mode) {
      0 -> {
        return TextFieldDecoratorModifierNode.r(target as TextFieldDecoratorModifierNode)
      }
      else -> {
        // Any mode other than 0 comes here, so target must be an array or the cast throws.
        return (target as Array<Any?>).iterator()
      }
    }
  }
}
