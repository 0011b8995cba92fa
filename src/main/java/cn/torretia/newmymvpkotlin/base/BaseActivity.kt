/*
 * Gives every screen a ViewBinding found by reflection and a fixed start order: register in
 * AppClient, inflate, set content, initData, then initOnclick. inflateBinding is shared with
 * BaseFragment and BaseAdapter; it walks up the class chain to the first ViewBinding type argument
 * and calls that class's generated static inflate.
 */
package cn.torretia.newmymvpkotlin.base

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/**
 * Base of the app's screens: the binding comes from the ViewBinding type argument, then
 * initData() and initOnclick() run. Views given to setOnClickListener report to onMyClick.
 */
abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity() {
    lateinit var binding: VB
    val activity: AppCompatActivity
        get() = this

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with the removal in onDestroy, which keeps AppClient.activityList to the screens
        // that are alive.
        AppClient.activityList.add(this)
        binding = inflateBinding(this, layoutInflater, null)
        setContentView(binding.root)
        initData()
        initOnclick()
    }

    abstract fun initData()

    open fun initOnclick() {}

    fun setOnClickListener(vararg views: View) {
        // All these views share one route, so onMyClick must tell them apart by the v it receives.
        views.forEach { it.setOnClickListener { v -> onMyClick(v) } }
    }

    open fun onMyClick(v: View) {}

    fun startActivity(cls: Class<*>) {
        startActivity(Intent(this, cls))
    }

    /** The flag reaches the started screen as the Boolean extra [FLAG]. */
    fun startActivity(cls: Class<*>, flag: Boolean) {
        startActivity(Intent(this, cls).putExtra(FLAG, flag))
    }

    override fun onDestroy() {
        AppClient.activityList.remove(this)
        super.onDestroy()
    }

    companion object {
        const val FLAG = "flag"
    }
}

/**
 * Inflates the ViewBinding named as a type argument of owner's class (or its nearest generic
 * superclass) through its static inflate(LayoutInflater, ViewGroup, boolean).
 */
@Suppress("UNCHECKED_CAST")
fun <VB : ViewBinding> inflateBinding(owner: Any, inflater: LayoutInflater, parent: ViewGroup?): VB {
    var cls: Class<*>? = owner.javaClass
    while (cls != null) {
        val type = cls.genericSuperclass
        if (type is ParameterizedType) {
            // Only a Class argument counts; for Foo<ABinding, String>, ABinding is picked and
            // String is skipped.
            val vb = type.actualTypeArguments.firstOrNull { it is Class<*> && ViewBinding::class.java.isAssignableFrom(it) }
            if (vb != null) {
                // The primitive boolean type is needed to match the generated inflate signature.
                val inflate = (vb as Class<*>).getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
                // The method is static, hence the null receiver; with attachToRoot false, the
                // caller adds the root itself.
                return inflate.invoke(null, inflater, parent, false) as VB
            }
        }
        cls = cls.superclass
    }
    // Reached when no class up to Object names a ViewBinding argument, as with a raw subclass.
    throw IllegalStateException("no ViewBinding type argument on ${owner.javaClass.name}")
}
