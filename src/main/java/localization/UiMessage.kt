package localization

/** Texts of the interface, looked up by name through Host.text(). */
enum class UiMessage {
    YES, NO, SHOW_REWARD, CHEST_OPENS, BACK, MORE_APP, BUY, PURCHASE_INGOTS, PURCHASE_DISABLE, PURCHASE_THANKS, INSPECT, INSTALL
}
