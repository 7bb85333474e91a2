package com.jallenia.startover_lib.repository.bean

/** One sign: the signCount-th of its day (yyyy-MM-dd), with its award in yuan. */
data class SignBean(var signCount: Int, var awardSize: Double, var date: String)
