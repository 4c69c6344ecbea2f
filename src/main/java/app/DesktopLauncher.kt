/*
 * Starts the app with the desktop host, in a 324 × 576 window that is three times the 108 × 192
 * stage.
 */
package app

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration
import game.GameSession

fun main() {
    GameSession.platform = DesktopHost()
    Lwjgl3Application(GameSession, Lwjgl3ApplicationConfiguration().apply { setWindowedMode(324, 576) })
}
