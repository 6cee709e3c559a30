/*
 * Holds the prefixed log tag used for broadcast constraint tracker log messages.
 */
package app.work.constraints

import logging.Logger

abstract class BroadcastConstraintTrackerLog {
	companion object {
		@JvmField
		val TAG: String = Logger.tagWithPrefix("BrdcstRcvrCnstrntTrckr")
	}
}
