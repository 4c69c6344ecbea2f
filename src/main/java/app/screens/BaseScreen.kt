package app.screens

import com.badlogic.gdx.scenes.scene2d.Group
import game.GameSession

/** A screen that GameSession shows: it lays its widgets out in the low-res group and the HD text group. */
open class BaseScreen {
    /** The stage's root: what goes there is drawn over both groups. */
    fun rootGroup(): Group = GameSession.stage.root

    fun switchTo(screen: BaseScreen) = GameSession.show(screen)

    /** Empties both groups; a screen then adds its widgets. */
    open fun layout(group: Group, groupHD: Group) {
        group.clearChildren()
        groupHD.clearChildren()
    }

    /** Called once a frame. */
    open fun update(): Boolean = true
}
