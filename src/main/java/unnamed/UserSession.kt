package unnamed

import com.jallenia.webbrowse.bean.UserBean

/** The signed-in user of this run. */
object UserSession {
    @Volatile
    var token: String? = null

    var bean: UserBean? = null
}
