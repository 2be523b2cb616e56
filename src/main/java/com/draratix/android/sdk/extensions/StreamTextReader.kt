/*
 * Reads the whole stream as UTF-8 text, then closes it.
 */
package com.draratix.android.sdk.extensions

import java.io.InputStream

internal fun InputStream.readText(): String = bufferedReader(Charsets.UTF_8).use { it.readText() }
