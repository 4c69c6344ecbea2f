package game

/** Counts kept in the preferences, flushed on each change. */
class Progress {
    fun addChests(n: Int) = add("CHESTS", n)

    fun addIngots(n: Int) = add("INGOTS", n)

    fun ingots() = GameSession.preferences().getInteger("INGOTS", 0)

    private fun add(key: String, n: Int) {
        val preferences = GameSession.preferences()
        preferences.putInteger(key, preferences.getInteger(key, 0) + n).flush()
    }
}
