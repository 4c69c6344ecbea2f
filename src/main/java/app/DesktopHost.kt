package app

import billing.Billing
import com.badlogic.gdx.Gdx
import game.GameSession
import game.Host
import localization.UiMessage
import java.util.ResourceBundle

/** The platform side on a desktop, where a phone's side gave the app its texts, store and billing. */
class DesktopHost : Host {
    private val preferences get() = GameSession.preferences()

    override fun text(message: UiMessage): String = ResourceBundle.getBundle("strings").getString(message.name)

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

    /** The equipped skin's index is kept under EQUIPPED_SKIN. */
    override fun isSkinEquipped() =
        preferences.contains("EQUIPPED_SKIN") && preferences.getInteger("EQUIPPED_SKIN") == GameSession.skinIndex()

    override fun equipSkin() {
        preferences.putInteger("EQUIPPED_SKIN", GameSession.skinIndex()).flush()
    }

    override fun unequipSkin() {
        preferences.remove("EQUIPPED_SKIN")
        preferences.flush()
    }
}
