/*
 * Binds the ShareData presenter to its model by returning a new MyModel instance each time
 * getBaseModel is called.
 */
package cn.torretia.newmymvpkotlin.presenter

import cn.torretia.newmymvpkotlin.api.publicapi.ShareData
import cn.torretia.newmymvpkotlin.model.BaseModel
import cn.torretia.newmymvpkotlin.model.MyModel

class MyPresenter : BasePresenter<ShareData>() {
    override fun getBaseModel(): BaseModel<ShareData> {
        return MyModel()
    }
}
