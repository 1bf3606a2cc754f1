/*
 * Checks that FragmentLifecycleAdapter, once registered on an activity, emits one pair per
 * fragment lifecycle step through asObservable. It also checks that the stream completes when the
 * adapter is unregistered, or at once when the activity is already finishing. Only the first
 * element of each pair, an integer code, is checked.
 */
package com.lorrafen.lifecycle.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FragmentLifecycleAdapterTest {

    class ViewFragment : Fragment() {
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, state: Bundle?) = View(inflater.context)
    }

    @Test
    fun streamsFragmentStepsUntilUnregistered() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val activity = controller.get()
        val adapter = FragmentLifecycleAdapter()
        // The observer subscribes before register, so no step of the fragment added below is
        // missed.
        val events = adapter.asObservable().map { it.first }.test()
        adapter.register(activity)

        val fragment = ViewFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        activity.supportFragmentManager.beginTransaction().remove(fragment).commitNow()
        // Adding a fragment with a view gives five codes and removing it gives five more; the
        // stream stays open while registered.
        events.assertValues(101, 102, 103, 104, 105, 201, 202, 203, 204, 205).assertNotComplete()

        adapter.unregister(activity)
        events.assertComplete()
        activity.supportFragmentManager.beginTransaction().add(Fragment(), "later").commitNow()
        // Still 10: after unregister, the fragment added below produces no further values.
        assertEquals(10, events.values().size)
    }

    @Test
    fun closedActivityCompletesAtOnce() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.finish()
        val adapter = FragmentLifecycleAdapter()
        val events = adapter.asObservable().test()
        // Registering on a finishing activity completes the stream at once, with no values.
        adapter.register(activity)
        events.assertNoValues().assertComplete()
    }
}
