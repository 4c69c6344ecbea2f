package actions

import com.badlogic.gdx.math.Vector2
import com.badlogic.gdx.scenes.scene2d.Group
import com.badlogic.gdx.scenes.scene2d.actions.Actions.*
import images.IngotImage

/** Shows an ingot and flies it to [target] in half a second. */
class IngotFlight(private val ingot: IngotImage, private val target: Vector2) {
    fun addTo(group: Group) = group.addAction(
        sequence(targeting(ingot, show()), targeting(ingot, moveTo(target.x, target.y, 0.5f)))
    )
}
