/*
 * Picks DEBUG or PRODUCTION from SdkHelper.isDebug and ignores the context, so that flag must
 * already be set.
 */
package readcoin.sdk.internal.core.util

import android.content.Context
import com.ss.readcoin.sdk.helpers.SdkHelper

enum class AppEnvironment {
    PRODUCTION, DEBUG;

    companion object {
        /** The environment picked by the debug flag that SdkHelper.init stored. */
        fun getEnvironment(context: Context) = if (SdkHelper.isDebug) DEBUG else PRODUCTION
    }
}
