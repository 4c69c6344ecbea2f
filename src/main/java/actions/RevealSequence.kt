package actions

import buttons.TextButton
import com.badlogic.gdx.scenes.scene2d.Group
import com.badlogic.gdx.scenes.scene2d.actions.Actions.*
import images.TextureImage
import panels.TextPanel

/** Keeps the open chest and the panel shown, waits for the ingots to land, then slides both buttons to x = 18. */
class RevealSequence(chestOpen: TextureImage, yesButton: TextButton, noButton: TextButton, rewardLabel: TextPanel) {
    private val action = sequence(
        targeting(chestOpen, show()),
        targeting(rewardLabel, show()),
        delay(0.5f),
        parallel(
            targeting(yesButton, moveTo(18f, yesButton.y, 0.5f)),
            targeting(noButton, moveTo(18f, noButton.y, 0.5f))
        )
    )

    fun addTo(group: Group) = group.addAction(action)
}
