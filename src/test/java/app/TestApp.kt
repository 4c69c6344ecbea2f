// Starts the real app once, in a window on a daemon thread with fresh preferences under target/,
// and runs test code on its render thread.
package app

import app.screens.BaseScreen
import com.badlogic.gdx.ApplicationLogger
import com.badlogic.gdx.Files
import com.badlogic.gdx.Gdx
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration
import com.badlogic.gdx.math.Vector2
import game.GameSession
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread

/** What the app logged, as "tag: message". */
val logged = mutableListOf<String>()
lateinit var firstScreen: BaseScreen
private var started = false

@Synchronized
private fun start() {
    if (started) return
    started = true
    val config = Lwjgl3ApplicationConfiguration().apply {
        setPreferencesConfig("target/prefs-${System.nanoTime()}", Files.FileType.Local)
    }
    GameSession.platform = DesktopHost()
    thread(isDaemon = true) { Lwjgl3Application(GameSession, config) }
    while (Gdx.app == null) Thread.sleep(50)
    onRender {
        firstScreen = GameSession.screen
        val logger = Gdx.app.applicationLogger
        Gdx.app.applicationLogger = object : ApplicationLogger by logger {
            override fun log(tag: String, message: String) {
                logged += "$tag: $message"
            }
        }
    }
}

/** Runs [block] on the render thread and gives its result. */
fun <T> onRender(block: () -> T): T {
    start()
    val result = CompletableFuture<T>()
    Gdx.app.postRunnable { runCatching(block).fold(result::complete, result::completeExceptionally) }
    return result.get(60, TimeUnit.SECONDS)
}

/** Presses and releases just inside the widget whose corner is at world (x, y). */
fun press(x: Float, y: Float) {
    val point = GameSession.stage.stageToScreenCoordinates(Vector2(x + 1, y + 1))
    GameSession.stage.touchDown(point.x.toInt(), point.y.toInt(), 0, 0)
    GameSession.stage.touchUp(point.x.toInt(), point.y.toInt(), 0, 0)
}

/** Reads a private member of [owner]. */
@Suppress("UNCHECKED_CAST")
fun <T> field(owner: Any, name: String) = owner.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(owner) as T
