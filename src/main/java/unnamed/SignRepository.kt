package unnamed

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jallenia.ad.util.MMKVUtil
import com.jallenia.startover_lib.repository.bean.SignBean
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.random.Random

/** The sign records (one per red packet earned), kept on the device; signCount counts the signs of the day. */
object SignRepository {
    private const val KEY = "sign_list"
    private val gson = Gson()

    @JvmStatic
    fun getSignList(): ArrayList<SignBean> {
        val json = MMKVUtil.get(KEY, "") as String
        if (json.isEmpty()) return ArrayList()
        return gson.fromJson(json, object : TypeToken<ArrayList<SignBean>>() {}.type)
    }

    /** Today's last sign, or null when there is none today. */
    @JvmStatic
    fun getLastSign(list: List<SignBean>): SignBean? = list.lastOrNull()?.takeIf { it.date == today() }

    /** The sum of all awards, in yuan. */
    @JvmStatic
    fun getAmount(list: List<SignBean>): Double = list.sumOf { it.awardSize }

    /** Records a new sign with a random award of 0.10 to 0.99 yuan. */
    @JvmStatic
    fun sign(): SignBean {
        val list = getSignList()
        val sign = SignBean((getLastSign(list)?.signCount ?: 0) + 1, Random.nextInt(10, 100) / 100.0, today())
        list.add(sign)
        MMKVUtil.save(KEY, gson.toJson(list))
        return sign
    }

    private fun today(): String = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(Date())
}
