package app.bridge

import kotlin.jvm.internal.PropertyReference1Impl

/**
 * Property reference reading whether Ctrl is held for a key event.
 */
object IsCtrlPressedProperty : PropertyReference1Impl(
	p1.c_2::class.java,
	"isCtrlPressed",
	"isCtrlPressed-ZmokQxo(Landroid/view/KeyEvent;)Z",
	1
) {
	/**
	 * The receiver must be p1.b_2. Any other type throws ClassCastException.
	 */
	override fun get(receiver: Any?): Any? {
		return (receiver as p1.b_2).a.isCtrlPressed
	}
}
