/*
 * Tests the skin screen reached from the skin list. It checks the drawn height for each skin
 * index, Install's price text and where Install leads for a given ingot count, equipping and
 * unequipping, and the Inspect and Back buttons.
 */
package app

import app.screens.SkinScreen
import com.badlogic.gdx.scenes.scene2d.Actor
import com.badlogic.gdx.scenes.scene2d.ui.Label
import game.GameSession
import kotlin.test.*

class SkinScreenTest {
    private val navigator get() = GameSession.navigator()

    /** Opens the skin in [row] of the list: skin 1, 2 or 11. */
    private fun openSkin(row: Int) {
        GameSession.show(navigator.skinListScreen())
        // Rows 0, 1 and 2 stand at y = 160, 130 and 100.
        press(18f, 160f - 30f * row)
    }

    private fun skinHeight() = field<Actor>(navigator.skinScreen(), "skinImage").height

    @Test
    fun skinsOneToTenAre35HighAndOthers55() = onRender {
        openSkin(0)
        assertEquals(35f, skinHeight())
        openSkin(2)
        assertEquals(55f, skinHeight())
        // Index 0 is outside 1 to 10, so the private getSkinHeight, called by reflection, must
        // give 55.
        GameSession.selectSkin(0)
        val getSkinHeight = SkinScreen::class.java.getDeclaredMethod("getSkinHeight").apply { isAccessible = true }
        assertEquals(55, getSkinHeight(navigator.skinScreen()))
    }

    @Test
    fun installOnALockedSkinShowsThePriceAndGoesToUnlockOrStore() = onRender {
        // With 0 ingots Install leads to the store, and with 5, the price, it leads to the unlock
        // screen.
        for ((ingots, screen) in listOf(0 to navigator.storeScreen(), 5 to navigator.unlockSkinScreen())) {
            GameSession.preferences().putInteger("INGOTS", ingots)
            openSkin(1)
            val installButton = field<Actor>(navigator.skinScreen(), "installButton")
            // Reads the private label of TextButton, where the price is shown below "Install".
            assertEquals("Install\n 5", field<Label>(installButton, "label").text.toString())
            press(18f, 60f)
            assertSame(screen, GameSession.screen)
        }
    }

    @Test
    fun installOnAnUnlockedSkinTogglesEquipped() = onRender {
        // SKIN_1 marks skin 1 as unlocked, so Install toggles equipping instead of selling.
        GameSession.preferences().putBoolean("SKIN_1", true)
        openSkin(0)
        // Each press flips DesktopHost's EQUIPPED_SKIN between set and removed.
        press(18f, 60f)
        assertTrue(GameSession.host().isSkinEquipped())
        press(18f, 60f)
        assertFalse(GameSession.host().isSkinEquipped())
    }

    @Test
    fun inspectAndBack() = onRender {
        openSkin(0)
        press(18f, 32f)
        assertSame(navigator.inspectScreen(), GameSession.screen)
        openSkin(0)
        // Back is at (18, 4) and returns to the skin list.
        press(18f, 4f)
        assertSame(navigator.skinListScreen(), GameSession.screen)
    }
}
