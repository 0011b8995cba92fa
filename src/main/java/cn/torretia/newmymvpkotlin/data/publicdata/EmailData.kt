package cn.torretia.newmymvpkotlin.data.publicdata

// 单次商品（没有字段被读取）
class EmailData
