/*
 * Each subscription to createWallet makes a random UUID address and appends it through
 * WalletRepository, so a failed write reaches the subscriber as the Single's error.
 */
package com.ss.readcoin.sdk.repository

import com.ss.readcoin.sdk.model.Wallet
import io.reactivex.rxjava3.core.Single
import readcoin.sdk.internal.core.wallet.WalletRepository
import java.util.UUID

class ReadCoinRepository private constructor() {

    /** Makes a wallet with a new address and stores it, on the subscriber's thread. */
    fun createWallet(): Single<Wallet> = Single.fromCallable {
        Wallet(UUID.randomUUID().toString()).also { WalletRepository.addWallet(it) }
    }

    companion object {
        fun create() = ReadCoinRepository()
    }
}
