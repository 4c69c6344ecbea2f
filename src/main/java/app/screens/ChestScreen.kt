/*
 * Shows a closed chest that, once clicked, turns into an open chest, plays a sound and sends five
 * ingots flying to fixed points. A RevealSequence then runs over the open chest, the yes and no
 * buttons and the text panel. The open image and the ingots start hidden, and openChest makes them
 * appear. layout attaches each widget to the base group, the HD group or both, and update ticks
 * every widget each frame before deferring to BaseScreen. Yes hands reward collection to the host;
 * No writes and flushes the first-launch preference, then returns to the menu.
 */
package app.screens

import actions.IngotFlight
import actions.RevealSequence
import animation.FrameAnimation
import buttons.LabelButton
import buttons.TextButton
import buttons.TextureButton
import com.badlogic.gdx.math.Vector2
import com.badlogic.gdx.scenes.scene2d.Group
import game.GameSession
import images.IngotImage
import images.TextureImage
import localization.UiMessage
import panels.TextPanel

class ChestScreen : BaseScreen() {
    /**
     * Target points for the ingot flights, matched to ingots by index, so this array must stay the
     * same size as ingots. The points are symmetric around x = 46: 16 pairs with 76, 28 with 64,
     * and y rises from 82 to 106 at the middle point.
     */
    private val ingotPositions = arrayOf(
        Vector2(16f, 82f),
        Vector2(28f, 96f),
        Vector2(46f, 106f),
        Vector2(64f, 96f),
        Vector2(76f, 82f)
    )

    /**
     * Each ingot gets its own FrameAnimation, so the ingots animate independently. All five share
     * the same start point, 46 by 66.
     */
    private val ingots = Array(5) {
        IngotImage(46f, 66f, FrameAnimation(GameSession.atlasUI().findRegion("ingot"), 4, 15f))
    }

    private val chestOpen: TextureImage
    private val chestButton: TextureButton
    private val yesButton: LabelButton
    private val noButton: TextButton
    private val rewardLabel: TextPanel

    init {
        chestOpen = TextureImage(29f, 32f, GameSession.atlasUI().findRegion("chest_open"))
        chestButton = TextureButton(29f, 32f, "chest")
        yesButton = LabelButton(-72f, 32f, GameSession.host().text(UiMessage.YES))
        noButton = TextButton(108f, 4f, GameSession.host().text(UiMessage.NO))
        rewardLabel = TextPanel(
            4f,
            84f,
            100f,
            60f,
            GameSession.host().text(UiMessage.SHOW_REWARD),
            GameSession.panelStyle()
        )
        // Stays hidden until openChest shows it; the ingots stay hidden until spawnIngots runs
        // their flights.
        chestOpen.setShown(false)
        ingots.forEach { it.setShown(false) }
        rewardLabel.setMaxRows(2)

        yesButton.onTap { claimReward() }
        noButton.onTap { dismissFirstLaunch() }
        chestButton.onClick { openChest() }
    }

    private fun dismissFirstLaunch() {
        // flush writes the false flag to storage before the isFirstLaunch check and the screen
        // switch.
        GameSession.preferences().putBoolean("IS_FIRST_LAUNCH", false)
        GameSession.preferences().flush()

        if (GameSession.isFirstLaunch()) {
            GameSession.navigator().progress().addChests(5)
        }
        switchTo(GameSession.navigator().menuScreen())
    }

    /**
     * Pairs ingots[i] with ingotPositions[i]; an ingots array longer than five would index past
     * the positions array.
     */
    private fun spawnIngots(ingots: Array<IngotImage>) {
        for (index in ingots.indices) {
            IngotFlight(ingots[index], ingotPositions[index]).addTo(rootGroup())
        }
    }

    private fun renderIngots(ingots: Array<IngotImage>) {
        for (ingot in ingots) {
            ingot.addTo(rootGroup())
        }
    }

    private fun updateIngots(ingots: Array<IngotImage>) {
        for (ingot in ingots) {
            ingot.update()
        }
    }

    /**
     * Swaps the closed chest button for the open image, so the chest cannot be clicked again,
     * before the ingots and the reveal sequence are added.
     */
    private fun openChest() {
        chestOpen.setShown(true)
        chestButton.setShown(false)
        // Replace the panel text.
        rewardLabel.setText(GameSession.host().text(UiMessage.CHEST_OPENS))
        GameSession.sound().play(1f)
        spawnIngots(ingots)

        RevealSequence(
            chestOpen,
            yesButton,
            noButton,
            rewardLabel
        ).addTo(rootGroup())
    }

    private fun claimReward() {
        GameSession.host().collectChestReward()
    }

    override fun update(): Boolean {
        chestOpen.update()
        chestButton.update()
        yesButton.update()
        noButton.update()
        rewardLabel.update()
        updateIngots(ingots)
        return super.update()
    }

    override fun layout(group: Group, groupHD: Group) {
        super.layout(group, groupHD)
        chestOpen.addTo(group)
        chestButton.addTo(group)
        yesButton.addTo(group, groupHD)
        noButton.addTo(group, groupHD)
        rewardLabel.addTo(groupHD)
        renderIngots(ingots)
    }
}
