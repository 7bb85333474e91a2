package unnamed

import com.google.gson.reflect.TypeToken
import com.jallenia.webbrowse.bean.UserBean

/** Gson type of the saved user JSON. */
class UserBeanType : TypeToken<UserBean>()
