/*
 * A menu of buttons: layout empties both groups, then adds the buttons, and update keeps each
 * button's text on its body every frame.
 */
package app.screens

import buttons.TextButton
import com.badlogic.gdx.scenes.scene2d.Group

/** A column of buttons, each switching to its screen. */
class MenuScreen(vararg entries: Pair<String, () -> BaseScreen>) : BaseScreen() {
    /**
     * Row 2, for example, stands at y = 160 − 60 = 100.
     */
    private val buttons = entries.mapIndexed { row, (text, screen) ->
        TextButton(18f, 160f - 30f * row, text).apply { onClick { switchTo(screen()) } }
    }

    override fun update(): Boolean {
        buttons.forEach { it.update() }
        return super.update()
    }

    override fun layout(group: Group, groupHD: Group) {
        super.layout(group, groupHD)
        buttons.forEach { it.addTo(group, groupHD) }
    }
}
