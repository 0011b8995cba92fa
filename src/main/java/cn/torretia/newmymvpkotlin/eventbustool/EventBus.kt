package cn.torretia.newmymvpkotlin.eventbustool

import android.os.Handler
import android.os.Looper

/**
 * The app's own small event bus: a post goes to the registered receivers whose class name is
 * postName. Urgent posts are delivered at once; the others are cached and delivered on the main
 * thread's next turn, if their receiver is still registered then.
 */
object EventBus {
    private val receivers = ArrayList<EventBusInterface>()
    private val cache = ArrayList<CacheEventBean>()
    private val handler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun registerClass(receiver: EventBusInterface) {
        if (!receivers.contains(receiver)) receivers.add(receiver)
    }

    @JvmStatic
    fun unregisterClass(receiver: EventBusInterface) {
        receivers.remove(receiver)
        cache.removeAll { it.eventBusInterface === receiver }
    }

    @JvmStatic
    @JvmOverloads
    fun postData(data: Any, postName: String, promptly: Boolean = true, sendName: String = "", eventNumber: Int = 0) {
        for (receiver in receivers.filter { it.javaClass.name == postName }) {
            val bean = CacheEventBean(receiver, data, postName, sendName, eventNumber, promptly)
            if (promptly) {
                send(bean)
            } else {
                cache.add(bean)
                handler.post { if (cache.remove(bean)) send(bean) }
            }
        }
    }

    private fun send(bean: CacheEventBean) {
        bean.eventBusInterface.eventData(bean.data, bean.postName, bean.sendName, bean.eventNumber)
    }
}
