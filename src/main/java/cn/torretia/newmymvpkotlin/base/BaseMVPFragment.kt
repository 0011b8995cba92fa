/*
 * Creates the presenter by reflection and makes this fragment its view before BaseFragment's setup
 * runs. When the view is destroyed, it detaches the fragment so results stop reaching it.
 */
package cn.torretia.newmymvpkotlin.base

import android.os.Bundle
import android.view.View
import androidx.viewbinding.ViewBinding
import cn.torretia.newmymvpkotlin.model.BaseModel
import cn.torretia.newmymvpkotlin.presenter.BasePresenter
import java.lang.reflect.ParameterizedType

/**
 * A BaseFragment with a presenter of the P type argument: the fragment hears the presenter's
 * results (getSuccessful / getMessage) while its view exists.
 */
abstract class BaseMVPFragment<VB : ViewBinding, T, P : BasePresenter<T>> : BaseFragment<VB>(), BaseModel.Listener<T> {

    @Suppress("UNCHECKED_CAST")
    val presenter: P by lazy {
        // Reads only the direct superclass, so the concrete fragment must extend BaseMVPFragment
        // itself, with P a concrete class that has a no-argument constructor.
        val type = javaClass.genericSuperclass as ParameterizedType
        (type.actualTypeArguments.first { it is Class<*> && BasePresenter::class.java.isAssignableFrom(it) } as Class<P>)
            .getDeclaredConstructor().newInstance()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        presenter.view = this
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDestroyView() {
        presenter.detachView()
        super.onDestroyView()
    }
}
