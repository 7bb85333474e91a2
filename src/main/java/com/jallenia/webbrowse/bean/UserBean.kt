/*
 * Holds a user's token, which may be null.
 */
package com.jallenia.webbrowse.bean

data class UserBean(val token: String?)
