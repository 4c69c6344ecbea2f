/*
 * Checks that the app starts on the chest screen and that each menu row switches to the screen the
 * navigator keeps for it.
 */
package app

import app.screens.ChestScreen
import game.GameSession
import kotlin.test.*

class AppTest {
    @Test
    fun startsOnTheChestAndEachMenuEntryOpensItsScreen() = onRender {
        assertIs<ChestScreen>(firstScreen)
        val navigator = GameSession.navigator()
        val entries = listOf(navigator.chestScreen(), navigator.skinListScreen(), navigator.storeScreen(), navigator.developerScreen())
        entries.forEachIndexed { row, screen ->
            GameSession.show(navigator.menuScreen())
            press(18f, 160f - 30f * row)
            assertSame(screen, GameSession.screen)
        }
    }
}
