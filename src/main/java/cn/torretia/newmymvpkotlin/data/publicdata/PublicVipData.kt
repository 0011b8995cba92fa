package cn.torretia.newmymvpkotlin.data.publicdata

/**
 * A member goods item; id is what an order is created for.
 */
data class PublicVipData(val id: Int, val title: String, val disPrice: Double, val orgPrice: Double)
