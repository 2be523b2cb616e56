package com.draratix.android.sdk.om

import android.content.Context
import java.io.File

/** The cache file of the measurement script named [name], in the app's files. */
internal fun cachedJsFile(context: Context, name: String): File = File(File(context.filesDir, "omsdk"), name)

/** Stores [content] as the cached measurement script named [name]. */
internal fun writeCachedJsFile(context: Context, name: String, content: String) {
    // Creates the omsdk directory first so writeText does not fail when it is missing; an existing
    // file is overwritten.
    cachedJsFile(context, name).apply { parentFile?.mkdirs() }.writeText(content)
}
