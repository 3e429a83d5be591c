/*
 * Starts the VPN for each argument in turn, waiting on each, then prints the state and start time;
 * with no arguments the in-memory remote gives "IDLE 0".
 */
package unified.vpn.sdk

import android.os.Bundle

fun main(args: Array<String>) {
    val vpn = RemoteVpnBolts(InMemoryRemoteVpn())
    for (location in args) vpn.startVpn(location, "", AppPolicy(), Bundle()).waitForCompletion()
    println("${vpn.getState().result} ${vpn.getStartVpnTimestamp().result}")
}
