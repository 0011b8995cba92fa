package cn.torretia.newmymvpkotlin.data.alipay

// 微信下单的回答（没有字段被读取）
class PublicWxPayInfo
