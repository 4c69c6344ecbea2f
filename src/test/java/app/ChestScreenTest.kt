/*
 * Runs the chest screen on the real stage and reads its private fields by reflection. It then
 * checks the saved counts after Yes and after No.
 */
package app

import app.screens.ChestScreen
import com.badlogic.gdx.math.Vector2
import com.badlogic.gdx.scenes.scene2d.Actor
import game.GameSession
import kotlin.test.*

class ChestScreenTest {
    /** Shows the chest, clicks it while closed (Yes covers it once open) and lets the actions run. */
    private fun openChest(): ChestScreen {
        val chest = GameSession.navigator().chestScreen()
        GameSession.show(chest)
        // A chest that is already open, from an earlier test, is not clicked again.
        if (field<Actor>(chest, "chestButton").isVisible) press(29f, 32f)
        // Eight steps of 0.25 s make 2 s. That is longer than the 0.5 s ingot flight plus
        // RevealSequence's 0.5 s delay and 0.5 s slide.
        repeat(8) { GameSession.stage.act(0.25f) }
        return chest
    }

    @Test
    fun clickOpensTheChestFliesTheIngotsAndRevealsTheButtons() = onRender {
        val chest = openChest()
        assertFalse(field<Actor>(chest, "chestButton").isVisible)
        assertTrue(field<Actor>(chest, "chestOpen").isVisible)
        val positions = field<Array<Vector2>>(chest, "ingotPositions")
        val ingots = field<Array<Actor>>(chest, "ingots")
        assertEquals(positions.toList(), ingots.map { Vector2(it.x, it.y) })
        // RevealSequence slides both buttons to x = 18.
        assertEquals(listOf(18f, 18f), listOf("yesButton", "noButton").map { field<Actor>(chest, it).x })
    }

    @Test
    fun yesAddsFiveIngotsAndShowsTheMenu() = onRender {
        openChest()
        val ingots = GameSession.ingotCount()
        // Yes is at (18, 32); DesktopHost.collectChestReward adds the 5 ingots.
        press(18f, 32f)
        assertEquals(ingots + 5, GameSession.ingotCount())
        assertSame(GameSession.navigator().menuScreen(), GameSession.screen)
    }

    @Test
    fun noEndsTheFirstLaunchAddsFiveChestsAndShowsTheMenu() = onRender {
        openChest()
        val preferences = GameSession.preferences()
        val chests = preferences.getInteger("CHESTS")
        // No is at (18, 4), below Yes.
        press(18f, 4f)
        // With a default of true, a missing key fails this check.
        assertFalse(preferences.getBoolean("IS_FIRST_LAUNCH", true))
        assertEquals(chests + 5, preferences.getInteger("CHESTS"))
        assertSame(GameSession.navigator().menuScreen(), GameSession.screen)
    }
}
