/*
 * Bridges callbacks to Bolts tasks: pass an instance as the callback, and its success or error
 * completes or faults the task it owns.
 */
package unified.vpn.sdk

import com.anchorfree.bolts.TaskCompletionSource

object BoltsExtensions {
    class CallbackTask<T> : TaskCompletionSource<T>(), Callback<T> {
        override fun success(result: T) = setResult(result)
        override fun failure(e: Exception) = setError(e)
    }

    class CompletableCallbackTask : TaskCompletionSource<Void>(), CompletableCallback {
        override fun complete() = setResult(null)
        override fun error(e: Exception) = setError(e)
    }
}
