package app.imagedecode

/** A merged no-argument lambda under the name that the corext files use: it hands back what it was made for. */
class TaskInvoker(private val target: Any?, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = target
}
