package images

import com.badlogic.gdx.graphics.g2d.TextureRegion
import com.badlogic.gdx.scenes.scene2d.Group
import com.badlogic.gdx.scenes.scene2d.ui.Image
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable

/** An atlas region drawn at (x, y) at its own size. */
open class TextureImage(x: Float, y: Float, region: TextureRegion) : Image(region) {
    init {
        setPosition(x, y)
    }

    fun setShown(shown: Boolean) {
        isVisible = shown
    }

    open fun setTexture(region: TextureRegion) {
        drawable = TextureRegionDrawable(region)
        setSize(prefWidth, prefHeight)
    }

    /** Called once a frame by the screen. */
    open fun update() {}

    fun addTo(group: Group) = group.addActor(this)
}
