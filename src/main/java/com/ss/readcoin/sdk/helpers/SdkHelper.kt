/*
 * Holds SDK-wide state and sets the SDK up once: it records the debug flag, initializes the wallet
 * store and ReadCoinSdk, and optionally creates a first wallet. isInitialized turns true
 * synchronously when no wallet is created, or later in WalletCreatedConsumer once creation
 * succeeds. The stored wallet id from WalletPrefs links init to getCurrentWallet.
 */
package com.ss.readcoin.sdk.helpers

import readcoin.sdk.internal.core.util.AppEnvironment
import readcoin.sdk.internal.core.util.WalletPrefs
import readcoin.sdk.internal.core.wallet.WalletRepository
import android.content.Context
import com.ss.readcoin.sdk.model.Wallet
import com.ss.readcoin.sdk.native_.ReadCoinSdk
import com.ss.readcoin.sdk.repository.ReadCoinRepository

object SdkHelper {

    /**
     * Set here or by WalletCreatedConsumer; while an async wallet creation is pending it stays
     * false.
     */
    var isInitialized = false
        internal set
    private var rewardRules = listOf("abc")
    internal var isDebug = false

    fun init(context: Context, autoGenerateWallet: Boolean, isDebug: Boolean, callback: InitializeCallback? = null) {
        if (!isInitialized) {

            this.isDebug = isDebug
            WalletRepository.init(context)

            val preferences = WalletPrefs.getPreferences(context)

            ReadCoinSdk.instance.initialize(context, AppEnvironment.getEnvironment(context))


            // Create a wallet on initialize if option is set and no wallets currently created.
            if (autoGenerateWallet && WalletRepository.getWallets().isEmpty()) {
                ReadCoinRepository.create()
                    .createWallet()
                    .subscribe(WalletCreatedConsumer(preferences, callback), WalletCreationErrorConsumer(callback))
            } else {
                isInitialized = true
                callback?.onComplete(true)
            }
        }
    }

    fun setRewardRules(rules: List<String>) {
        rewardRules = rules
    }

    internal fun getRewardRules(): List<String> = rewardRules

    interface InitializeCallback {
        fun onComplete(success: Boolean)
    }

    fun getWallet(address: String) = WalletRepository.findWallet(WalletRepository.getWallets(), address)

    /**
     * Returns null without a lookup when no wallet id has been saved, e.g. before any wallet was
     * created.
     */
    fun getCurrentWallet(context: Context): Wallet? {
        val preferences = WalletPrefs.getPreferences(context)
        val walletId = WalletPrefs.getWalletId(preferences)

        return if (walletId.isNotEmpty()) getWallet(walletId) else null
    }
}
