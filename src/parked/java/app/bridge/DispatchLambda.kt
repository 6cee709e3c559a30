/*
 * Bundles many unrelated zero-argument callbacks into one class. invoke switches on kind, casts
 * target and argument to the types that branch expects, and runs that branch's work. The work
 * ranges from state writes and handle-position sums to preference lookups, a WorkDatabase call
 * sequence, payment coroutine launches and unregistering platform callbacks. Every branch reads
 * only the three constructor fields, so each kind must come with a target and argument of the
 * matching types, or the cast throws ClassCastException. Kinds 0 to 28 each have a branch, and any
 * other kind unregisters a broadcast receiver.
 */
package app.bridge

import B0.J0_2
import B0.o1_2
import B0.y0_2
import G0.P1_2
import G0.S1_2
import android.content.Context
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.telephony.TelephonyManager
import androidx.lifecycle.viewModelScope
import androidx.work.impl.WorkDatabase
import java.io.File
import java.util.UUID
import java.util.concurrent.CancellationException
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import payment.spay.PaymentAction
import payment.spay.PaymentBackgroundBlock
import payment.spay.PaymentCommand
import payment.spay.PaymentCoroutineBlock
import payment.spay.PaymentEvent
import payment.spay.PaymentViewModel
import payment.spay.RedirectTimer
import payment.spay.UrlRedirect
import ru.fp.sdk.corext.ContextService
import ru.fp.sdk.corext.CoreContainer
import ru.fp.sdk.corext.CoreEnvironment
import ru.fp.sdk.corext.CoreSettings
import ru.fp.sdk.corext.Log2
import ru.fp.sdk.corext.PhoneStateCallback
import ru.fp.sdk.corext.PhoneStateMonitor
import spay.sdk.RedirectActivity

/**
 * Zero-argument function whose behaviour is selected by [kind], working on [target] and [argument].
 */
class DispatchLambda(
	@JvmField val kind: Int,
	@JvmField val target: Any?,
	@JvmField val argument: Any?
) : Lambda<Any?>(0), Function0<Any?> {
	/**
	 * The lambda keeps no state of its own, so each call runs the chosen branch again against the
	 * same target and argument.
	 */
	override fun invoke(): Any? {
		when (this.kind) {
			0 -> {
				val newValue = this.target as M1.B_2
				val state = this.argument as L0.b0_2
				val currentRange = (state.getValue() as M1.B_2).b
				// When the G1.L_2.a check on the two ranges passes, the state is written only if
				// the c fields differ, so an equal value causes no write. Otherwise newValue
				// always replaces the state.
				if (G1.L_2.a(newValue.b, currentRange)) {
					val currentComposition = (state.getValue() as M1.B_2).c
					if (newValue.c != currentComposition) {
						state.setValue(newValue)
					}
				} else {
					state.setValue(newValue)
				}
				return Unit
			}
			1 -> {
				// target may be null. In that case, and when the computed text is null, the method
				// falls back to returning argument.
				val holder = this.target as o1_2?
				if (holder != null) {
					val transforms = holder.d
					val text: G1.f_2?
					if (transforms.isEmpty()) {
						text = holder.c
					} else {
						// A fresh builder is seeded with holder.a, then each transform runs
						// against it in list order. The result overwrites the cache in holder.c.
						val builder = G1.c_2()
						builder.c(holder.a)
						val scope = J0_2(builder)
						val size = transforms.size
						for (index in 0 until size) {
							(transforms.get(index) as F7.j_2).invoke(scope)
						}
						text = builder.d()
					}
					holder.c = text
					if (text != null) {
						return text
					}
				}
				return this.argument as G1.f_2?
			}
			2 -> {
				val state = this.target as y0_2
				val action = (this.argument as M1.m_2).e
				state.u.invoke(M1.l(action))
				// Returns true whatever the callback did.
				return true
			}
			3 -> {
				val size = ((this.argument as L0.b0_2).getValue() as T1.j_2).a
				val manager = this.target as F0.e0
				val selection = manager.e()
				// both packed coordinates are NaN
				var position = 9205357640488583168L
				if (selection != null) {
					val handle = manager.c()
					val mapped: Int
					if (handle == null) {
						mapped = -1
					} else {
						// mapped is -1 when there is no handle, and position then keeps its
						// default. A value of 1 reads selection.a and 2 reads selection.b. A value
						// of 3 throws because a cursor is unsupported, and any other value throws
						// C1.f_2.
						mapped = F0.f0_2.`$SwitchMap$B0$k0_2`[handle.ordinal]
					}
					if (mapped != -1) {
						if (mapped != 1) {
							if (mapped != 2) {
								if (mapped != 3) {
									throw C1.f_2()
								}
								throw IllegalStateException("SelectionContainer does not support cursor")
							}
							position = F0.g0_2.r(manager, size, selection.b)
						} else {
							position = F0.g0_2.r(manager, size, selection.a)
						}
					}
				}
				return e1.b_2(position)
			}
			4 -> {
				val size = ((this.argument as L0.b0_2).getValue() as T1.j_2).a
				val manager = this.target as F0.t0_2
				val dragPosition = manager.g()
				// both packed coordinates are NaN
				var position = 9205357640488583168L
				if (dragPosition != null) {
					var text: G1.f_2? = null
					// position keeps its default unless there is a drag position, non-empty text,
					// a handle and a layout result.
					val state = manager.d
					if (state != null) {
						text = state.a.a
					}
					if (text != null && text.a.length != 0) {
						val handle = manager.p.getValue() as B0.k0_2?
						val mapped: Int
						if (handle == null) {
							mapped = -1
						} else {
							mapped = F0.w0_2.`$SwitchMap$B0$k0_2`[handle.ordinal]
						}
						if (mapped != -1) {
							val packedOffset: Long
							// Values 1 and 2 take the high 32 bits of manager.j().b, and 3 takes
							// the low 32 bits. For example, a packed value of 0x0000000500000009
							// gives offset 5 or 9.
							if (mapped != 1 && mapped != 2) {
								if (mapped != 3) {
									throw C1.f_2()
								}
								packedOffset = manager.j().b and 0xffffffffL
							} else {
								packedOffset = manager.j().b shr 32
							}
							val offset = packedOffset.toInt()
							val layoutState = manager.d
							if (layoutState != null) {
								val layoutResult = layoutState.d()
								if (layoutResult != null) {
									val textState = manager.d
									if (textState != null) {
										val transformedText = textState.a.a
										if (transformedText != null) {
											val transformedOffset = i2.d_2.v(
												manager.b.originalToTransformed(offset),
												0,
												transformedText.a.length
											)
											val x = e1.b_2.d(layoutResult.d(dragPosition.a))
											val layout = layoutResult.a
											val line = layout.f(transformedOffset)
											val lineLeft = layout.g(line)
											val lineRight = layout.h(line)
											// Math.min and Math.max put the smaller of lineLeft
											// and lineRight first, whichever order they come in.
											val clampedX = i2.d_2.u(x, Math.min(lineLeft, lineRight), Math.max(lineLeft, lineRight))
											// The position is set only when T1.j_2.a(size, 0L)
											// holds, or when x lies no more than half the width
											// (the high 32 bits of size) from clampedX. For
											// example, a width of 40 allows a gap of up to 20.
											if (T1.j_2.a(size, 0L) || !(Math.abs(x - clampedX) > (size shr 32).toInt() / 2)) {
												val paragraphs = layout.b
												val lineTop = paragraphs.d(line)
												// y lies halfway between lineTop and
												// paragraphs.b(line). For example, 10 and 30 give
												// 20.
												position = P3.B_2.d(clampedX, (paragraphs.b(line) - lineTop) / 2 + lineTop)
											}
										}
									}
								}
							}
						}
					}
				}
				return e1.b_2(position)
			}
			5 -> {
				val state = this.target as G0.u_2
				val animation = state.n
				val anchors = state.d()
				val targetValue = this.argument
				val offset = anchors.c(targetValue)
				// When the lookup gives NaN, the animation owner is left untouched.
				// state.g(targetValue) still runs in every case.
				if (!offset.isNaN()) {
					val owner = animation.a
					owner.j.i(offset)
					owner.k.i(0.0f)
					state.h(null)
				}
				state.g(targetValue)
				return Unit
			}
			6 -> {
				val sheetState = this.target as G0.G0_2
				// The block is launched only when sheetState.a.d accepts Closed. The branch
				// returns true either way.
				if (sheetState.a.d.invoke(G0.H0_2.Closed) as Boolean) {
					val block = G0.v0_2(sheetState, null)
					Z8.D_2.A(this.argument as e9.c_2, null, null, block, 3)
				}
				return true
			}
			7 -> {
				val holder = this.argument as G0.M0_2
				val current = holder.a
				val value = this.target as P1_2
				// Nothing changes when value equals holder.a. Otherwise, every item for which the
				// predicate returns true is dropped from items in place.
				if (value != current) {
					val items = holder.b
					val predicate = S1_2(value, 1)
					val last = Y3.f_2.w(items)
					var index = 0
					// compacts the kept items to the front of the list
					if (last >= 0) {
						// For an empty list last is below 0, so index stays 0 and nothing is
						// removed.
						var kept = 0
						while (true) {
							val item = items.get(index)
							if (!(predicate.invoke(item) as Boolean)) {
								if (kept != index) {
									items.set(kept, item)
								}
								kept++
							}
							if (index == last) {
								index = kept
								break
							}
							index++
						}
					}
					// index now holds the kept count, and the stale tail is removed from the end
					// backwards. For example, 5 items with 3 kept removes positions 4 and then 3.
					if (index < items.size) {
						var removeAt = Y3.f_2.w(items)
						if (index <= removeAt) {
							while (true) {
								items.removeAt(removeAt)
								if (removeAt == index) {
									break
								}
								removeAt--
							}
						}
					}
					// The composition, if there is one, gets p(scope, null) only after the list
					// has been rewritten.
					val scope = holder.c
					if (scope != null) {
						val composition = scope.b
						if (composition != null) {
							composition.p(scope, null)
						}
					}
				}
				return Unit
			}
			8 -> {
				val sheetState = this.target as I0.e0
				// Same flow as kind 6, but the check uses PartiallyExpanded.
				if (sheetState.e.d.invoke(I0.f0_2.PartiallyExpanded) as Boolean) {
					val block = I0.J_2(sheetState, null)
					Z8.D_2.A(this.argument as e9.c_2, null, null, block, 3)
				}
				return true
			}
			9 -> {
				val state = this.target as J0.n_2
				val animation = state.n
				val anchors = state.d()
				val targetValue = this.argument
				// Same flow as kind 5, except that the lookup goes through anchors.d.
				val offset = anchors.d(targetValue)
				if (!offset.isNaN()) {
					val owner = animation.a
					owner.j.i(offset)
					owner.k.i(0.0f)
					state.h(null)
				}
				state.g(targetValue)
				return Unit
			}
			10 -> {
				((this.target as J3.b_2).c as K3.a_2).b(this.argument as J3.i_2)
				return Unit
			}
			11 -> {
				// Each call asks the context for the private preferences file named by the String
				// argument.
				val sharedPreferences: SharedPreferences =
					(this.target as Context).getSharedPreferences(this.argument as String, Context.MODE_PRIVATE)
				return sharedPreferences
			}
			12 -> {
				val set = this.target as l0.E_2
				val elements = set.b
				val metadata = set.a
				val lastGroup = metadata.size - 2
				if (lastGroup >= 0) {
					var groupIndex = 0
					while (true) {
						var group = metadata[groupIndex]
						// skip groups without any occupied slot
						if (((group.inv() shl 7) and group and -9187201950435737472L) != -9187201950435737472L) {
							// The expression gives 8 for every group before lastGroup and 7 for
							// lastGroup itself. For example, with lastGroup 0 the value (0 -
							// 0).inv() is -1, and shifting it right by 31 gives 1.
							val slots = 8 - ((groupIndex - lastGroup).inv() ushr 31)
							for (slot in 0 until slots) {
								// A low byte below 128 has its high bit clear, so that slot's
								// element goes to argument.x. The element index is groupIndex * 8
								// + slot; for example, group 2 slot 3 reads element 19.
								if ((group and 0xffL) < 128L) {
									val element = elements[(groupIndex shl 3) + slot]
									(this.argument as L0.u_2).x(element)
								}
								group = group shr 8
							}
							// Only the shortened last group has fewer than 8 slots, so the scan
							// stops after it.
							if (slots != 8) {
								break
							}
						}
						if (groupIndex == lastGroup) {
							break
						}
						groupIndex++
					}
				}
				return Unit
			}
			13 -> {
				val context = this.target as Context
				val name = (this.argument as G2.c_2).f as String
				// For example, the name settings resolves to
				// filesDir/datastore/settings.preferences_pb. Building the File object does not
				// create it on disk.
				val fileName = name + ".preferences_pb"
				val filesDir = context.applicationContext.filesDir
				return File(filesDir, "datastore/" + fileName)
			}
			14 -> {
				val tracker = (this.target as V3.c_2).a
				val listener = this.argument as V3.a_2
				// The removal and the emptiness check happen together under tracker.c's lock.
				// tracker.d() runs only when this listener was present and was the last one left.
				synchronized(tracker.c) {
					if (tracker.d.remove(listener) && tracker.d.isEmpty()) {
						tracker.d()
					}
				}
				return Unit
			}
			15 -> {
				val workManager = this.target as Q3.r_2
				val database: WorkDatabase = workManager.g
				val id = this.argument as UUID
				// Z3.g_2.a runs after database.c(). database.o() is reached only if that call
				// returns normally, and database.k() runs in every case.
				database.c()
				try {
					Z3.g_2.a(workManager, id.toString())
					database.o()
				} finally {
					database.k()
				}
				val workDatabase = workManager.g
				val schedulers = workManager.i
				// Reached only if the block above did not throw.
				Q3.h_2.b(workManager.f, workDatabase, schedulers)
				return Unit
			}
			16 -> {
				(this.target as c1.b_2).q.invoke(this.argument as c1.c_2)
				return Unit
			}
			17 -> {
				val node = (this.argument as d1.v_2).E0()
				(this.target as Ref.ObjectRef<Any?>).element = node
				return Unit
			}
			18 -> {
				val viewModel = this.target as PaymentViewModel
				val scope = viewModel.viewModelScope
				val event = this.argument as PaymentEvent
				Z8.D_2.A(scope, null, null, PaymentCoroutineBlock(viewModel, event, null, 16), 3)
				return Unit
			}
			19 -> {
				val viewModel = this.target as PaymentViewModel
				val scope = viewModel.viewModelScope
				val action = this.argument as PaymentAction
				// Unlike kinds 18 and 22, this launch passes g9.d_2.c and 2 rather than null and
				// 3.
				Z8.D_2.A(scope, g9.d_2.c, null, PaymentCoroutineBlock(viewModel, action, null, 19), 2)
				return Unit
			}
			20 -> {
				val activity = this.target as RedirectActivity
				val webView = activity.webView
				// A null webView skips only the URL load. A new RedirectTimer is still built,
				// stored in viewModel.timer in place of any earlier one, and started.
				if (webView != null) {
					webView.loadUrl((this.argument as UrlRedirect).url)
				}
				val viewModel = activity.viewModel
				val duration = viewModel.timerDuration
				val listener = viewModel.timerListener
				val timerScope = viewModel.timerScope
				val interval = viewModel.timerInterval
				val timer = RedirectTimer(duration, interval, listener, timerScope)
				viewModel.timer = timer
				timer.start()
				return Unit
			}
			21 -> {
				val viewModel = this.target as PaymentViewModel
				val scope = viewModel.viewModelScope
				val command = this.argument as PaymentCommand
				Z8.D_2.A(scope, g9.d_2.c, null, PaymentBackgroundBlock(viewModel, command, null, 11), 2)
				return Unit
			}
			22 -> {
				val viewModel = this.target as PaymentViewModel
				val scope = viewModel.viewModelScope
				val value = this.argument as String
				Z8.D_2.A(scope, null, null, PaymentCoroutineBlock(viewModel, value, null, 6), 3)
				return Unit
			}
			23 -> {
				val element = this.argument
				(this.target as b9.t_2).trySend_JP2dKIU(element)
				return Unit
			}
			24 -> {
				val local = v1.O_2.a
				val value = x1.f_2.i(this.argument as p0.N_2, local)
				(this.target as Ref.ObjectRef<Any?>).element = value
				return Unit
			}
			25 -> {
				val container = this.target as CoreContainer
				val dependencies = container.dependencies
				val settings = container.settings.value
				val pendingItemsStore = container.pendingItemsStore.value
				val appConfig = container.appConfig.value
				val sslConfigurer = container.sslConfigurer.value
				val pinValidator = container.pinValidator.value
				val extra = this.argument as r7.q_2
				val registry = container.registry
				// Argument order matters here: registry is second and extra is seventh, ahead of
				// pinValidator.
				return CoreEnvironment(dependencies, registry, settings, pendingItemsStore, appConfig, sslConfigurer, extra, pinValidator)
			}
			26 -> {
				val connectivityManager = this.target as ConnectivityManager
				val callback = this.argument as U3.d_2
				// CancellationException is rethrown so cancellation still propagates. Any other
				// Throwable is caught and logged rather than thrown.
				val error: Throwable? = try {
					connectivityManager.unregisterNetworkCallback(callback)
					null
				} catch (e: CancellationException) {
					throw e
				} catch (e: Throwable) {
					e
				}
				if (error != null) {
					val tagBytes = byteArrayOf(
						78, 63, -107, 101, -120, -61, -118, 41, 116, 122, -37, 103, -77, 119, 49, -42, -12,
						-85, 111, 58, -90, -88, -46, 114, 89, 89, -12, 107, 87, 10, 73, 80, 80, 78, 114, -98, 5,
						-20, 26, 111, -30, -9, -99, 118, 98, 97, 105, -117, 16, 100, -6, -47, 101, 0, 122, -25,
						114, 91, -25, -101, -68
					)
					val tagSteps = Y3.f_2.H(arrayOf(2, 4, 4, 4, 4, 3, 3, 2, 4, 3, 2, 2, 2, 3, 4))
					val tagKept = ArrayList<Byte>()
					var tagIndex = 0
					var tagStep = 0
					// keeps one byte, then jumps ahead by the next step
					while (tagIndex < 61) {
						tagIndex = ru.evtatia.sdk.auth.api.account.model.c_2.a(tagBytes[tagIndex], tagKept, tagIndex, 1)
						// Once the step list runs out, the index moves on only by the value the
						// helper returns.
						if (tagStep < tagSteps.size) {
							tagIndex += (tagSteps.get(tagStep) as Number).toInt()
							tagStep++
						}
					}
					// The tag and the message prefix are rebuilt from their byte tables each time
					// unregistering fails.
					val tag = String(s7.n_2.a1(tagKept), W8.a_2.a)
					val builder = StringBuilder()
					val prefixBytes = byteArrayOf(
						102, 13, 19, 97, 87, 32, 57, 105, -14, 109, -82, 108, -39, 3, 101, -98, -89, 93,
						1, 100, 80, -50, 32, -31, 125, 116, -65, -102, -95, 111, 103, 74, 77, 32, -47, 25, 99,
						-107, 117, 125, 66, 110, -50, -103, 114, 77, -114, 120, 91, 101, 87, -8, 103, 109, 76,
						105, -89, -51, 119, -44, 115, -11, 57, 116, 69, 13, 69, 101, 76, -62, 35, 75, 114, -117,
						-59, -25, 32, -102, -25, 110, 37, -12, -95, 101, 103, 75, 116, 97, 32, 113, -116, 119,
						63, -73, -109, -14, 111, 58, 48, 114, -119, 8, 7, 107, 79, -85, 98, 50, 32, 99, 97, 108,
						108, 98, 97, 99, 107, 58, 32
					)
					val prefixSteps = Y3.f_2.H(
						arrayOf(2, 3, 3, 2, 4, 2, 2, 3, 3, 4, 2, 2, 4, 2, 2, 4, 2, 3, 4, 3, 2, 3, 2, 4, 4, 2, 3, 4)
					)
					val prefixKept = ArrayList<Byte>()
					var prefixIndex = 0
					var prefixStep = 0
					while (prefixIndex < 119) {
						prefixIndex = ru.evtatia.sdk.auth.api.account.model.c_2.a(prefixBytes[prefixIndex], prefixKept, prefixIndex, 1)
						if (prefixStep < prefixSteps.size) {
							prefixIndex += (prefixSteps.get(prefixStep) as Number).toInt()
							prefixStep++
						}
					}
					val prefixed = builder.append(String(s7.n_2.a1(prefixKept), W8.a_2.a))
					val message = error.message
					// A null error message is logged as an empty string after the prefix.
					Log2.log(tag, prefixed.append(message ?: "").toString(), false)
				}
				return Unit
			}
			27 -> {
				val monitor = this.target as PhoneStateMonitor
				return ContextService(monitor.contextHolder.b as Context, monitor.options, this.argument as CoreSettings)
			}
			28 -> {
				val listener = this.argument as PhoneStateCallback
				(this.target as TelephonyManager).listen(listener, 0)
				return Unit
			}
			else -> {
				(this.target as Context).unregisterReceiver(this.argument as W3.d_2)
				return Unit
			}
		}
	}
}
