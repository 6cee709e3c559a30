/*
 * Checks that SdkDatabaseHelper keeps entries across a close and reopen, and that ListProcessor
 * reads them by key. After a ListProcessor run with 1 for the key a, a later read returns only b.
 */
package ru.fp.sdk.corext

import app.bridge.DatabaseLambda
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SdkDatabaseHelperTest {

    @Test
    fun entriesSurviveAReopenAndGoByKey() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val first = SdkDatabaseHelper(context, "test")
        // Two entries are written; the second has a null third field, which must read back as
        // null.
        first.execute(DatabaseLambda(arrayListOf(StoredEntry("a", "1", 10L), StoredEntry("b", "2", null)), 5))
        first.close()
        val reopened = SdkDatabaseHelper(context, "test")
        // Asked for a, b and c, the read returns a and b in write order; the missing c adds
        // nothing.
        assertEquals(listOf(StoredEntry("a", "1", 10L), StoredEntry("b", "2", null)), ListProcessor(arrayListOf("a", "b", "c"), reopened, 0).run())
        ListProcessor(arrayListOf("a"), reopened, 1).run()
        // Only b is left after the run for a.
        assertEquals(listOf(StoredEntry("b", "2", null)), ListProcessor(arrayListOf("a", "b"), reopened, 0).run())
    }
}
