package com.draratix.android.sdk.om

import android.content.Context
import java.io.File

/** The cache file of the measurement script named [name], in the app's files. */
internal fun ReadCachedJsFile(context: Context, name: String): File = File(File(context.filesDir, "omsdk"), name)

/** Stores [content] as the cached measurement script named [name]. */
internal fun WriteCachedJsFile(context: Context, name: String, content: String) {
    ReadCachedJsFile(context, name).apply { parentFile?.mkdirs() }.writeText(content)
}
