/*
 * Unit tests drive RemoteVpnBolts over the in-memory remote, checking that each callback outcome
 * shows up as a task result or fault.
 */
package unified.vpn.sdk

import android.os.Bundle
import com.anchorfree.bolts.Task
import org.junit.Assert.*
import org.junit.Test

class RemoteVpnBoltsTest {
    private val remote = InMemoryRemoteVpn()
    private val vpn = RemoteVpnBolts(remote)

    /**
     * Checks completion without waiting, so the assertions rely on the remote having answered
     * before the task is returned.
     */
    private fun Task<*>.succeeded() = isCompleted && !isFaulted

    @Test
    fun control() {
        assertTrue(vpn.startVpn("us", "", AppPolicy(), Bundle()).succeeded())
        assertEquals(VpnState.CONNECTED, vpn.getState().result)
        // The timestamp starts at 0 and is set on start, so a positive value shows startVpn ran.
        assertTrue(vpn.getStartVpnTimestamp().result > 0)
        assertTrue(vpn.stop("").succeeded())
        assertEquals(VpnState.IDLE, vpn.getState().result)
        // Once stopped, the remote rejects updateConfig, so the task faults with that exception.
        assertTrue(vpn.updateConfig("us", "", Bundle()).error is IllegalStateException)
    }

    @Test
    fun transport() {
        val result = vpn.transportBundleOperation(2, Bundle().apply { putString("k", "v") }).result
        assertEquals("v", result.getString("k"))
        // The returned Bundle keeps the caller's keys and adds the operation code under
        // "operation".
        assertEquals(2, result.getInt("operation"))
    }

    @Test
    fun performanceTest() {
        assertTrue(vpn.startPerformanceTest("127.0.0.1", "").succeeded())
        assertTrue(vpn.abortPerformanceTest().succeeded())
    }

    @Test
    fun routerAndConnection() {
        assertNotNull(vpn.getVpnRouter().apply { waitForCompletion() }.result)
        // Clearing the flag makes the router read fail its check, which the test expects to see as
        // a faulted task.
        remote.isServiceConnected = false
        assertFalse(vpn.isServiceConnected())
        assertTrue(vpn.getVpnRouter().apply { waitForCompletion() }.isFaulted)
    }
}
