package panels

import com.badlogic.gdx.scenes.scene2d.Group
import com.badlogic.gdx.scenes.scene2d.ui.Label
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle
import com.badlogic.gdx.utils.Align

/** Text wrapped in a box, from its top, in at most maxRows rows. */
class TextPanel(x: Float, y: Float, width: Float, height: Float, text: String, style: LabelStyle) :
    Label(text, style) {
    private var maxRows = Int.MAX_VALUE

    init {
        setBounds(x, y, width, height)
        wrap = true
        setAlignment(Align.topLeft)
    }

    fun setMaxRows(rows: Int) {
        maxRows = rows
    }

    /** Drops the last word while the text takes more than maxRows rows. */
    fun update() {
        validate()
        while (glyphLayout.runs.size > maxRows && text.contains(' ')) {
            setText(text.substring(0, text.lastIndexOf(' ')))
            validate()
        }
    }

    fun addTo(group: Group) = group.addActor(this)
}
