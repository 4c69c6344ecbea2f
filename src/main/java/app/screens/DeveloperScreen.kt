/*
 * Shows a carousel of six app icons that the left and right buttons step through, wrapping at both
 * ends. selection is 1-based and doubles as the atlas index of the "icon" region shown. The Google
 * Play button reports the current selection to the host before opening the store URI. Back returns
 * to the menu, and layout re-applies the current icon each time the screen is laid out.
 */
package app.screens

import buttons.TextButton
import buttons.TextureButton
import com.badlogic.gdx.Gdx
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion
import com.badlogic.gdx.scenes.scene2d.Group
import game.GameSession
import images.SelectorImage
import localization.UiMessage
import panels.TextPanel

/** Presents a carousel of app icons and a link to the developer's store page. */
class DeveloperScreen : BaseScreen() {
    /**
     * Upper bound of the 1-based selection. The atlas needs "icon" regions 1 through this value.
     */
    private val maxSelector = 6
    private val selectorImage: SelectorImage
    private val leftButton: TextureButton
    private val rightButton: TextureButton
    private val googlePlayButton: TextButton
    private val backButton: TextButton
    private val moreAppsPanel: TextPanel
    private var selection: Int

    init {
        // Starts on icon 1, matching the initial selection below.
        selectorImage = SelectorImage(27f, 90f, loadSelectorTexture(1))
        leftButton = TextureButton(2f, 107f, "button_left")
        rightButton = TextureButton(86f, 107f, "button_right")
        googlePlayButton = TextButton(18f, 32f, "Google Play")
        backButton = TextButton(18f, 4f, GameSession.host().text(UiMessage.BACK))
        moreAppsPanel = TextPanel(
            4f,
            28f,
            100f,
            60f,
            GameSession.host().text(UiMessage.MORE_APP),
            GameSession.panelStyle()
        )
        selection = 1
        moreAppsPanel.setMaxRows(2)

        leftButton.onClick { applySelectionStep { it - 1 } }
        rightButton.onClick { applySelectionStep { it + 1 } }
        googlePlayButton.onClick { openStorePage() }
        backButton.onTap { goToMenu() }
    }

    private fun goToMenu() {
        switchTo(GameSession.navigator().menuScreen())
    }

    private fun loadSelectorTexture(index: Int): AtlasRegion {
        return GameSession.iconAtlas().findRegion("icon", index)
    }

    private fun openStorePage() {
        // The host learns the selection before the browser opens.
        GameSession.host().selectDeveloper(selection)
        Gdx.net.openURI("https://play.google.com/store/apps/dev?id=DEVELOPER_ID")
    }

    /**
     * Applies a selection delta and wraps the carousel index.
     *
     * @param step Function that derives the next selection from the current one.
     */
    private fun applySelectionStep(step: (Int) -> Int) {
        // Wrap only handles one step past a bound. At 6, right gives 7, which wraps to 1; at 1,
        // left gives 0, which wraps to 6.
        selection = step(selection)
        if (selection < 1) {
            selection = maxSelector
        } else if (selection > maxSelector) {
            selection = 1
        }
        selectorImage.setTexture(loadSelectorTexture(selection))
    }

    override fun update(): Boolean {
        selectorImage.update()
        leftButton.update()
        rightButton.update()
        googlePlayButton.update()
        backButton.update()
        moreAppsPanel.update()
        return super.update()
    }

    /**
     * Widgets go into the base group, the HD group or both. The identity step then reloads the
     * texture for the current selection.
     */
    override fun layout(group: Group, groupHD: Group) {
        super.layout(group, groupHD)
        selectorImage.addTo(group)
        leftButton.addTo(group)
        rightButton.addTo(group)
        googlePlayButton.addTo(group, groupHD)
        backButton.addTo(group, groupHD)
        moreAppsPanel.addTo(groupHD)
        // Refresh the icon without changing the selection.
        applySelectionStep { it }
    }
}
