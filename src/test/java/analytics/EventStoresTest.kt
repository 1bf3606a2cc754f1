/*
 * Exercises the DAOs of EtsDatabase and FairFaxDatabase, including the counts DAO. Each test runs
 * in runBlocking so that suspend calls and Flow.first() complete in order. Ids returned by the
 * inserts serve as keys for later lookups, updates and deletes.
 */
package analytics

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.lorrafen.analytics.ets.db.EtsDatabase
import com.lorrafen.analytics.fairfax.data.storage.db.FairFaxDatabase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import model.EventEntity
import model.EventRecord
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The three event stores through Room's in-memory databases (Modules opens the same classes on files). */
@RunWith(RobolectricTestRunner::class)
class EventStoresTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * JUnit creates a new instance for each test, so every test starts with empty databases that
     * close drops afterwards.
     */
    private val ets = Room.inMemoryDatabaseBuilder(context, EtsDatabase::class.java).build()
    private val fairFax = Room.inMemoryDatabaseBuilder(context, FairFaxDatabase::class.java).build()

    @After
    fun close() {
        ets.close()
        fairFax.close()
    }

    @Test
    fun etsStoreKeepsEventsAndImmediateFlags() = runBlocking {
        val dao = ets.eventsDaoInternal()
        // The id passed as 0 is replaced by the id that insertEvent returns, as the lookup of
        // second shows.
        val first = dao.insertEvent(EventRecord("start", "{}", 0, false, 100))
        val second = dao.insertEvent(EventRecord("buy", null, 0, true, 200))
        assertEquals(EventRecord("buy", null, second, true, 200), dao.getEventById(second))
        assertNull(dao.getEventById(99))
        // Only the record whose immediate flag is false counts as non-immediate.
        assertEquals(listOf(first), dao.getNonImmediateEvents(10).map { it.id })
        assertEquals(1L, dao.observeNonImmediateCount().first())

        // clearImmediateFlags returns the number of rows changed: 1 the first time and 0 once no
        // flag is left. Both records then count as non-immediate.
        assertEquals(1, dao.clearImmediateFlags())
        assertEquals(0, dao.clearImmediateFlags())
        assertEquals(2L, dao.observeNonImmediateCount().first())
        assertEquals(1, dao.getNonImmediateEvents(1).size)

        // Saving with an existing id overwrites that row and returns 1. Unknown id 77 changes
        // nothing and returns 0.
        assertEquals(1, dao.saveEvent(EventRecord("start2", "p", first, true, 150)))
        assertEquals(0, dao.saveEvent(EventRecord("none", null, 77, true, 1)))
        assertEquals(EventRecord("start2", "p", first, true, 150), dao.getEventById(first))
        assertEquals(1, dao.updateEvent(EventRecord("start3", "q", first, false, 100)))
        // updateEvents returns the total number of rows updated, 2 here.
        assertEquals(2, dao.updateEvents(dao.getNonImmediateEvents(10).map { it.copy(name = "x") }))
        assertEquals(listOf("x", "x"), dao.getNonImmediateEvents(10).map { it.name })

        // deleteEventsBefore(200) removes the row at timestamp 100 and keeps the one at 200, so
        // the bound is exclusive.
        assertEquals(1, dao.deleteEventsBefore(200))
        assertEquals(listOf(second), dao.getNonImmediateEvents(10).map { it.id })
        assertEquals(1, dao.deleteAllEvents())
        assertEquals(0L, dao.observeNonImmediateCount().first())
    }

    @Test
    fun fairFaxStoreSelectsOldestFirstAndDeletes() = runBlocking {
        val dao = fairFax.eventDao()
        val late = dao.insert(EventEntity("b", "{\"x\":1}", 0, 300))
        val early = dao.insert(EventEntity("a", null, 0, 100))
        val middle = dao.insert(EventEntity("c", "", 0, 200))

        // Rows come back oldest first, middle (200) then late (300), so selectSince includes its
        // lower bound.
        assertEquals(listOf(middle, late), dao.selectSince(5, 200).map { it.id })
        assertEquals(listOf(EventEntity("a", null, early, 100)), dao.selectSince(1, 0))
        assertEquals(2, dao.observeCountSince(200).first())

        // deleteOlderThan(200) removes only early at 100, so this bound is exclusive.
        assertEquals(1, dao.deleteOlderThan(200))
        // Id 999 matches no row and is skipped, so only late is deleted.
        assertEquals(1, dao.deleteByIds(linkedSetOf(late, 999L)))
        // A limit of -1 still returns the one remaining row.
        assertEquals(listOf(middle), dao.selectSince(-1, 0).map { it.id })
        // runEventsWrite returns 1 here, and no events are counted afterwards.
        assertEquals(1, dao.runEventsWrite())
        assertEquals(0, dao.observeCountSince(0).first())
    }

    @Test
    fun eventCountersCountByName() = runBlocking {
        val dao = fairFax.eventsCountDao()
        dao.insertEvent(eventcount.EventEntity("level_up", 0))
        dao.insertEvent(eventcount.EventEntity("ad_shown", 4))
        dao.incrementEventCount("level_up")
        dao.incrementEventCount("level_up")
        // Incrementing a name that has no row adds nothing, so "missing" is absent from the counts
        // while level_up goes from 0 to 2.
        dao.incrementEventCount("missing")

        val counts = dao.getEventCounts(setOf("level_up", "ad_shown", "missing")).associate { it.name to it.eventCount }
        assertEquals(mapOf("level_up" to 2, "ad_shown" to 4), counts)
        // An empty name set returns an empty list.
        assertEquals(emptyList<eventcount.EventEntity>(), dao.getEventCounts(emptySet()))
        dao.deleteAllEvents()
        assertEquals(0, dao.getEventCounts(setOf("level_up")).size)
    }
}
