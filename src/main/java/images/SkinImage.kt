package images

import com.badlogic.gdx.graphics.g2d.TextureRegion
import game.GameSession

/** A skin, drawn at GameSession's skin height with its width in proportion. */
class SkinImage(x: Float, y: Float, region: TextureRegion) : TextureImage(x, y, region) {
    override fun setTexture(region: TextureRegion) {
        val height = GameSession.skinHeight().toFloat()
        super.setTexture(region)
        setSize(width * height / this.height, height)
    }
}
