/*
 * Builds a NetworkState from a ConnectivityManager: connected and not-roaming come from the active
 * NetworkInfo, validated comes from the active network's capabilities, and metered comes straight
 * from the manager.
 */
package app.work.constraints

import logging.Logger

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkInfo

import network.NetworkState

abstract class NetworkStateUtils {
  companion object {
    @JvmField
    val TAG: String = Logger.tagWithPrefix("NetworkStateTracker")

    @JvmStatic
    fun ConnectivityManager.getActiveNetworkState(): NetworkState {
      val info: NetworkInfo? = activeNetworkInfo
      val connected = (info != null) && info.isConnected
      // A SecurityException while reading capabilities is logged and treated as not validated, so
      // a state is still returned, and missing capabilities also give false.
      val validated = try {
        val network: Network? = activeNetwork
        val capabilities = getNetworkCapabilities(network)
        capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) ?: false
      } catch (e: SecurityException) {
        Logger.get().error(TAG, "Unable to validate active network", e)
        false
      }
      // With no active NetworkInfo, both connected and not-roaming come out false.
      return NetworkState(
        isConnected = connected,
        isValidated = validated,
        isMetered = isActiveNetworkMetered,
        isNotRoaming = (info != null) && !info.isRoaming)
    }
  }
}
