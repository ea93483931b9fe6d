/*
 * Success handler for the wallet creation started in SdkHelper.init: it marks the SDK initialized,
 * saves the new wallet's id as current and reports success.
 */
package com.ss.readcoin.sdk.helpers

import readcoin.sdk.internal.core.util.WalletPrefs
import android.content.SharedPreferences
import com.ss.readcoin.sdk.model.Wallet
import io.reactivex.rxjava3.functions.Consumer

class WalletCreatedConsumer(
    private val preferences: SharedPreferences,
    private val callback: SdkHelper.InitializeCallback?
): Consumer<Wallet> {

    override fun accept(wallet: Wallet) {

        SdkHelper.isInitialized = true

        // getCurrentWallet later reads this saved id to find the wallet.
        WalletPrefs.saveWalletId(preferences, wallet.id)

        callback?.onComplete(true)
    }
}
