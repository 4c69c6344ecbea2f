/*
 * Tests the ingot shop. The arrows switch between the two options and their texts, Back returns to
 * the store, and Buy goes through Billing, which logs each purchase and pays only while its flag
 * is set.
 */
package app

import billing.Billing
import com.badlogic.gdx.scenes.scene2d.Actor
import com.badlogic.gdx.scenes.scene2d.ui.Label
import game.GameSession
import localization.UiMessage
import org.junit.jupiter.api.MethodOrderer
import org.junit.jupiter.api.TestMethodOrder
import kotlin.test.*

/** By name: buy's thanks hide the arrows, so it runs last. */
@TestMethodOrder(MethodOrderer.MethodName::class)
class IngotShopScreenTest {
    private val shop get() = GameSession.navigator().ingotShopScreen()

    /** Shows the shop at option 1. */
    private fun showShop() {
        GameSession.show(shop)
        // A right press from option 2 wraps to option 1.
        if (field<Int>(shop, "quantity") == 2) press(86f, 62f)
    }

    private fun assertPanel(message: UiMessage) =
        assertEquals(GameSession.host().text(message), field<Label>(shop, "priceLabel").text.toString())

    @Test
    fun arrowsWrapTheOptionAndItsText() = onRender {
        showShop()
        // A left press from option 1 wraps to option 2, whose text is PURCHASE_DISABLE.
        press(2f, 62f)
        assertPanel(UiMessage.PURCHASE_DISABLE)
        press(86f, 62f)
        assertPanel(UiMessage.PURCHASE_INGOTS)
    }

    @Test
    fun backShowsTheStore() = onRender {
        showShop()
        press(18f, 4f)
        assertSame(GameSession.navigator().storeScreen(), GameSession.screen)
    }

    @Test
    fun buyIsUnpaidUntilBillingPaysThenThanks() = onRender {
        showShop()
        // Buys option 1, switches to option 2 and buys again; both purchases are unpaid, so two
        // "not bought" lines are logged.
        press(18f, 32f)
        press(86f, 62f)
        press(18f, 32f)
        assertEquals(listOf("Billing: ingots_1 not bought", "Billing: ingots_2 not bought"), logged.takeLast(2))
        assertPanel(UiMessage.PURCHASE_DISABLE)
        Billing.pays = true
        press(18f, 32f)
        // The flag is reset at once so that later purchases stay unpaid.
        Billing.pays = false
        assertEquals("Billing: ingots_2 paid", logged.last())
        assertPanel(UiMessage.PURCHASE_THANKS)
        val buttons = listOf("decrementButton", "incrementButton", "buyButton", "backButton")
        // After the thanks, only Back is still shown.
        assertEquals(listOf(false, false, false, true), buttons.map { field<Actor>(shop, it).isVisible })
    }
}
