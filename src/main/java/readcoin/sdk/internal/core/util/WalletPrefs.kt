/*
 * Keeps the current wallet id in the private "readcoin_sdk" preferences, which callers fetch once
 * and then pass to the getter and setter.
 */
package readcoin.sdk.internal.core.util

import android.content.Context
import android.content.SharedPreferences

object WalletPrefs {

    private const val WALLET_ID = "wallet_id"

    fun getPreferences(context: Context): SharedPreferences =
        context.getSharedPreferences("readcoin_sdk", Context.MODE_PRIVATE)

    /** The saved wallet id, or "" when none was saved. */
    fun getWalletId(preferences: SharedPreferences) = preferences.getString(WALLET_ID, "")!!

    fun saveWalletId(preferences: SharedPreferences, walletId: String) {
        // apply updates memory at once and writes to disk later.
        preferences.edit().putString(WALLET_ID, walletId).apply()
    }
}
