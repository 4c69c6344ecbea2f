/*
 * Builds each screen through a lazy delegate the first time it is asked for. The menus hold
 * function references such as ::menuScreen, so menus that lead to each other can refer to one
 * another without being built early; a reference is only called when its button is clicked. One
 * Progress is kept for all screens.
 */
package game

import app.screens.BaseScreen
import app.screens.ChestScreen
import app.screens.DeveloperScreen
import app.screens.IngotShopScreen
import app.screens.MenuScreen
import app.screens.SkinScreen

/** Makes each screen once, when first asked for, and keeps the progress. */
class Navigator {
    private val progress = Progress()
    private val menu by lazy {
        // The row order sets each button's y: Chest at 160, Skins at 130, Store at 100 and More
        // apps at 70.
        MenuScreen("Chest" to ::chestScreen, "Skins" to ::skinListScreen, "Store" to ::storeScreen, "More apps" to ::developerScreen)
    }
    private val store by lazy { MenuScreen("Ingots" to ::ingotShopScreen, "Back" to ::menuScreen) }
    private val skinList by lazy {
        // Each entry selects skin n before it returns the shared SkinScreen, so that screen lays
        // out the chosen skin.
        val skins = listOf(1, 2, 11).map { n -> "Skin $n" to { GameSession.selectSkin(n); skinScreen() } }
        MenuScreen(*skins.toTypedArray(), "Back" to ::menuScreen)
    }
    private val inspect by lazy { MenuScreen("Back" to ::skinScreen) }
    private val unlockSkin by lazy { MenuScreen("Back" to ::skinScreen) }
    private val chest by lazy { ChestScreen() }
    private val developer by lazy { DeveloperScreen() }
    private val ingotShop by lazy { IngotShopScreen() }
    private val skin by lazy { SkinScreen() }

    fun progress() = progress
    fun menuScreen(): BaseScreen = menu
    fun storeScreen() = store
    fun skinListScreen() = skinList
    fun inspectScreen() = inspect
    fun unlockSkinScreen() = unlockSkin
    fun chestScreen() = chest
    fun developerScreen() = developer
    fun ingotShopScreen() = ingotShop
    fun skinScreen() = skin
}
