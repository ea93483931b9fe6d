/*
 * Shows short toasts and turns dp into pixels using the system display density; for example, 8 at
 * density 2.0 gives 16.0.
 */
package readcoin.sdk.internal.core.util

import android.content.Context
import android.content.res.Resources
import android.widget.Toast

object UiUtils {

    fun showToast(context: Context, text: String) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
    }

    fun toPx(dp: Int) = dp * Resources.getSystem().displayMetrics.density
}
