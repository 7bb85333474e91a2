package com.jallenia.webbrowse.bean

import java.io.Serializable

/** A file found by the clean scan: its name, path and size, and whether the user picked it. */
data class FileBean(
    var apkName: String,
    var path: String,
    var fileSize: Long,
    var isSelect: Boolean = false,
) : Serializable
