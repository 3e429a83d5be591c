/*
 * Wraps each callback-style call on a RemoteVpn delegate as a Bolts Task. Most methods build a
 * callback task object, hand it to the matching delegate method and return its task, so the result
 * or failure is whatever the delegate reports through that callback. Calls with no result value
 * use CompletableCallbackTask and give Task<Void>, while calls with a value use CallbackTask of
 * that type. isServiceConnected answers at once, and getVpnRouter instead reads the delegate's
 * router on a background thread.
 */
package unified.vpn.sdk

import android.os.Bundle
import com.anchorfree.bolts.Task
import java.util.concurrent.Callable

/**
 * The delegate is exposed as a Java field, so callers can also reach RemoteVpn directly and skip
 * the Task wrappers.
 */
class RemoteVpnBolts(
        @JvmField
        val delegate: RemoteVpn
) {
    fun stop(reason: String): Task<Void> {
        // The same object is both the delegate's callback and the source of the returned Task, so
        // no separate listener is needed.
        val task = BoltsExtensions.CompletableCallbackTask()
        delegate.stopVPN(reason, task)
        return task.task
    }

    fun getState(): Task<VpnState> {
        val task = BoltsExtensions.CallbackTask<VpnState>()
        delegate.getState(task)
        return task.task
    }

    /**
     * Unlike the other methods, this returns synchronously and creates no task.
     */
    fun isServiceConnected(): Boolean {
        return delegate.isServiceConnected
    }

    fun getStartVpnTimestamp(): Task<Long> {
        val task = BoltsExtensions.CallbackTask<Long>()
        delegate.getStartVpnTimestamp(task)
        return task.task
    }

    fun restartVpn(virtualLocation: String, reason: String, appPolicy: AppPolicy, params: Bundle): Task<Void> {
        val task = BoltsExtensions.CompletableCallbackTask()
        delegate.restartVpn(virtualLocation, reason, appPolicy, params, task)
        return task.task
    }

    fun updateConfig(virtualLocation: String, reason: String, params: Bundle): Task<Void> {
        val task = BoltsExtensions.CompletableCallbackTask()
        delegate.updateConfig(virtualLocation, reason, params, task)
        return task.task
    }

    fun getTrafficStats(): Task<TrafficStats> {
        val task = BoltsExtensions.CallbackTask<TrafficStats>()
        delegate.getTrafficStats(task)
        return task.task
    }

    fun startVpn(virtualLocation: String, reason: String, appPolicy: AppPolicy, params: Bundle): Task<Void> {
        val task = BoltsExtensions.CompletableCallbackTask()
        delegate.startVpn(virtualLocation, reason, appPolicy, params, task)
        return task.task
    }

    fun getLastCredentials(): Task<VpnServiceCredentials> {
        val task = BoltsExtensions.CallbackTask<VpnServiceCredentials>()
        delegate.getLastCredentials(task)
        return task.task
    }

    fun getConnectionStatus(): Task<ConnectionStatus> {
        val task = BoltsExtensions.CallbackTask<ConnectionStatus>()
        delegate.getConnectionStatus(task)
        return task.task
    }

    /**
     * opType and options go to the delegate unchanged, and this wrapper gives them no meaning.
     */
    fun transportVoidOperation(opType: Int, options: Bundle): Task<Void> {
        val task = BoltsExtensions.CompletableCallbackTask()
        delegate.transportVoidOperation(opType, options, task)
        return task.task
    }

    fun transportBundleOperation(opType: Int, options: Bundle): Task<Bundle> {
        val task = BoltsExtensions.CallbackTask<Bundle>()
        delegate.transportBundleOperation(opType, options, task)
        return task.task
    }

    fun getRemoteLogPath(): Task<String> {
        val task = BoltsExtensions.CallbackTask<String>()
        delegate.getRemoteLogPath(task)
        return task.task
    }

    fun startPerformanceTest(ip: String, config: String): Task<Void> {
        val task = BoltsExtensions.CompletableCallbackTask()
        delegate.startPerformanceTest(ip, config, task)
        return task.task
    }

    fun abortPerformanceTest(): Task<Void> {
        val task = BoltsExtensions.CompletableCallbackTask()
        delegate.abortPerformanceTest(task)
        return task.task
    }

    fun getVpnRouter(): Task<VpnRouter> {
        // Task.callInBackground runs the property read on the Bolts background executor, so a
        // blocking read does not hold up the caller, and an exception thrown there fails the Task.
        return Task.callInBackground(Callable { delegate.vpnRouter })
    }
}
