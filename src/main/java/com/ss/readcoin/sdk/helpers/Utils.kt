/*
 * Formatting, clipboard and dialog helpers for the SDK UI. Number and price formatters use the
 * device's default locale, while parseDate always formats in English. inputAlertDialog builds an
 * EditText in a padded container and wires its positive button through InputDialogClickListener.
 */
package com.ss.readcoin.sdk.helpers

import readcoin.sdk.internal.core.util.UiUtils
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Build
import android.text.Html
import android.text.InputType
import android.text.Spanned
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ContextThemeWrapper
import com.ss.readcoin.sdk.R
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object Utils {

    fun parseDate(date: Date, format: String): String {
        val sdf = SimpleDateFormat(format, Locale.ENGLISH)
        return sdf.format(date)
    }

    /**
     * Returns false if any step throws, such as a failed service cast, instead of propagating the
     * error.
     */
    fun copyToClipboard(context: Context, data: String, label: String = "content"): Boolean {
        return try {
            val clipBoard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText(label, data)
            clipBoard.setPrimaryClip(clip)

            // The toast is shown only on API levels below R.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                UiUtils.showToast(context, "Copied to clipboard")
            }

            true
        } catch (e: Exception) {
            false
        }
    }

    /**
     * With an English default locale, 1234567 becomes "1,234,567 READCOIN".
     */
    fun parseRCNValue(amount: Long): String {
        return String.format("%s %s", NumberFormat.getInstance().format(amount), "READCOIN")
    }

    fun parsePriceWithFiat(price: Double, fiat: String): String {
        // Smaller prices get more decimals: 0.05 → 2, 0.005 → 3, 0.0005 → 4. Exactly 0.01 is not
        // above 0.01, so it takes 3.
        val decimals = when {
            price > 0.01 -> 2
            price > 0.001 -> 3
            else -> 4
        }

        // The comma flag adds grouping, so 1234.5 with "USD" gives "1,234.50 USD" under an English
        // locale.
        return String.format("%#,.${decimals}f %s", price, fiat)
    }

    fun htmlToString(htmlString: String): Spanned {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(htmlString, Html.FROM_HTML_MODE_LEGACY)
        } else {
            Html.fromHtml(htmlString)
        }
    }

    fun inputAlertDialog(context: Context, inputHint: String, inputDefaultValue: String = "", positiveText: String, onPositiveCallback: (String) -> Unit): AlertDialog.Builder {
        val input = EditText(context)
        input.inputType = InputType.TYPE_CLASS_TEXT
        input.isSingleLine = true
        input.setText(inputDefaultValue)
        input.hint = inputHint

        val container = FrameLayout(context)
        container.addView(input)

        // The cast works only after addView, which gives the EditText FrameLayout params; setting
        // margins before that would fail.
        input.layoutParams = (input.layoutParams as ViewGroup.MarginLayoutParams).apply {
            marginStart = UiUtils.toPx(20).toInt()
            marginEnd = UiUtils.toPx(20).toInt()
            topMargin = UiUtils.toPx(16).toInt()
            bottomMargin = UiUtils.toPx(16).toInt()
        }

        val themeContextWrapper = ContextThemeWrapper(context, R.style.AlertDialogStyle)

        // The builder is returned unshown, so callers can add a title or other buttons before
        // showing it.
        return AlertDialog.Builder(themeContextWrapper)
            .setView(container)
            .setPositiveButton(positiveText, InputDialogClickListener(onPositiveCallback, input))
    }
}
