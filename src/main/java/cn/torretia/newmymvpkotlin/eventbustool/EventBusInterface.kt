/*
 * EventBus.postData calls this with the posted data, postName, sendName and eventNumber, passed
 * through unchanged.
 */
package cn.torretia.newmymvpkotlin.eventbustool

/**
 * A receiver of the app's EventBus posts.
 */
interface EventBusInterface {
    fun eventData(data: Any, postName: String, sendName: String, eventNumber: Int)
}
