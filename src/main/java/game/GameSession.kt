package game

import app.screens.BaseScreen
import com.badlogic.gdx.ApplicationAdapter
import com.badlogic.gdx.Gdx
import com.badlogic.gdx.Preferences
import com.badlogic.gdx.audio.Sound
import com.badlogic.gdx.graphics.Color
import com.badlogic.gdx.graphics.g2d.BitmapFont
import com.badlogic.gdx.graphics.g2d.TextureAtlas
import com.badlogic.gdx.scenes.scene2d.Group
import com.badlogic.gdx.scenes.scene2d.Stage
import com.badlogic.gdx.scenes.scene2d.Touchable
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle
import com.badlogic.gdx.utils.ScreenUtils
import com.badlogic.gdx.utils.viewport.FitViewport

/** The app: loads what the screens share, keeps the stage and shows one screen at a time. */
object GameSession : ApplicationAdapter() {
    /** The platform side, set by the launcher before the app starts. */
    lateinit var platform: Host
    lateinit var stage: Stage
    lateinit var screen: BaseScreen
        private set
    private val group = Group()
    /** Text over the low-res group; it lets touches through to the buttons below. */
    private val groupHD = Group().apply { touchable = Touchable.disabled }
    private val navigator = Navigator()
    private lateinit var preferences: Preferences
    private var firstLaunch = true
    private lateinit var ui: TextureAtlas
    private lateinit var icons: TextureAtlas
    private lateinit var chestSound: Sound
    private lateinit var font: BitmapFont
    private var skin = 1
    private var skinHeight = 35

    override fun create() {
        preferences = Gdx.app.getPreferences("app")
        firstLaunch = preferences.getBoolean("IS_FIRST_LAUNCH", true)
        ui = TextureAtlas("ui.atlas")
        icons = TextureAtlas("icons.atlas")
        chestSound = Gdx.audio.newSound(Gdx.files.internal("chest.wav"))
        font = BitmapFont().apply {
            data.setScale(1 / 3f)
            setUseIntegerPositions(false)
        }
        stage = Stage(FitViewport(108f, 192f))
        Gdx.input.inputProcessor = stage
        show(if (firstLaunch) navigator.chestScreen() else navigator.menuScreen())
    }

    /** Clears the stage, actors and actions, puts the two groups back and lays [next] out in them. */
    fun show(next: BaseScreen) {
        screen = next
        stage.clear()
        stage.addActor(group)
        stage.addActor(groupHD)
        next.layout(group, groupHD)
    }

    override fun resize(width: Int, height: Int) = stage.viewport.update(width, height, true)

    override fun render() {
        ScreenUtils.clear(Color.DARK_GRAY)
        screen.update()
        stage.act()
        stage.draw()
    }

    fun atlasUI() = ui
    fun iconAtlas() = icons
    fun host() = platform
    fun panelStyle() = LabelStyle(font, Color.WHITE)
    fun ingotPanelStyle() = LabelStyle(font, Color.GOLD)
    fun preferences() = preferences
    /** IS_FIRST_LAUNCH as read at start; it is not read again. */
    fun isFirstLaunch() = firstLaunch
    fun navigator() = navigator
    fun sound() = chestSound
    fun ingotCount() = navigator.progress().ingots()
    /** One chest's reward. */
    fun skinPrice() = 5
    fun skinIndex() = skin
    fun selectSkin(index: Int) { skin = index }
    /** The height that SkinImage draws the skin at. */
    fun skinHeight() = skinHeight
    fun setSkinHeight(height: Int) { skinHeight = height }
}
