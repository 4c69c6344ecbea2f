package game

import localization.UiMessage

/** What the platform side gives the app. */
interface Host {
    fun text(message: UiMessage): String
    fun collectChestReward()
    fun selectDeveloper(index: Int)
    fun purchaseOne()
    fun purchaseMany()
    fun isSkinEquipped(): Boolean
    fun equipSkin()
    fun unequipSkin()
}
