/*
 * Reads banner text from the OneTrust object's bannerData and publishes it to the UI as LiveData.
 * Calling start is the only path that fills these values; until it runs, or when bannerData is
 * null, observers get nothing new. Each text is read by a key from the companion object and
 * trimmed. The title and the three button labels fall back to localized resource strings when
 * blank, while the other texts may stay empty. The DPD description arrives as a JSON array of
 * strings and is joined into lines through Moshi.
 */
package com.obdalio.onetrust.banner

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.obdalio.onetrust.OneTrust
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.io.IOException

internal class BannerViewModel(
    private val oneTrust: OneTrust,
    private val moshi: Moshi
) : ViewModel() {

    /**
     * Each private mutable holder is exposed through a read-only LiveData, so only this class can
     * publish values.
     */
    private val _title = MutableLiveData<String>()
    val title: LiveData<String> = _title

    private val _additionalDescription = MutableLiveData<String>()
    val additionalDescription: LiveData<String> = _additionalDescription

    private val _alertNoticeText = MutableLiveData<String>()
    val alertNoticeText: LiveData<String> = _alertNoticeText

    private val _dpdTitle = MutableLiveData<String>()
    val dpdTitle: LiveData<String> = _dpdTitle

    private val _dpdDescription = MutableLiveData<String?>()
    val dpdDescription: LiveData<String?> = _dpdDescription

    private val _acceptAllButtonText = MutableLiveData<String>()
    val acceptAllButtonText: LiveData<String> = _acceptAllButtonText

    private val _changePreferencesButtonText = MutableLiveData<String>()
    val changePreferencesButtonText: LiveData<String> = _changePreferencesButtonText

    private val _rejectButtonText = MutableLiveData<String>()
    val rejectButtonText: LiveData<String> = _rejectButtonText

    /**
     * Uses setValue, so it must run on the main thread; a second call overwrites every value with
     * a fresh read.
     */
    fun start(context: Context) {
        val bannerData = oneTrust.bannerData
        if (bannerData != null) {

            // These are the keys for the JSON object contained in the bannerData within the OneTrust class.

            _title.value = bannerData.getString(BANNER_TITLE_KEY).trim().ifEmpty {
                // Trimming first means a whitespace-only title also takes this fallback.
                context.getString(com.obdalio.libraries.l10n.R.string.fallback_banner_title)
            }
            _additionalDescription.value = bannerData.getString(BANNER_ADDITIONAL_DESCRIPTION_KEY).trim()
            _alertNoticeText.value = bannerData.getString(ALERT_NOTICE_TEXT_KEY).trim()
            _dpdTitle.value = bannerData.getString(BANNER_DPD_TITLE_KEY).trim()
            // A stored value such as ["A","B"] becomes "A\nB"; a JSON null yields null, and
            // malformed JSON makes Moshi throw an IOException out of start.
            _dpdDescription.value = jsonStringListToStringWithNewLines(bannerData.getString(BANNER_DPD_DESCRIPTION_KEY))?.trim()
            _acceptAllButtonText.value = bannerData.getString(ALERT_ALLOW_COOKIES_TEXT_KEY).trim().ifEmpty {
                context.getString(com.obdalio.libraries.l10n.R.string.fallback_accept_all_button)
            }
            _changePreferencesButtonText.value = bannerData.getString(ALERT_MORE_INFO_TEXT_KEY).trim().ifEmpty {
                context.getString(com.obdalio.libraries.l10n.R.string.fallback_preferences_button)
            }
            _rejectButtonText.value = bannerData.getString(BANNER_REJECT_ALL_BUTTON_TEXT_KEY).trim().ifEmpty {
                context.getString(com.obdalio.libraries.l10n.R.string.fallback_reject_button)
            }
        }
    }

    // Parses a JSON array of strings and joins its entries with new lines.
    @Throws(IOException::class)
    internal fun jsonStringListToStringWithNewLines(jsonStringList: String): String? {
        // The parameterized type tells Moshi the element type, which List::class alone would lose
        // to erasure.
        val type = Types.newParameterizedType(List::class.java, String::class.java)
        return moshi.adapter<List<String>>(type).fromJson(jsonStringList)?.joinToString(separator = "\n")
    }

    private companion object {
        const val BANNER_TITLE_KEY = "BannerTitle"
        const val BANNER_ADDITIONAL_DESCRIPTION_KEY = "BannerAdditionalDescription"
        const val ALERT_NOTICE_TEXT_KEY = "AlertNoticeText"
        const val BANNER_DPD_TITLE_KEY = "BannerDPDTitle"
        const val BANNER_DPD_DESCRIPTION_KEY = "BannerDPDDescription"
        const val ALERT_ALLOW_COOKIES_TEXT_KEY = "AlertAllowCookiesText"
        const val ALERT_MORE_INFO_TEXT_KEY = "AlertMoreInfoText"
        const val BANNER_REJECT_ALL_BUTTON_TEXT_KEY = "BannerRejectAllButtonText"
    }
}
