package com.ss.readcoin.sdk.model

/** A wallet. Its id is its address. */
data class Wallet(val id: String)
