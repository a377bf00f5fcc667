package run

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import java.io.File

/**
 * The start command: runs the app under Robolectric from its launcher activity, with the backend
 * stand-in on 127.0.0.1, and follows the steps of a text file (-Dsteps=..., relative to the
 * repository root; the steps are AppDriver's). After each step it prints the screen's visible text
 * and writes target/run/NN-<Activity>.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class StartApp {
    @Test
    fun run() {
        val root = File(System.getProperty("repo.root") ?: "..")
        val stepsFile = System.getProperty("steps")?.let { File(it).takeIf(File::isAbsolute) ?: File(root, it) }
        val steps = stepsFile?.readLines()?.map(String::trim)?.filter { it.isNotEmpty() && !it.startsWith("#") }.orEmpty()
        AppDriver().use { driver -> driver.open(); steps.forEach(driver::step) }
    }
}
