/*
 * A single process-wide list of receivers. postData calls eventData synchronously on the posting
 * thread for every registered receiver whose runtime class name equals postName exactly. A
 * receiver stays in the list until unregisterClass removes it.
 */
package cn.torretia.newmymvpkotlin.eventbustool

/**
 * The app's own small event bus: a post goes at once to the registered receivers whose class name
 * is postName.
 */
object EventBus {
    private val receivers = ArrayList<EventBusInterface>()

    @JvmStatic
    fun registerClass(receiver: EventBusInterface) {
        // Registering the same receiver twice keeps only one entry.
        if (!receivers.contains(receiver)) receivers.add(receiver)
    }

    @JvmStatic
    fun unregisterClass(receiver: EventBusInterface) {
        receivers.remove(receiver)
    }

    /** promptly: every caller posts at once (true), which is all this bus does. */
    @JvmStatic
    fun postData(data: Any, postName: String, promptly: Boolean = true, sendName: String = "", eventNumber: Int = 0) {
        for (receiver in receivers.filter { it.javaClass.name == postName }) {
            receiver.eventData(data, postName, sendName, eventNumber)
        }
    }
}
