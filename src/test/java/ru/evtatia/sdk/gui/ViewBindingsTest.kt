/*
 * Finds every generated view binding class of the kit by listing the class files beside
 * ProgressDialogBinding, then drives each one through its static inflate and bind methods by
 * reflection. A binding with a two-argument inflate is treated as a merge layout and inflated into
 * a parent; any other is inflated both alone and attached to a parent. After each inflate or bind,
 * every public View field must be non-null. The count is pinned at 62, so adding or removing a
 * layout means changing that number.
 */
package ru.evtatia.sdk.gui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.view.ContextThemeWrapper
import androidx.viewbinding.ViewBinding
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.evtatia.sdk.gui.gui.R
import ru.evtatia.sdk.gui.gui.databinding.ProgressDialogBinding

/** Every binding of the kit inflates its layout (alone, into a parent) and binds on it, finding all its views. */
@RunWith(RobolectricTestRunner::class)
class ViewBindingsTest {

    /**
     * Inflation goes through a Theme_Gui context so theme attributes in the layouts resolve.
     */
    private val inflater = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Gui))

    /**
     * Works only while the test classes load from a directory, because File needs a file: URI
     * rather than one inside a jar.
     */
    private val bindings: List<Class<*>> = ProgressDialogBinding::class.java.let { known ->
        File(known.getResource(known.simpleName + ".class")!!.toURI()).parentFile
            .list { _, name -> name.endsWith("Binding.class") }!!
            .map { Class.forName(known.`package`.name + "." + it.removeSuffix(".class")) }
    }

    private fun assertViewsFound(binding: Any) {
        // Class.fields returns only public fields, and generated bindings expose the views with
        // ids that way; a view missing from the layout shows up here as null.
        binding.javaClass.fields.filter { View::class.java.isAssignableFrom(it.type) }
            .forEach { assertNotNull(binding.javaClass.simpleName + "." + it.name, it.get(binding)) }
    }

    @Test
    fun everyBindingInflatesAndBindsItsLayout() {
        assertEquals(62, bindings.size)
        for (type in bindings) {
            val bind = type.getMethod("bind", View::class.java)
            val parent = FrameLayout(inflater.context)
            // Generated bindings of merge layouts have only inflate(LayoutInflater, ViewGroup);
            // others have inflate(LayoutInflater) and inflate(LayoutInflater, ViewGroup, boolean).
            val merge = type.methods.any { it.name == "inflate" && it.parameterCount == 2 }
            if (merge) {
                // A <merge> layout attaches its views into the parent, which is then the root.
                val binding = type.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java)
                    .invoke(null, inflater, parent) as ViewBinding
                assertSame(type.simpleName, parent, binding.root)
                assertViewsFound(binding)
                // For a merge layout the parent itself is the root, so bind is given the parent.
                assertViewsFound(bind.invoke(null, parent)!!)
            } else {
                val alone = type.getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater) as ViewBinding
                // Inflated alone, the root must have no parent.
                assertEquals(type.simpleName, null, alone.root.parent)
                assertViewsFound(alone)
                val attached = type.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
                    .invoke(null, inflater, parent, true) as ViewBinding
                assertSame(type.simpleName, parent, attached.root.parent)
                // bind is also run on the attached root, so it must find the same views again.
                assertViewsFound(bind.invoke(null, attached.root)!!)
            }
        }
    }
}
