/*
 * Checks that SingletonProvider calls its factory once and hands back the same object afterwards,
 * passes an InstanceFactory's value through unchanged, and throws IllegalStateException when a
 * reentrant get during creation yields a different instance.
 */
package app.di

import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class SingletonProviderTest {

    @Test
    fun computesOnce() {
        // Counts factory calls, to show that the second get reuses the first result.
        var calls = 0
        val provider = SingletonProvider.create(object : DelegateFactory<Any> {
            override fun get(): Any = Any().also { calls++ }
        })
        assertSame(provider.get(), provider.get())
        assertEquals(1, calls)
        assertEquals("x", SingletonProvider.create(InstanceFactory.of("x")).get())
    }

    @Test(expected = IllegalStateException::class)
    fun cycleReturningAnotherInstanceFails() {
        lateinit var provider: Provider<*>
        var depth = 0
        provider = SingletonProvider.create(object : DelegateFactory<Any> {
            override fun get(): Any {
                // On the first call the factory re-enters the provider before returning, so the
                // inner and outer calls each produce a different Any; the depth check limits this
                // to one nested level.
                if (depth++ == 0) provider.get()
                return Any()
            }
        })
        provider.get()
    }
}
