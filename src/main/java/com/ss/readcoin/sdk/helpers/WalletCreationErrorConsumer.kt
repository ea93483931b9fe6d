/*
 * Reports any wallet-creation error to the optional callback as false and discards the error
 * itself.
 */
package com.ss.readcoin.sdk.helpers

import io.reactivex.rxjava3.functions.Consumer

class WalletCreationErrorConsumer(
    private val callback: SdkHelper.InitializeCallback?
): Consumer<Throwable> {

    override fun accept(error: Throwable) {
        callback?.onComplete(false)
    }
}
