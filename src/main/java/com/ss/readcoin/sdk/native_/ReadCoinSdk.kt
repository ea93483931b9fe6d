/*
 * Keeps one process-wide SDK instance whose environment stays null until initialize sets it;
 * initialize does not use its context argument.
 */
package com.ss.readcoin.sdk.native_

import android.content.Context
import readcoin.sdk.internal.core.util.AppEnvironment

/** The SDK's core. */
class ReadCoinSdk private constructor() {

    var environment: AppEnvironment? = null
        private set

    fun initialize(context: Context, environment: AppEnvironment) {
        this.environment = environment
    }

    companion object {
        val instance = ReadCoinSdk()
    }
}
