package helpers

/** Shared throw helpers. */
object Outlines {

    /** The exception for a value that the code does not expect here. */
    fun unexpectedValue(value: Any?) = IllegalStateException("Unexpected value: $value")
}
