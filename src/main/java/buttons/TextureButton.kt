package buttons

import com.badlogic.gdx.scenes.scene2d.InputEvent
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener
import game.GameSession
import images.TextureImage

/** A region of atlasUI() that runs actions when clicked. */
open class TextureButton(x: Float, y: Float, regionName: String) :
    TextureImage(x, y, GameSession.atlasUI().findRegion(regionName)) {
    fun onClick(action: () -> Unit) {
        addListener(object : ClickListener() {
            override fun clicked(event: InputEvent, x: Float, y: Float) = action()
        })
    }

    /** A tap is a click on a desktop. */
    fun onTap(action: () -> Unit) = onClick(action)
}
