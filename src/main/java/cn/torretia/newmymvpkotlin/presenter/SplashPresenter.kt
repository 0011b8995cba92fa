/*
 * Supplies a SplashModel, so startGetData loads a list of AdvertData and passes it to the view.
 */
package cn.torretia.newmymvpkotlin.presenter

import cn.torretia.newmymvpkotlin.data.davertdata.AdvertData
import cn.torretia.newmymvpkotlin.model.BaseModel
import cn.torretia.newmymvpkotlin.model.SplashModel

class SplashPresenter : BasePresenter<List<AdvertData>>() {
    override fun getBaseModel(): BaseModel<List<AdvertData>> {
        return SplashModel()
    }
}
