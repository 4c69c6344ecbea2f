/*
 * Lets the player choose between two purchase options, 1 and 2, with circular arrow buttons. The
 * panel text swaps between two messages to match. Buy calls purchaseOne or purchaseMany on the
 * host depending on the choice. showThanks is public for outside callers: it hides the stepper and
 * buy buttons and shows a thank-you message. Back goes to the store screen.
 */
package app.screens

import buttons.TextButton
import buttons.TextureButton
import com.badlogic.gdx.scenes.scene2d.Group
import game.GameSession
import images.TextureImage
import localization.UiMessage
import panels.TextPanel

class IngotShopScreen : BaseScreen() {
    /**
     * quantity wraps within 1..maxQuantity. With 2, either arrow simply toggles between the two
     * options.
     */
    private val maxQuantity = 2
    private val ingotIcon: TextureImage
    private val decrementButton: TextureButton
    private val incrementButton: TextureButton
    private val buyButton: TextButton
    private val backButton: TextButton
    private val priceLabel: TextPanel
    private var quantity: Int

    init {
        // The icon uses the "description" atlas region.
        ingotIcon = TextureImage(8f, 60f, GameSession.atlasUI().findRegion("description"))
        decrementButton = TextureButton(2f, 62f, "button_circle_left")
        incrementButton = TextureButton(86f, 62f, "button_circle_right")
        buyButton = TextButton(18f, 32f, GameSession.host().text(UiMessage.BUY))
        backButton = TextButton(18f, 4f, GameSession.host().text(UiMessage.BACK))
        priceLabel = TextPanel(
            12f,
            68f,
            84f,
            48f,
            GameSession.host().text(UiMessage.PURCHASE_INGOTS),
            GameSession.ingotPanelStyle()
        )
        // Starts on option 1, so the initial panel text, PURCHASE_INGOTS, already matches it.
        quantity = 1
        priceLabel.setMaxRows(4)

        decrementButton.onClick { onQuantityChanged { it - 1 } }
        incrementButton.onClick { onQuantityChanged { it + 1 } }
        buyButton.onClick { confirmPurchase() }
        backButton.onTap { goToStore() }
    }

    private fun goToStore() {
        switchTo(GameSession.navigator().storeScreen())
    }

    private fun confirmPurchase() {
        val host = GameSession.host()
        // Any quantity other than 1, which after wrapping can only be 2, goes to purchaseMany.
        if (quantity == 1) {
            host.purchaseOne()
        } else {
            host.purchaseMany()
        }
    }

    /**
     * Leaves the back button visible, so the player can still return to the store after buying.
     */
    fun showThanks() {
        decrementButton.setShown(false)
        incrementButton.setShown(false)
        buyButton.setShown(false)
        priceLabel.setText(GameSession.host().text(UiMessage.PURCHASE_THANKS))
    }

    /**
     * Steps the selected option, wrapping between 1 and [maxQuantity], and updates the
     * panel text to match.
     */
    private fun onQuantityChanged(step: (Int) -> Int) {
        // For example, quantity 2 plus one gives 3, which wraps to 1; quantity 1 minus one gives
        // 0, which wraps to 2. The text is then set for option 1 or option 2.
        quantity = step(quantity)
        if (quantity < 1) {
            quantity = maxQuantity
        } else if (quantity > maxQuantity) {
            quantity = 1
        }
        if (quantity == 1) {
            priceLabel.setText(GameSession.host().text(UiMessage.PURCHASE_INGOTS))
        } else {
            priceLabel.setText(GameSession.host().text(UiMessage.PURCHASE_DISABLE))
        }
    }

    override fun update(): Boolean {
        ingotIcon.update()
        decrementButton.update()
        incrementButton.update()
        buyButton.update()
        backButton.update()
        priceLabel.update()
        return super.update()
    }

    /**
     * The identity step at the end resets the panel to the text for the current quantity. This
     * replaces any thank-you text left from an earlier showThanks.
     */
    override fun layout(group: Group, groupHD: Group) {
        super.layout(group, groupHD)
        ingotIcon.addTo(group)
        decrementButton.addTo(group)
        incrementButton.addTo(group)
        buyButton.addTo(group, groupHD)
        backButton.addTo(group, groupHD)
        priceLabel.addTo(groupHD)
        // Refresh the panel text without changing the selection.
        onQuantityChanged { value -> value }
    }
}
