package nozero.apps1

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import java.io.File
import java.lang.reflect.InvocationTargetException
import nozero.apps1.databinding.ActivityMainBinding
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Every binding class in the build inflates its own layout: a missing or mistyped view fails it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BindingInflateTest {
    @Test fun everyBindingInflates() {
        // The binding classes are found as files beside ActivityMainBinding, so this only works
        // when classes load from a directory, not a jar.
        val dir = File(ActivityMainBinding::class.java.getResource("ActivityMainBinding.class")!!.toURI()).parentFile
        val names = dir.list()!!.filter { it.endsWith("Binding.class") }.map { it.removeSuffix(".class") }.sorted()
        // A floor on the count catches a listing that silently finds too few classes and would
        // pass with nothing checked.
        assertTrue("binding classes found: ${names.size}", names.size >= 326)
        // The app theme is applied so themed attributes in the layouts resolve during inflation.
        val inflater = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))
        for (name in names) {
            val inflate = Class.forName("nozero.apps1.databinding.$name").getMethod("inflate", LayoutInflater::class.java)
            try {
                inflate.invoke(null, inflater)
            } catch (e: InvocationTargetException) {
                // Reflection wraps the layout's own error; its target exception names the view
                // that failed.
                fail("$name: ${e.targetException}")
            }
        }
    }
}
