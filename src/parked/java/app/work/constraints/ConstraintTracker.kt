/*
 * Holds a value of type T behind a lock and hands each change, with the current listeners, to a
 * runnable on the task executor; subclasses supply start, stop and getState.
 */
package app.work.constraints

import runnables.IndexedRunnable

import android.content.Context

import java.util.LinkedHashSet

import executor.TaskExecutor
import executor.TaskExecutorImpl

import bytes.ByteUtils2

abstract class ConstraintTracker<T>(
	context: Context,
	taskExecutor: TaskExecutor,
) {

	@JvmField
	val appContext: Context = context.applicationContext
	@JvmField
	val taskExecutor: TaskExecutor = taskExecutor

	@JvmField
	val lock = Any()
	@JvmField
	val listeners = LinkedHashSet<Any?>()

	@JvmField
	var state: T? = null

	abstract fun startTracking()
	abstract fun stopTracking()

	abstract fun getState(): T

	/**
	 * A change is published only when there is no value yet or the new one differs by equals, and
	 * the listener list is built while the lock is held.
	 */
	fun setState(newState: T) {
		synchronized(lock) {
			if (state == null || state?.equals(newState) == false) {
				state = newState
				val listenersList  = ByteUtils2.toList(listeners)
				(taskExecutor as TaskExecutorImpl).executor.execute(IndexedRunnable(5, listenersList, this))
			}
		}
	}
}
