/*
 * Checks SdkHelper.init under Robolectric. A true second argument makes one wallet and reports
 * success, a repeated call is skipped while isInitialized holds, and after a reset the stored
 * wallet is reused. Without auto-generation no wallet exists, a failed write reports false, and a
 * true third argument selects DEBUG. The results list collects every callback outcome in order.
 */
package com.ss.readcoin.sdk.helpers

import android.content.Context
import com.ss.readcoin.sdk.native_.ReadCoinSdk
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import readcoin.sdk.internal.core.util.AppEnvironment
import readcoin.sdk.internal.core.wallet.WalletRepository
import java.io.File

@RunWith(RobolectricTestRunner::class)
class SdkHelperTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    private val results = mutableListOf<Boolean>()
    private val callback = object : SdkHelper.InitializeCallback {
        override fun onComplete(success: Boolean) {
            results += success
        }
    }

    @Before
    fun newInstall() {
        // SdkHelper keeps this flag across tests in one process, so each test starts
        // uninitialized.
        SdkHelper.isInitialized = false
    }

    @Test
    fun initMakesOneWalletOnANewInstallAndKeepsIt() {
        SdkHelper.init(context, true, false, callback)
        // This call adds no result: three init calls end with just two trues in results.
        SdkHelper.init(context, true, false, callback)
        val wallet = SdkHelper.getCurrentWallet(context)!!
        assertTrue(SdkHelper.isInitialized)
        assertEquals(wallet, SdkHelper.getWallet(wallet.id))
        // A false third argument selects PRODUCTION.
        assertEquals(AppEnvironment.PRODUCTION, ReadCoinSdk.instance.environment)

        // A new process finds the stored wallet and makes none.
        SdkHelper.isInitialized = false
        // Clearing the flag mimics a new process; the wallet file stays, so init must reuse the
        // wallet it holds.
        SdkHelper.init(context, true, false, callback)
        assertEquals(listOf(true, true), results)
        // A single line in the file shows the reset init made no second wallet.
        assertEquals(listOf(wallet), WalletRepository.getWallets())
    }

    @Test
    fun initWithoutAutoGenerateMakesNoWallet() {
        SdkHelper.init(context, false, true, object : SdkHelper.InitializeCallback {
            override fun onComplete(success: Boolean) {
                // Records true only if isInitialized is already set when the callback runs.
                results += success && SdkHelper.isInitialized
            }
        })
        assertEquals(listOf(true), results)
        assertEquals(AppEnvironment.DEBUG, ReadCoinSdk.instance.environment)
        assertTrue(WalletRepository.getWallets().isEmpty())
        assertNull(SdkHelper.getCurrentWallet(context))
        assertNull(SdkHelper.getWallet("unknown"))
    }

    @Test
    fun aFailedWalletCreationReportsFalse() {
        // A directory at the wallet file's path makes the append fail, so wallet creation errors.
        File(context.filesDir, "wallets").mkdirs()
        SdkHelper.init(context, true, false, callback)
        assertEquals(listOf(false), results)
        // The failure must not mark the SDK as initialized.
        assertFalse(SdkHelper.isInitialized)
    }

    @Test
    fun rewardRulesAreKept() {
        SdkHelper.setRewardRules(listOf("read", "share"))
        assertEquals(listOf("read", "share"), SdkHelper.getRewardRules())
    }
}
