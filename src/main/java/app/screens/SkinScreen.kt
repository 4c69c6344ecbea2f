/*
 * Shows the skin chosen by GameSession.skinIndex() with install, inspect and back buttons. The
 * install button depends on unlock state. When unlocked, it toggles the skin between equipped and
 * unequipped through the host. When locked, it opens the unlock screen if the player has enough
 * ingots, or the store otherwise. init builds the texture and label from the session state at
 * construction. refreshSkin, run from layout, recomputes the height, texture and label for the
 * current index.
 */
package app.screens

import buttons.TextButton
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion
import com.badlogic.gdx.scenes.scene2d.Group
import game.GameSession
import images.IconImage
import images.SkinImage
import localization.UiMessage

/**
 * Shows the currently selected skin with install, inspect and back actions.
 */
class SkinScreen : BaseScreen() {
    private val skinImage: SkinImage
    private val installButton: TextButton
    private val inspectButton: TextButton
    private val backButton: TextButton

    init {
        skinImage = SkinImage(40f, 90f, getSkinTexture())
        installButton = TextButton(18f, 60f, getInstallLabel())
        inspectButton = TextButton(18f, 32f, GameSession.host().text(UiMessage.INSPECT))
        backButton = TextButton(18f, 4f, GameSession.host().text(UiMessage.BACK))
        // The ingot icon sits inside the install button beside the price line that getInstallLabel
        // adds for locked skins.
        installButton.setIcon(IconImage(24f, 4.5f, "icon_ingot"))

        installButton.onClick { handlePrimaryAction() }
        inspectButton.onTap { goToInspect() }
        backButton.onTap { goToSkinList() }
    }

    private fun goToInspect() {
        switchTo(GameSession.navigator().inspectScreen())
    }

    private fun openBuyScreen() {
        switchTo(
            if (GameSession.ingotCount() >= GameSession.skinPrice()) {
                GameSession.navigator().unlockSkinScreen()
            } else {
                GameSession.navigator().storeScreen()
            }
        )
    }

    private fun goToSkinList() {
        switchTo(GameSession.navigator().skinListScreen())
    }

    private fun getSkinHeight(): Int {
        val index = GameSession.skinIndex()
        // Indices 1 through 10 get height 35; every other index, such as 0 or 11, gets 55.
        return if (index in 1..10) 35 else 55
    }

    private fun isSkinUnlocked(): Boolean {
        // Any one of three conditions counts as unlocked: the stored "SKIN_<index>" flag,
        // isFirstLaunch() being false, or the host reporting the skin as equipped.
        val key = "SKIN_${GameSession.skinIndex()}"
        return GameSession.preferences().getBoolean(key, false) ||
            !GameSession.isFirstLaunch() ||
            GameSession.host().isSkinEquipped()
    }

    private fun toggleSkinEquipped() {
        val host = GameSession.host()
        if (host.isSkinEquipped()) {
            host.unequipSkin()
        } else {
            host.equipSkin()
        }
    }

    private fun getInstallLabel(): String {
        val label = GameSession.host().text(UiMessage.INSTALL)
        return if (isSkinUnlocked()) {
            // A locked label gets a newline and the price. With a price of 50, it reads the
            // INSTALL text, then " 50" on a second line.
            label
        } else {
            "$label\n ${GameSession.skinPrice()}"
        }
    }

    private fun getSkinTexture(): AtlasRegion {
        // Always loads frame 1 of the region named after the current skin index.
        return GameSession.iconAtlas().findRegion("skin_${GameSession.skinIndex()}", 1)
    }

    private fun handlePrimaryAction() {
        if (isSkinUnlocked()) {
            toggleSkinEquipped()
        } else {
            openBuyScreen()
        }
    }

    private fun refreshSkin() {
        // The height is pushed to GameSession before the texture and label, using the same bands
        // as getSkinHeight.
        GameSession.setSkinHeight(getSkinHeight())
        skinImage.setTexture(getSkinTexture())
        installButton.setLabel(getInstallLabel())
        // Passes true only while the skin is locked, so the label setting follows the price line
        // shown.
        installButton.setLabelVisible(!isSkinUnlocked())
    }

    override fun update(): Boolean {
        skinImage.update()
        installButton.update()
        inspectButton.update()
        backButton.update()
        return super.update()
    }

    override fun layout(group: Group, groupHD: Group) {
        super.layout(group, groupHD)
        skinImage.addTo(group)
        installButton.addTo(group, groupHD)
        inspectButton.addTo(group, groupHD)
        backButton.addTo(group, groupHD)
        refreshSkin()
    }
}
