/*
 * Provides a property delegate that binds a fragment's view once per view lifecycle and forgets
 * the binding when that view is destroyed. A helper pads a view by the status bar inset. The
 * delegate may be read only while the fragment has a view. The first read calls requireView and
 * adds a destroy observer to the view's lifecycle owner. Later reads return the cached binding
 * until that observer clears it and passes the old binding to onClear.
 */
package viewbinding

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/** A fragment's view binding, bound on first use after the view exists and dropped (after [onClear]) with the view. */
class FragmentViewBinding<T : ViewBinding>(
    private val bind: (View) -> T,
    private val onClear: ((T) -> Unit)?,
) : ReadOnlyProperty<Fragment, T> {
    private var binding: T? = null

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        binding?.let { return it }
        val owner = thisRef.viewLifecycleOwner
        return bind(thisRef.requireView()).also { created ->
            binding = created
            owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    binding = null
                    onClear?.invoke(created)
                }
            })
        }
    }
}

fun <T : ViewBinding> Fragment.viewBinding(bind: (View) -> T, onClear: ((T) -> Unit)?) = FragmentViewBinding(bind, onClear)

object FragmentBindingDelegates {
    /** Pads the view by the status bar's height. */
    fun applyInsets(view: View) {
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
            v.updatePadding(top = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top)
            // Returns the insets unconsumed, so child views still receive them.
            insets
        }
    }

    fun <T : ViewBinding> viewBinding(fragment: Fragment, bind: (View) -> T, onClear: ((T) -> Unit)?) =
        fragment.viewBinding(bind, onClear)
}
