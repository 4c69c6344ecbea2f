package buttons

import com.badlogic.gdx.math.Vector2
import com.badlogic.gdx.scenes.scene2d.Group
import com.badlogic.gdx.scenes.scene2d.ui.Label
import com.badlogic.gdx.utils.Align
import game.GameSession
import images.IconImage

/** A "button" body in the low-res group with its text, and an icon if set, over it in the HD group. */
open class TextButton(x: Float, y: Float, text: String) : TextureButton(x, y, "button") {
    private val label = Label(text, GameSession.panelStyle()).apply {
        setSize(72f, 24f)
        setAlignment(Align.center)
    }
    private var icon: IconImage? = null
    /** Where the icon stands on the body. */
    private val iconOffset = Vector2()
    private var iconShown = true

    fun addTo(group: Group, groupHD: Group) {
        addTo(group)
        groupHD.addActor(label)
        icon?.addTo(groupHD)
        update()
    }

    fun setLabel(text: String) = label.setText(text)

    fun setIcon(icon: IconImage) {
        this.icon = icon
        iconOffset.set(icon.x, icon.y)
    }

    /** Shows or hides the icon. */
    fun setLabelVisible(visible: Boolean) {
        iconShown = visible
    }

    /** Keeps the text and icon on the body, shown and hidden with it. */
    override fun update() {
        label.setPosition(x, y)
        label.isVisible = isVisible
        icon?.setPosition(x + iconOffset.x, y + iconOffset.y)
        icon?.isVisible = isVisible && iconShown
    }
}
