package images

import animation.FrameAnimation
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable

/** An ingot that plays its animation. */
class IngotImage(x: Float, y: Float, private val animation: FrameAnimation) : TextureImage(x, y, animation.frame()) {
    /** Shows the animation's current frame. */
    override fun update() {
        (drawable as TextureRegionDrawable).region = animation.frame()
    }
}
