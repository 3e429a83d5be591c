// Stand-in for the remote VPN service: keeps its state in memory, answers at once.
package unified.vpn.sdk

import android.os.Bundle

class InMemoryRemoteVpn : RemoteVpn {
    private var state = VpnState.IDLE
    private var startTimestamp = 0L
    private val router = object : VpnRouter {}
    override var isServiceConnected = true
    override val vpnRouter get() = router.also { check(isServiceConnected) }

    override fun startVpn(virtualLocation: String, reason: String, appPolicy: AppPolicy, params: Bundle, callback: CompletableCallback) =
        restartVpn(virtualLocation, reason, appPolicy, params, callback)

    override fun restartVpn(virtualLocation: String, reason: String, appPolicy: AppPolicy, params: Bundle, callback: CompletableCallback) {
        state = VpnState.CONNECTED
        startTimestamp = System.currentTimeMillis()
        callback.complete()
    }

    override fun stopVPN(reason: String, callback: CompletableCallback) {
        state = VpnState.IDLE
        callback.complete()
    }

    override fun updateConfig(virtualLocation: String, reason: String, params: Bundle, callback: CompletableCallback) =
        if (state == VpnState.CONNECTED) callback.complete() else callback.error(IllegalStateException())

    override fun getState(callback: Callback<VpnState>) = callback.success(state)
    override fun getStartVpnTimestamp(callback: Callback<Long>) = callback.success(startTimestamp)
    override fun getTrafficStats(callback: Callback<TrafficStats>) = callback.success(TrafficStats())
    override fun getLastCredentials(callback: Callback<VpnServiceCredentials>) = callback.success(VpnServiceCredentials())
    override fun getConnectionStatus(callback: Callback<ConnectionStatus>) = callback.success(ConnectionStatus())
    override fun getRemoteLogPath(callback: Callback<String>) = callback.success("vpn.log")
    override fun transportVoidOperation(operation: Int, options: Bundle, callback: CompletableCallback) = callback.complete()

    override fun transportBundleOperation(operation: Int, options: Bundle, callback: Callback<Bundle>) =
        callback.success(Bundle(options).apply { putInt("operation", operation) })

    override fun startPerformanceTest(ip: String, config: String, callback: CompletableCallback) = callback.complete()
    override fun abortPerformanceTest(callback: CompletableCallback) = callback.complete()
}
