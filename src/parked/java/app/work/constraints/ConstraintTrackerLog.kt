/*
 * Holds the prefixed log tag for constraint tracker log messages.
 */
package app.work.constraints

import logging.Logger

abstract class ConstraintTrackerLog {
	companion object {
		@JvmField
		val TAG: String = Logger.tagWithPrefix("ConstraintTracker")
	}
}
