/*
 * Adapts a lambda for java.util.Timer, which calls run on its own thread.
 */
package cn.torretia.newmymvpkotlin.tool

import java.util.TimerTask

/**
 * A TimerTask that runs the given block.
 */
class MyTimerTaskTool(private val task: () -> Unit) : TimerTask() {
    override fun run() {
        task()
    }
}
