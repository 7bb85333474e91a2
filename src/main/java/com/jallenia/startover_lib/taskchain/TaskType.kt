package com.jallenia.startover_lib.taskchain

/** Tasks of the start-up chain. */
enum class TaskType {
    INTERSTITIAL_1,
    PRIVACY,
    INTERSTITIAL_3,
    RED_PACKET,
}
