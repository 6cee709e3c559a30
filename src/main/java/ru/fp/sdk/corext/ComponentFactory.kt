/*
 * Produces dependency objects on demand through a zero-argument function keyed by an integer
 * index. An instance built with an SdkComponents2 graph hands every call to that graph's
 * component(index). The thirty shared instances in the companion carry no graph, so they build a
 * new object for their index on each invoke, and nothing here caches the result. Some branches
 * first read a member of another class so that its static initializer has run. Several branches
 * assemble their string arguments at runtime from byte arrays before passing them on.
 */
package ru.fp.sdk.corext

import android.net.Uri
import android.os.Handler
import android.util.Base64
import java.security.KeyStore
import java.security.SecureRandom
import java.util.concurrent.CancellationException
import java.util.concurrent.Executors
import javax.crypto.spec.SecretKeySpec
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.asCoroutineDispatcher
import ru.fp.sdk.corext.bridge.global.GlobalBridge
import ru.evtatia.sdk.auth.api.account.model.ModelHelpers

/**
 * Passes arity through to Lambda and implements () -> Any?, so an instance can be handed to
 * anything that expects a no-argument provider; index picks what invoke returns.
 */
class ComponentFactory(arity: Int, @JvmField val index: Int) : Lambda<Any?> (arity), () -> Any? {
	/** The graph whose own component this instance builds; null for the shared instances below. */
	private var components: SdkComponents2? = null

	/**
	 * Binds an instance to a graph with arity fixed at 0; from then on invoke skips its own when
	 * table for this index.
	 */
	constructor(components: SdkComponents2, index: Int) : this(0, index) {
		this.components = components
	}

	companion object {
		/**
		 * Shared graph-less instances whose index equals their number; every call on one of them
		 * builds a new object from the table in invoke.
		 */
		@JvmField val factory0 = ComponentFactory(0, 0)
		@JvmField val factory1 = ComponentFactory(0, 1)
		@JvmField val factory2 = ComponentFactory(0, 2)
		@JvmField val factory3 = ComponentFactory(0, 3)
		@JvmField val factory4 = ComponentFactory(0, 4)
		@JvmField val factory5 = ComponentFactory(0, 5)
		@JvmField val factory6 = ComponentFactory(0, 6)
		@JvmField val factory7 = ComponentFactory(0, 7)
		@JvmField val factory8 = ComponentFactory(0, 8)
		@JvmField val factory9 = ComponentFactory(0, 9)
		@JvmField val factory10 = ComponentFactory(0, 10)
		@JvmField val factory11 = ComponentFactory(0, 11)
		@JvmField val factory12 = ComponentFactory(0, 12)
		@JvmField val factory13 = ComponentFactory(0, 13)
		@JvmField val factory14 = ComponentFactory(0, 14)
		@JvmField val factory15 = ComponentFactory(0, 15)
		@JvmField val factory16 = ComponentFactory(0, 16)
		@JvmField val factory17 = ComponentFactory(0, 17)
		@JvmField val factory18 = ComponentFactory(0, 18)
		@JvmField val factory19 = ComponentFactory(0, 19)
		@JvmField val factory20 = ComponentFactory(0, 20)
		@JvmField val factory21 = ComponentFactory(0, 21)
		@JvmField val factory22 = ComponentFactory(0, 22)
		@JvmField val factory23 = ComponentFactory(0, 23)
		@JvmField val factory24 = ComponentFactory(0, 24)
		@JvmField val factory25 = ComponentFactory(0, 25)
		@JvmField val factory26 = ComponentFactory(0, 26)
		@JvmField val factory27 = ComponentFactory(0, 27)
		@JvmField val factory28 = ComponentFactory(0, 28)
		@JvmField val factory29 = ComponentFactory(0, 29)
	}

	/**
	 * A non-null graph always wins, and its answer is returned as is, even null. Otherwise the
	 * when table runs. An index with no branch, such as 29 from factory29 or a negative value,
	 * falls to else and yields a CounterState with interval 500.
	 */
	override fun invoke(): Any? {
		components?.let { return it.component(index) }
		return when (index) {
			0 ->
					ServerSettings()
			1 ->
					ScopedLauncher()
			2 ->
					Unit
			3 ->
					ServiceState()
			4 ->
					Executors.newSingleThreadExecutor().asCoroutineDispatcher()
			5 -> {
					// touches the class so that its static initializer runs
					ExecutorScopes.instance
					// One executor backs both the service and the dispatcher of the
					// ExecutorScopeFactory, so work sent either way runs in order on one thread;
					// the MutableStateFlow lets the factory be replaced later.
					val service = Executors.newSingleThreadExecutor()
					kotlinx.coroutines.flow.MutableStateFlow(ExecutorScopeFactory(service, service.asCoroutineDispatcher()))
			}
			6 ->
					Handler(MainThread.thread.looper)
			7 ->
					CounterState(interval = 500L)
			8 -> {
					// touches the class so that its static initializer runs
					KeySpecs.flags
					// The key bytes come from decoding a Base64 string with flag 2
					// (Base64.NO_WRAP), and the algorithm name comes from a second byte array;
					// both strings are built by the same index walk.
					SecretKeySpec(Base64.decode(byteArrayOf(117, -83, 95, 93, 65, -56, 97, -82, -41, 110, 49, 125, 67, 117, -116, 50, -103, -8, -19, 111, 108, -64, 19, 18, -93, 48, -6, -73, 51, 53, 32, 68, -103, -81, 47, 34, 100, -63, -116, 122, 86, 69, 72, 72, -82, 9, 26, -74, 66, 118, 105, 56, 76, 85, 56, -100, 43, 97, -40, 85, 60, 48, -82, 85, 68, 117, -97, 63, 30, 106, 31, -87, 47, 18, -126, 115, 90, 36, -37, 10, 50, -73, 64, 113, 52, 71, 63, 36, 119, -33, 83, 94, 61, -58, -113, 103, 61, 101, 126, -83).let /* byteArray */ { byteArray: ByteArray ->
						listOf(
								3, 4, 2, 2, 4, 4, 3, 4, 4, 3, 4, 3, 4, 3, 3, 3, 2, 2, 4, 2, 4, 3, 3, 3
						).let { eraseArray: List<Int> ->
							val collected = ArrayList<Byte>()
							var sum = 0
							var j = 0
							// Walks the array by index. Each pass keeps the byte at j through
							// appendByteAndSum and takes j from its return value. While skips
							// remain, it then adds the next skip, so the bytes it jumps over are
							// left out; with a first skip of 3, j ends three past the helper's
							// result. Once the skips run out, j moves only by the helper's result,
							// and the loop stops when j reaches 100.
							while (j < 100) {
								j = ModelHelpers.appendByteAndSum(byteArray[j], collected, j, 1)
								if (sum < eraseArray.size) {
									j += eraseArray[sum]
									sum++
								}
							}
							collected
						}.toByteArray()
					}.toString(charset = Charsets.UTF_8), 2), byteArrayOf(65, -95, -82, 69, -76, 11, -88, 8, 83, 106, 45).let /* byteArray */ { byteArray: ByteArray ->
						listOf(
								2, 4, 2
						).let { eraseArray: List<Int> ->
							val collected = ArrayList<Byte>()
							var sum = 0
							var j = 0
							// The same walk as for the key string, here with skips 2, 4 and 2 and
							// a stop bound of 11.
							while (j < 11) {
								j = ModelHelpers.appendByteAndSum(byteArray[j], collected, j, 1)
								if (sum < eraseArray.size) {
									j += eraseArray[sum]
									sum++
								}
							}
							collected
						}.toByteArray()
					}.toString(charset = Charsets.UTF_8))
			}
			9 ->
					DualQueue()
			10 ->
					CounterState(interval = 3000L)
			11 ->
					CounterState(interval = 500L)
			12 ->
					KeyStore.getInstance(byteArrayOf(65, 46, -70, 108, 55, 110, 33, 76, -110, 100, 100, -54, 25, 46, 114, -100, -43, 67, 111, 85, 63, 80, 105, 88, 82, -79, 85, 100, -46, -98, 75, 75, 115, 39, 101, 54, -21, 121, 30, -118, 83, 57, 33, 122, 116, -55, -96, 124, -24, 111, -27, -105, 109, -50, 114, -74, -115, -8, 101, 118, -7, -31, 81).let /* byteArray */ { byteArray: ByteArray ->
						listOf(
								4, 3, 4, 3, 3, 4, 2, 3, 2, 2, 3, 4, 4, 3, 4
						).let { eraseArray: List<Int> ->
							val collected = ArrayList<Byte>()
							var sum = 0
							var j = 0
							while (j < 63) {
								j = ModelHelpers.appendByteAndSum(byteArray[j], collected, j, 1)
								if (sum < eraseArray.size) {
									j += eraseArray[sum]
									sum++
								}
							}
							collected
						}.toByteArray()
					}.toString(charset = Charsets.UTF_8)).let { it.load(null)
						it
					}
			13 ->
					ScopedLauncher()
			14 ->
					CounterState(interval = 500L)
			15 ->
					kotlinx.coroutines.sync.Mutex()
			16 ->
					ScopedLauncher()
			17 ->
					CertificateStore()
			18 ->
					CounterState(interval = 500L)
			19 ->
					ScopedLauncher()
			20 -> {
					// touches the class so that its static initializer runs
					Endpoints.defaultValue
					// The scheme and the authority are each assembled by the same byte walk; no
					// path is set, so callers append their own.
					Uri.Builder().scheme(byteArrayOf(99, -78, 13, 111, -108, -86, 24, -121, 110, 112, 59, 14, 116, -93, 49, 58, -41, 101, 55, 58, 110, -39, 35, 116, 100, -107).let /* byteArray */ { byteArray: ByteArray ->
						listOf(
								2, 4, 3, 4, 2, 2, 2
						).let { eraseArray: List<Int> ->
							val collected = ArrayList<Byte>()
							var sum = 0
							var j = 0
							while (j < 26) {
								j = ModelHelpers.appendByteAndSum(byteArray[j], collected, j, 1)
								if (sum < eraseArray.size) {
									j += eraseArray[sum]
									sum++
								}
							}
							collected
						}.toByteArray()
					}.toString(charset = Charsets.UTF_8)).authority(byteArrayOf(97, -2, 95, 1, 45, 110, -52, -19, -22, 100, -17, 35, 67, 114, -115, -114, 68, 111, 8, 30, 105, -100, -109, 100, -105, 96, -116, 3, 120, 38, -69, 46, -79, -107, 99, -30, -4, -118, 97, 119, 103, 114, 29, 70, 46, 1, 75, 68, 97, 120, 100, -113, 112, 67, -9, 19, 112, 17, 26, -13, 80, 46, -28, -78, 99, 95, 75, 111, 117, 1, -64, 110, -88, 75, 98, 110, 118, -10, 47, -16, 101, 80, -5, 73, -126, 99, -126, -83, 79, 16, 116, 81, 42, 105, -107, -64, 1, -15, 111, -60, 110, -113, -20, 110, 72, -72, -115, -117).let /* byteArray */ { byteArray: ByteArray ->
						listOf(
								4, 3, 3, 3, 2, 2, 4, 2, 2, 3, 2, 2, 3, 3, 3, 4, 2, 2, 3, 3, 4, 4, 4, 2, 4, 4, 4
						).let { eraseArray: List<Int> ->
							val collected = ArrayList<Byte>()
							var sum = 0
							var j = 0
							while (j < 108) {
								j = ModelHelpers.appendByteAndSum(byteArray[j], collected, j, 1)
								if (sum < eraseArray.size) {
									j += eraseArray[sum]
									sum++
								}
							}
							collected
						}.toByteArray()
					}.toString(charset = Charsets.UTF_8)).build()
			}
			21 ->
					CounterState(interval = 500L)
			22 ->
					PendingItemsStore()
			23 ->
					ScopedLauncher()
			24 ->
					CounterState(interval = 3000L)
			25 ->
					CounterState(interval = 500L)
			26 ->
					SecureRandom()
			27 ->
					Dispatcher(
							try {
								// Looks up a class by name and calls its no-argument static method
								// by reflection with a null receiver, then casts the result to
								// GlobalBridge?. If that method returns null, the Dispatcher still
								// gets a BridgeHandle wrapping null.
								BridgeHandle(Class.forName(StringsHolder.bridgeClassName).getDeclaredMethod(StringsHolder.bridgeMethodName).invoke(null) as GlobalBridge?)
							} catch (e: CancellationException) {
								// Cancellation is rethrown so that a cancelled coroutine still
								// stops instead of silently getting a Dispatcher.
								throw e
							} catch (e: Throwable) {
								// Any other failure, such as a missing class or method or a failed
								// cast, passes null to Dispatcher in place of a handle.
								null
							}
					)
			28 ->
					ScopedLauncher()
			else ->
					CounterState(interval = 500L)
		}
	}
}
