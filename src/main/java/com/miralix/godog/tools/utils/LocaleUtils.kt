package com.miralix.godog.tools.utils

import java.util.Locale
import unnamed.CommonUtils

object LocaleUtils {
    /** The locale of the language chosen in the app, which may differ from the device's. */
    @JvmStatic
    fun getCurrentLocale(): Locale = CommonUtils.getAppLanguage().locale
}
