/*
 * Tests the developer screen's icon carousel. It presses the left arrow at x = 2 or the right
 * arrow at x = 86, then reads the index of the atlas region that is shown, and it also tests the
 * two bottom buttons.
 */
package app

import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion
import com.badlogic.gdx.scenes.scene2d.ui.Image
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable
import game.GameSession
import kotlin.test.*

class DeveloperScreenTest {
    private val navigator = GameSession.navigator()

    /** Shows the developer screen and gives the index of the icon it shows. */
    private fun shownIcon(): Int {
        GameSession.show(navigator.developerScreen())
        val image = field<Image>(navigator.developerScreen(), "selectorImage")
        return ((image.drawable as TextureRegionDrawable).region as AtlasRegion).index
    }

    @Test
    fun carouselWrapsFromOneToSixAndBack() = onRender {
        // The screen is shared between tests, so the start icon is unknown; stepping right reaches
        // icon 1.
        while (shownIcon() != 1) press(86f, 107f)
        press(2f, 107f)
        assertEquals(6, shownIcon())
        press(86f, 107f)
        assertEquals(1, shownIcon())
    }

    @Test
    fun googlePlayHandsTheShownIndexToTheHost() = onRender {
        shownIcon()
        press(2f, 107f)
        val index = shownIcon()
        press(18f, 32f)
        // The button at (18, 32) passes the index to DesktopHost.selectDeveloper, which only logs
        // it.
        assertEquals("Developer: $index", logged.last())
    }

    @Test
    fun backShowsTheMenu() = onRender {
        shownIcon()
        press(18f, 4f)
        assertSame(navigator.menuScreen(), GameSession.screen)
    }
}
