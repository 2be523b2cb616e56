package com.draratix.android.sdk.utility

import org.json.JSONObject

/**
 * Both lookups treat an absent key and JSON null alike, returning null instead of throwing.
 */
object JsonHelper {
    /** The string under [key], or null when the key is absent or JSON null. */
    @JvmStatic
    fun getStringOrNull(key: String, json: JSONObject): String? =
        if (json.has(key) && !json.isNull(key)) json.getString(key) else null

    /** Like [getStringOrNull], for optional values. */
    @JvmStatic
    fun optStringOrNull(key: String, json: JSONObject): String? = getStringOrNull(key, json)
}
