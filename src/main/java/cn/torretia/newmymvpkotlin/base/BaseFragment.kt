/*
 * Inflates the binding in onCreateView. In onViewCreated it runs initData and initOnclick and then
 * registers with EventBus; it unregisters in onDestroyView, so events arrive only while a view
 * exists.
 */
package cn.torretia.newmymvpkotlin.base

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import cn.torretia.newmymvpkotlin.eventbustool.EventBus
import cn.torretia.newmymvpkotlin.eventbustool.EventBusInterface

/**
 * Base of the app's fragments: the binding comes from the ViewBinding type argument; once the view
 * exists initData() and initOnclick() run and the fragment receives the app's EventBus posts
 * through eventData until its view is destroyed.
 */
abstract class BaseFragment<VB : ViewBinding> : Fragment(), EventBusInterface {
    lateinit var binding: VB

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // container supplies layout parameters; inflateBinding passes attachToRoot false, because
        // the fragment manager attaches the returned root.
        binding = inflateBinding(this, inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        initOnclick()
        // Registration comes after setup, so eventData is not handed posts before initData has
        // run.
        EventBus.registerClass(this)
    }

    override fun onDestroyView() {
        EventBus.unregisterClass(this)
        super.onDestroyView()
    }

    abstract fun initData()

    open fun initOnclick() {}

    fun setOnClickListener(vararg views: View) {
        views.forEach { it.setOnClickListener { v -> onMyClick(v) } }
    }

    open fun onMyClick(v: View) {}

    fun startActivity(cls: Class<*>) {
        startActivity(Intent(requireContext(), cls))
    }

    /**
     * By default every event is ignored; subclasses override this to react.
     */
    override fun eventData(data: Any, postName: String, sendName: String, eventNumber: Int) {}
}
