/*
 * Routes a system broadcast to one of several handlers, picked by the integer kind given at
 * construction, with target cast to whatever type that kind expects. Kind 0 turns charging,
 * battery and storage actions into true or false states on a BroadcastConstraintTracker. Kind 1
 * forwards airplane-mode and connectivity changes as messages to a Dispatcher's handler. Kinds 2
 * to 5 drive screen, observer, permission and callback targets. Kinds 6, 8 and the rest act only
 * on an action rebuilt from byte tables. A kind paired with the wrong target type fails with a
 * ClassCastException when a broadcast arrives.
 */
package app.work.constraints

import logging.Logger

import dispatch.DispatchUtils
import dispatch.Dispatcher
import dispatch.DispatcherHandler

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Handler

import androidx.appcompat.widget.v1_2

import events.LongClickEventPayload

import observers.BroadcastObserver

import support.ListFactory

import ru.evtatia.sdk.auth.api.account.model.c_2

import payment.spay.Ra

import ru.fp.sdk.corext.G4
import ru.fp.sdk.corext.H_2
import ru.fp.sdk.corext.e2_2
import ru.fp.sdk.corext.r2_2

import bytes.ByteUtils2

import encoding.TextEncoding

import callbacks.IntentCallback

/**
 * The receiver's behaviour is chosen entirely by kind, and target is held untyped and cast inside
 * onReceive, so the caller must pass the type that matches kind.
 */
class ConstraintBroadcastReceiver(@JvmField val target: Any, @JvmField val kind: Int) :
	BroadcastReceiver() {

	/**
	 * Builds the same receiver with the first two arguments swapped, and the Boolean has no effect
	 * on behaviour.
	 */
	constructor(kind: Int, target: Any, ignored: Boolean) : this(target, kind)

	/**
	 * Each branch makes its own intent checks, so some branches tolerate a null intent and others
	 * assume one is present.
	 */
	override fun onReceive(context: Context, intent: Intent?) {
		when (kind) {
			0 -> {
				val tracker = target as BroadcastConstraintTracker<Any?>
				// trackerKind picks which family of actions this tracker reacts to: 0 for power
				// and charging, 1 for battery level, and any other value for storage.
				when (tracker.trackerKind) {
					0 -> {
						val action = intent!!.action ?: return
						Logger.get().debug(StateCollector2.TAG, "Received $action")
						// Power-connected and charging both map to true, and their opposites map
						// to false, while an unrecognised action leaves the state untouched
						// because setState is never called.
						when (action) {
							"android.intent.action.ACTION_POWER_DISCONNECTED" -> tracker.setState(false)
							"android.os.action.DISCHARGING" -> tracker.setState(false)
							"android.os.action.CHARGING" -> tracker.setState(true)
							"android.intent.action.ACTION_POWER_CONNECTED" -> tracker.setState(true)
							else -> {}
						}
					}
					1 -> {
						if (intent!!.action == null) return
						Logger.get().debug(BatteryTrackerLog.TAG, "Received ${intent.action}")
						val action = intent.action
						if (action != null) {
							// Switching on hashCode narrows the action to one candidate and equals
							// confirms it, so a different string with the same hash cannot change
							// the state; battery okay gives true and battery low gives false.
							when(action.hashCode()){
								-1980154005 -> if(action.equals("android.intent.action.BATTERY_OKAY")){
									tracker.setState(true)
								}
								490310653 -> if(action.equals("android.intent.action.BATTERY_LOW")){
									tracker.setState(false)
								}
							}
						}
					}
					else -> {
						if (intent!!.action == null) return
						Logger.get().debug(StorageNotLowTrackerLog.TAG, "Received ${intent.action}")
						val action = intent.action
						if (action != null) {
							// Uses the same hash-then-equals match, with storage okay giving true
							// and storage low giving false.
							when(action.hashCode()){
								-730838620 -> if(action.equals("android.intent.action.DEVICE_STORAGE_OK")){
									tracker.setState(true)
								}
								-1181163412 -> if(action.equals("android.intent.action.DEVICE_STORAGE_LOW")){
										tracker.setState(false)
									}
							}
						}
					}
				}
			}
			// Both actions become handler messages, so the Dispatcher processes them through its
			// handler and not inside onReceive.
			1 -> if (intent != null) {
				val action = intent.action
				val dispatcher = target as Dispatcher
				if ("android.intent.action.AIRPLANE_MODE" == action) {
					if (intent.hasExtra("state")) {
						// The boolean extra is packed as arg1, 1 for on and 0 for off, and a
						// broadcast without the state extra sends nothing instead of defaulting to
						// off.
						val state = if (intent.getBooleanExtra("state", false)) 1 else 0
						val handler: Handler = dispatcher.handler as DispatcherHandler
						handler.sendMessage(handler.obtainMessage(10, state, 0))
					}
				} else if ("android.net.conn.CONNECTIVITY_CHANGE" == action) {
					// reads the shared builder, which initialises its holder class
					val keyBuilder = DispatchUtils.keyBuilder
					// activeNetworkInfo is null when no network is active, and that null is sent
					// unchanged as the message object.
					val activeNetworkInfo = (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo
					val handler: Handler = dispatcher.handler as DispatcherHandler
					handler.sendMessage(handler.obtainMessage(9, activeNetworkInfo))
				}
			}
			2 -> {
				val action = intent!!.action
				val tracker = target as LongClickEventPayload
				when {
					// Screen off clears isScreenOn and stops the ticker, screen on sets the flag
					// and calls resume, and every other action is ignored.
					Intent.ACTION_SCREEN_OFF == action -> {
						tracker.isScreenOn = false
						tracker.ticker.stop()
					}
					Intent.ACTION_SCREEN_ON == action -> {
						tracker.isScreenOn = true
						tracker.resume()
					}
				}
			}
			// Intent contents are not inspected, so every delivery reaches the observer.
			3 -> (target as BroadcastObserver).onBroadcast()
			4 -> {
				val action = intent!!.action
				if (action != null) {
					val permissionHandler = target as Ra
					// Each permission result forwards its action string to the callback in f and
					// then unregisters this receiver, so only the first matching result is
					// delivered, while unknown actions keep it registered.
					when(action.hashCode()){
						456550495 -> if(action.equals("action_permissions_denied")){
							(permissionHandler.f as Ra).invoke("action_permissions_denied")
							context.unregisterReceiver(this)
						}
						-3956105 -> if(action.equals("action_permissions_granted")){
							(permissionHandler.f as Ra).invoke("action_permissions_granted")
							context.unregisterReceiver(this)
						}
					}
				}
			}
			// Calls the target with no arguments on any delivery, including one with a null
			// intent.
			5 -> {
				(target as e2_2).invoke()
			}
			6 -> if (intent != null) {
				val action = intent.action
				// rebuilds the expected action name from the encoded bytes
				val actionBytes = byteArrayOf(97, -76, 2, 57, 83, 110, 52, 120, 62, -38, 100, -111, 16, 42, 114, 116, -80, -30, -70,
					111, 25, 76, 123, 105, -19, 76, 116, 100, 124, -82, -122, -122, 46, 58, 63, 107, 104, -57,
					111, 97, 83, 64, 115, 114, 30, -100, -44, 110, 100, -128, 124, 119, -100, -60, -99, -127,
					97, -17, -128, -60, 67, 114, 21, 117, 94, 101, 28, 63, -102, 24, 46, 2, 41, 58, 117, -113,
					-69, -82, 35, 115, 112, -27, 98, 55, 115, -38, 46, -127, -61, 125, 23, 97, 107, -36, 99, -4,
					50, 116, -100, -82, -65, -5, 105, 111, 20, -87, 103, 111, 74, 55, -108, 110, 125, 58, 71,
					52, 46, -107, 107, 85, -65, -115, 83, 70, 66, 66, -116, 111, -31, 95, -31, -103, -94, 83,
					108, -104, 84, -112, -127, -22, 65, -79, -95, 35, 104, 84, 31, -97, 69, -79, 65)
				// Each entry is an extra amount added to the index after a byte is handled, and
				// once the list runs out the index moves only through the assignment inside the
				// loop.
				val actionSteps = ListFactory.of(4, 4, 3, 4, 3, 3, 4, 3, 2, 3, 4, 2, 4, 4, 3, 4, 3, 4, 2, 3, 4, 2, 2, 4, 4,
					3, 4, 2, 2, 2, 3, 3, 2, 3, 4, 2, 2)
				val actionChars = ArrayList<Byte>()
				var actionIndex = 0
				var actionStep = 0
				// The bound equals the length of actionBytes, so the loop stops once the index
				// reaches or passes the end, with the collected bytes kept in actionChars.
				while (actionIndex < 151) {
					actionIndex = c_2.a(actionBytes[actionIndex], actionChars, actionIndex, 1)
					if (actionStep < actionSteps.size) {
						actionIndex += (actionSteps[actionStep] as Number).toInt()
						actionStep++
					}
				}
				// Only an exact match with the rebuilt action goes on, and any other action is
				// dropped before any extras are read.
				if (action == String(ByteUtils2.toByteArray(actionChars), TextEncoding.charset)) {
					// each extra key is rebuilt the same way before it is read
					val firstKeyBytes = byteArrayOf(99, 4, -86, -1, 111, 114, 47, 101, 104, 110, 46, -49, -88, 110, -127, 109, 101,
						-120, 42, 99, 44, -13, 116, 32, -119, 74, -93, 101, -39, 69, 100, -53, -104, 77, -112)
					val firstKeySteps = ListFactory.of(3, 4, 3, 2, 2, 2, 4, 2, 4)
					val firstKeyChars = ArrayList<Byte>()
					var firstKeyIndex = 0
					var firstKeyStep = 0
					while (firstKeyIndex < 35) {
						firstKeyIndex = c_2.a(firstKeyBytes[firstKeyIndex], firstKeyChars, firstKeyIndex, 1)
						if (firstKeyStep < firstKeySteps.size) {
							firstKeyIndex += (firstKeySteps[firstKeyStep] as Number).toInt()
							firstKeyStep++
						}
					}
					// Each key is rebuilt from its own byte and step tables in the same loop
					// shape, and a missing extra reads as false.
					val firstExtra = intent.getBooleanExtra(String(ByteUtils2.toByteArray(firstKeyChars), TextEncoding.charset), false)
					val secondKeyBytes = byteArrayOf(104, -42, -103, 120, 18, 111, 35, -59, 31, -17, 115, -45, -60, 9, 43, 116, 104,
						-3, 83, 95, 56, 16, 50, 99, -47, -74, 111, 20, 95, 110, -37, 84, 106, 110, -10, -48,
						-100, 101, -113, 45, 99, -114, 48, 116, -104, 85, 101, -27, 75, 100, 28, -112, 13)
					val secondKeySteps = ListFactory.of(4, 4, 4, 3, 3, 2, 2, 3, 3, 2, 2, 2, 2, 3)
					val secondKeyChars = ArrayList<Byte>()
					var secondKeyIndex = 0
					var secondKeyStep = 0
					while (secondKeyIndex < 53) {
						secondKeyIndex = c_2.a(secondKeyBytes[secondKeyIndex], secondKeyChars, secondKeyIndex, 1)
						if (secondKeyStep < secondKeySteps.size) {
							secondKeyIndex += (secondKeySteps[secondKeyStep] as Number).toInt()
							secondKeyStep++
						}
					}
					val secondExtra = intent.getBooleanExtra(String(ByteUtils2.toByteArray(secondKeyChars), TextEncoding.charset), false)
					val thirdKeyBytes = byteArrayOf(99, 84, 66, 74, -117, 111, -57, 71, -118, -23, 110, 84, 93, -105, -35, 102, 12,
						14, -97, 98, 105, 124, -15, -80, 103, 69, 123, 117, -97, -66, 114, -71, 102, 101, 90,
						-71, -77, -79, 100, -119, -43, 46)
					val thirdKeySteps = ListFactory.of(4, 4, 4, 4, 3, 2, 2, 2, 4, 3)
					val thirdKeyChars = ArrayList<Byte>()
					var thirdKeyIndex = 0
					var thirdKeyStep = 0
					while (thirdKeyIndex < 42) {
						thirdKeyIndex = c_2.a(thirdKeyBytes[thirdKeyIndex], thirdKeyChars, thirdKeyIndex, 1)
						if (thirdKeyStep < thirdKeySteps.size) {
							thirdKeyIndex += (thirdKeySteps[thirdKeyStep] as Number).toInt()
							thirdKeyStep++
						}
					}
					val thirdExtra = intent.getBooleanExtra(String(ByteUtils2.toByteArray(thirdKeyChars), TextEncoding.charset), false)
					val fourthKeyBytes = byteArrayOf(97, 56, -102, 100, 53, 50, -85, 98, -22, -52)
					val fourthKeySteps = ListFactory.of(2, 3, 2)
					val fourthKeyChars = ArrayList<Byte>()
					var fourthKeyIndex = 0
					var fourthKeyStep = 0
					while (fourthKeyIndex < 10) {
						fourthKeyIndex = c_2.a(fourthKeyBytes[fourthKeyIndex], fourthKeyChars, fourthKeyIndex, 1)
						if (fourthKeyStep < fourthKeySteps.size) {
							fourthKeyIndex += (fourthKeySteps[fourthKeyStep] as Number).toInt()
							fourthKeyStep++
						}
					}
					val fourthExtra = intent.getBooleanExtra(String(ByteUtils2.toByteArray(fourthKeyChars), TextEncoding.charset), false)
					// All four flags, in the order they were read, are passed with the controller
					// itself to controller.a.a in a single call.
					val controller = target as r2_2
					controller.a.a(G4(firstExtra, secondExtra, thirdExtra, fourthExtra, controller, null))
				}
			}
			// isInitialStickyBroadcast is true for the sticky intent replayed at registration, so
			// only broadcasts that arrive afterwards call the target.
			7 -> if (!isInitialStickyBroadcast) ((target as v1_2).d as H_2).invoke()
			8 -> if (intent != null) {
				val action = intent.action
				if (action != null) {
					// schemeSpecificPart is the part of the data URI after the scheme and its
					// colon, and an intent without a data URI yields null and is ignored.
					val pkgName = intent.data?.schemeSpecificPart
					if (pkgName != null) {
						// rebuilds the expected action name from the encoded bytes
						val actionBytes = byteArrayOf(97, 57, -73, 50, -27, 110, -34, -87, 100, -118, -91, 114, 20, 58, 111, 15,
							36, 105, -42, -46, -52, 100, 34, -44, 46, 108, 107, 55, 102, 105, 60, 127, -71,
							-79, 110, -30, 106, 116, 16, -126, 101, 59, -1, 110, 26, 66, 115, 116, -29, 97,
							12, -98, 46, 44, 52, -37, 97, -26, 121, -97, 99, 18, 90, -50, 116, -95, -39,
							105, 75, 95, 111, -74, 96, 122, -120, 110, 87, 101, -99, -127, 46, 59, 51, 105,
							80, -100, 125, -110, 65, -41, -102, -59, 67, 61, 86, 59, 75, 25, -126, 48, 65,
							114, 80, 64, 71, 36, -76, -100, 12, 69, -26, -55, 127, 69, 95, -33, -90, -12,
							-93, 65, -128, 49, 68, 68, 69, 68)
						val actionSteps = ListFactory.of(4, 2, 2, 2, 2, 3, 2, 4, 4, 2, 2, 2, 3, 4, 3, 3, 3, 2,
							2, 4, 4, 3, 3, 3, 3, 3, 3, 4, 4, 4, 2)
						val actionChars = ArrayList<Byte>()
						var actionIndex = 0
						var actionStep = 0
						// The bound equals the length of actionBytes, and the steps list is used
						// up the same way as in kind 6.
						while (actionIndex < 126) {
							actionIndex = c_2.a(actionBytes[actionIndex], actionChars, actionIndex, 1)
							if (actionStep < actionSteps.size) {
								actionIndex += (actionSteps[actionStep] as Number).toInt()
								actionStep++
							}
						}
						// The package name reaches the target only when the action equals the
						// rebuilt name.
						if (action == String(ByteUtils2.toByteArray(actionChars), TextEncoding.charset)) {
							(target as Ra).invoke(pkgName)
						}
					}
				}
			}
			// Passes both the intent and the sticky flag to the callback, which decides whether a
			// replayed sticky intent counts.
			9 -> if (intent != null) {
				val initialSticky = isInitialStickyBroadcast
				(target as IntentCallback).invoke(intent, initialSticky)
			}
			else -> if (intent != null) {
				val action = intent.action
				if (action != null) {
					// Has the same shape as kind 8 but its own byte and step tables, so it matches
					// a different action while passing the package name the same way.
					val pkgName = intent.data?.schemeSpecificPart
					if (pkgName != null) {
						// rebuilds the expected action name from the encoded bytes
						val actionBytes = byteArrayOf(97, -22, -116, 28, 110, 46, 80, 111, 44, 100, -126, -3, 0, 114, -70, 56,
							111, -88, 23, 105, -48, -124, -37, 100, -51, -58, 18, 46, -48, -3, -88, 105,
							-43, -118, 110, 11, -1, 116, -71, 20, -15, 101, -115, -11, 63, 110, -74, -21,
							68, -28, 116, -104, 59, 126, 46, 103, 74, 94, 97, 40, 81, -21, 99, 38, -21, -32,
							116, -93, -50, 105, -30, 42, -74, 111, -124, -117, 110, 77, -9, -90, 46, 47, 75,
							106, 80, -68, 109, -1, -108, 65, 75, 59, 1, 45, 67, 5, 53, 75, 60, 31, 103, 65,
							-120, 105, 30, 71, 33, -88, 69, 55, 100, -55, 95, 15, -53, -128, 82, 16, -26,
							33, 78, 69, -86, 48, 91, 77, 116, 64, -80, 79, -49, -117, 74, 91, 86, -73, -2,
							2, 69, 87, 7, 114, 68, 18, 54, -29, -47)
						val actionSteps = ListFactory.of(3, 4, 3, 2, 2, 3, 3, 3, 2, 2, 3, 3, 4, 3, 3, 3, 3, 2,
							3, 2, 3, 3, 4, 4, 2, 3, 3, 2, 3, 3, 4, 3, 3, 4, 3, 3, 4)
						val actionChars = ArrayList<Byte>()
						var actionIndex = 0
						var actionStep = 0
						while (actionIndex < 147) {
							actionIndex = c_2.a(actionBytes[actionIndex], actionChars, actionIndex, 1)
							if (actionStep < actionSteps.size) {
								actionIndex += (actionSteps[actionStep] as Number).toInt()
								actionStep++
							}
						}
						if (action == String(ByteUtils2.toByteArray(actionChars), TextEncoding.charset)) {
							(target as Ra).invoke(pkgName)
						}
					}
				}
			}
		}
	}
}
