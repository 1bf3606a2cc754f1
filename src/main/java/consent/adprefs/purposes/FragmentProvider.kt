/*
 * Supplies one fixed PurposesFragment through a zero-argument function type.
 */
package consent.adprefs.purposes

internal class FragmentProvider(private val fragment: PurposesFragment) : () -> PurposesFragment {
    override fun invoke(): PurposesFragment = fragment
}
