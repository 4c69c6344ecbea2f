package app

import billing.Billing
import com.badlogic.gdx.Gdx
import game.GameSession
import game.Host
import localization.UiMessage
import java.util.Properties

/** The platform side on a desktop, where a phone's side gave the app its texts, store and billing. */
class DesktopHost : Host {
    private val texts = Properties().apply { DesktopHost::class.java.getResourceAsStream("/strings.properties").use { load(it) } }

    override fun text(message: UiMessage): String = texts.getProperty(message.name)

    /** Adds the chest's five ingots and shows the menu. */
    override fun collectChestReward() {
        GameSession.navigator().progress().addIngots(5)
        GameSession.show(GameSession.navigator().menuScreen())
    }

    /** The choice has no other use on a desktop. */
    override fun selectDeveloper(index: Int) = Gdx.app.log("Developer", "$index")

    override fun purchaseOne() = Billing.purchase("ingots_1") { thank() }

    override fun purchaseMany() = Billing.purchase("ingots_2") { thank() }

    private fun thank() = GameSession.navigator().ingotShopScreen().showThanks()

    override fun isSkinEquipped() = GameSession.preferences().getInteger(EQUIPPED, 0) == GameSession.skinIndex() &&
        GameSession.preferences().contains(EQUIPPED)

    override fun equipSkin() {
        GameSession.preferences().putInteger(EQUIPPED, GameSession.skinIndex()).flush()
    }

    override fun unequipSkin() {
        GameSession.preferences().remove(EQUIPPED)
        GameSession.preferences().flush()
    }

    private companion object {
        /** The preference that keeps the equipped skin's index. */
        const val EQUIPPED = "EQUIPPED_SKIN"
    }
}
