/*
 * Checks Utils' formatting and Android helpers under Robolectric. Dates stay English under a
 * German default locale, numbers group their digits, and fiat prices gain decimals as they shrink.
 * HTML becomes plain text, and clipboard copies report success, or false when no clipboard service
 * exists. The input dialog passes its field's text to the callback.
 */
package com.ss.readcoin.sdk.helpers

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.ContextWrapper
import android.content.DialogInterface
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.GregorianCalendar
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class UtilsTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun parseDateKeepsEnglishNames() {
        // With a German default, English names show that parseDate sets its own locale.
        Locale.setDefault(Locale.GERMANY)
        // GregorianCalendar months are zero-based, so month 0 is January, and 5 January 2024 is a
        // Friday.
        assertEquals("Fri, 5 Jan 2024", Utils.parseDate(GregorianCalendar(2024, 0, 5).time, "EEE, d MMM yyyy"))
    }

    @Test
    fun parseRCNValueGroupsDigits() {
        assertEquals("1,234,567 READCOIN", Utils.parseRCNValue(1234567))
    }

    @Test
    fun parsePriceWithFiatKeepsMoreDecimalsForSmallPrices() {
        // These three cases trace the decimal rule: 1234.5 keeps two decimals, 0.01 shows three
        // and 0.0005 shows four.
        assertEquals("1,234.50 USD", Utils.parsePriceWithFiat(1234.5, "USD"))
        assertEquals("0.010 USD", Utils.parsePriceWithFiat(0.01, "USD"))
        assertEquals("0.0005 USD", Utils.parsePriceWithFiat(0.0005, "USD"))
    }

    @Test
    fun htmlToStringDropsTheTags() {
        // &amp; decodes to & while the b tags vanish; toString drops any spans on the returned
        // text.
        assertEquals("Hi & bye", Utils.htmlToString("<b>Hi</b> &amp; bye").toString())
    }

    @Test
    fun copyToClipboardKeepsTheDataUnderTheLabel() {
        assertTrue(Utils.copyToClipboard(context, "0xabc", "address"))
        val clip = context.getSystemService(ClipboardManager::class.java)!!.primaryClip!!
        assertEquals("0xabc", clip.getItemAt(0).text)
        assertEquals("address", clip.description.label)

        val noClipboard = object : ContextWrapper(context) {
            // With no system service at all, copyToClipboard must return false rather than throw.
            override fun getSystemService(name: String): Any? = null
        }
        assertFalse(Utils.copyToClipboard(noClipboard, "0xabc"))
    }

    @Test
    fun inputAlertDialogHandsTheFieldsTextToTheCallback() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val texts = mutableListOf<String>()
        // The empty string checks that clearing the prefilled text yields "" rather than the
        // default.
        for (typed in listOf("Alice", "")) {
            Utils.inputAlertDialog(activity, "Name", "Bob", "OK") { texts += it }.show()
            val dialog = ShadowDialog.getLatestDialog() as AlertDialog
            // Expects the field inside appcompat's custom panel, as the first child of a single
            // wrapping container.
            val container = dialog.findViewById<ViewGroup>(androidx.appcompat.R.id.custom)!!.getChildAt(0)
            val input = (container as ViewGroup).getChildAt(0) as EditText
            assertEquals("Name", input.hint)
            assertEquals("Bob", input.text.toString())

            input.setText(typed)
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            // Running queued main-looper work lets the click's effects finish before the next
            // round or the final check.
            ShadowLooper.idleMainLooper()
        }
        assertEquals(listOf("Alice", ""), texts)
    }
}
