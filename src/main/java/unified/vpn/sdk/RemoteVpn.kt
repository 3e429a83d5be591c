/*
 * Declares the asynchronous contract of a remote VPN service, where operations report back through
 * a callback instead of returning a value. Callback carries a result or an exception, while
 * CompletableCallback only signals completion or an error. VpnState and the classes below are the
 * values handed back.
 */
package unified.vpn.sdk

import android.os.Bundle

interface Callback<T> {
    fun success(result: T)
    fun failure(e: Exception)
}

interface CompletableCallback {
    fun complete()
    fun error(e: Exception)
}

/**
 * Only isServiceConnected and vpnRouter are read directly; every other member answers through its
 * callback, so a result may arrive after the call returns.
 */
interface RemoteVpn {
    val isServiceConnected: Boolean
    val vpnRouter: VpnRouter
    fun stopVPN(reason: String, callback: CompletableCallback)
    fun getState(callback: Callback<VpnState>)
    fun getStartVpnTimestamp(callback: Callback<Long>)
    fun restartVpn(virtualLocation: String, reason: String, appPolicy: AppPolicy, params: Bundle, callback: CompletableCallback)
    fun updateConfig(virtualLocation: String, reason: String, params: Bundle, callback: CompletableCallback)
    fun getTrafficStats(callback: Callback<TrafficStats>)
    fun startVpn(virtualLocation: String, reason: String, appPolicy: AppPolicy, params: Bundle, callback: CompletableCallback)
    fun getLastCredentials(callback: Callback<VpnServiceCredentials>)
    fun getConnectionStatus(callback: Callback<ConnectionStatus>)
    /**
     * The void variant only signals completion, while the Bundle variant also hands back a result
     * Bundle; both take an int operation code and a Bundle of options.
     */
    fun transportVoidOperation(operation: Int, options: Bundle, callback: CompletableCallback)
    fun transportBundleOperation(operation: Int, options: Bundle, callback: Callback<Bundle>)
    fun getRemoteLogPath(callback: Callback<String>)
    fun startPerformanceTest(ip: String, config: String, callback: CompletableCallback)
    fun abortPerformanceTest(callback: CompletableCallback)
}

enum class VpnState { IDLE, CONNECTED }
class AppPolicy
class TrafficStats
class VpnServiceCredentials
class ConnectionStatus
interface VpnRouter
