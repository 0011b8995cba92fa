/*
 * Holds one event record: the target interface, the payload, the post and send names, a number and
 * an urgency flag.
 */
package cn.torretia.newmymvpkotlin.eventbustool

data class CacheEventBean  (
    var eventBusInterface: EventBusInterface,
    var data: Any,
    var postName: String,
    var sendName: String,
    var eventNumber: Int,
    var promptly: Boolean // 是否紧急发送
)
