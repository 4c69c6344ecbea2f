// Stand-in for the phone's app-store billing, which a desktop lacks. It answers unpaid, and logs
// that nothing was bought, unless a test's own call has set it to pay.
package billing

import com.badlogic.gdx.Gdx

object Billing {
    /** Set only by a test's own call. */
    var pays = false

    /** Runs [onPaid] when the purchase of [product] is paid. */
    fun purchase(product: String, onPaid: () -> Unit) {
        Gdx.app.log("Billing", if (pays) "$product paid" else "$product not bought")
        if (pays) onPaid()
    }
}
