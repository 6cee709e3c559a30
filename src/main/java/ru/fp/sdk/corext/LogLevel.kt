package ru.fp.sdk.corext

/**
 * How much the remote log channel takes: items of type 1 (errors) to [maxType] (4, debug events).
 * VERBOSE_ERROR takes errors first and everything once an error has gone out.
 */
enum class LogLevel(private val maxType: Int) {
    OFF(0), ERROR(1), INFO(3), VERBOSE(4), VERBOSE_ERROR(4);

    fun isEnabled(type: Int): Boolean = type in 1..maxType
}

object RequestKeys {
    fun nameOf(level: LogLevel): String = level.name
}

object LevelParser {
    fun parse(saved: String): LogLevel? = LogLevel.entries.firstOrNull { it.name == saved }
}

enum class EventType { LEVEL_CHANGED }

class LevelEvent(val level: LogLevel, val type: EventType)

/** The level and the session that a session manager's refresh announces to the collectors. */
class StepFactory2(val level: LogLevel, val sessionId: String)
