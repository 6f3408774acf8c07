package com.elvino.math

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Rules of the app's graph that every network job rests on: which API address the app calls, and
 * the cipher of the payloads that the backend decrypts.
 */
@RunWith(RobolectricTestRunner::class)
class GraphRulesTest {

    private fun component(): AppComponent {
        TestHost.bindRoomInvalidationService()
        return (RuntimeEnvironment.getApplication() as Application).generatedComponent() as AppComponent
    }

    @Test
    fun apiAddressIsTheStageWhenOneIsSetElseTheConfiguredOne() {
        TestHost.bindRoomInvalidationService()
        val application = RuntimeEnvironment.getApplication() as Application
        // The address is read once, when a graph first builds it, so each case gets a graph of its own.
        fun graph() = AppComponent(AppModule(application), KeyPositions())

        val configured = graph()
        assertEquals(configured.userPreferences.get().getUrlsConfig2().prodApiUrl, configured.apiUrlProvider.get())

        for (stage in listOf("http://127.0.0.1:18080", "http://127.0.0.1:18080/")) {
            val staged = graph()
            staged.userPreferences.get().setStageUrl(stage)
            assertEquals("http://127.0.0.1:18080/api/", staged.apiUrlProvider.get())
        }
    }

    @Test
    fun payloadCipherRoundTripsWithAFreshIvEachTime() {
        val cipher = component().subscriptionPaymentMarker.get()
        val first = cipher.encrypt("{\"coins\":5}")
        val second = cipher.encrypt("{\"coins\":5}")
        assertNotEquals(first, second)
        assertEquals("{\"coins\":5}", cipher.decrypt(first))
        assertEquals("{\"coins\":5}", cipher.decrypt(second))
    }
}
