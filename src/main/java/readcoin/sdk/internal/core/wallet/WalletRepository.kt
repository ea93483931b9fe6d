/*
 * Reads and appends wallet lines in filesDir/wallets once init has run; findWallet searches
 * whatever list it is given, never the file itself.
 */
package readcoin.sdk.internal.core.wallet

import android.content.Context
import com.ss.readcoin.sdk.model.Wallet
import java.io.File

/** The wallets that exist, one address a line in a file of the app's own storage. */
object WalletRepository {

    /**
     * Set only by init; any other call made before it throws.
     */
    private lateinit var file: File

    fun init(context: Context) {
        file = File(context.filesDir, "wallets")
    }

    /**
     * A missing file, or a directory at that path, reads as no wallets.
     */
    fun getWallets() = if (file.isFile) file.readLines().map { Wallet(it) } else emptyList()

    fun findWallet(wallets: List<Wallet>, address: String) = wallets.find { it.id == address }

    fun addWallet(wallet: Wallet) {
        file.appendText(wallet.id + "\n")
    }
}
