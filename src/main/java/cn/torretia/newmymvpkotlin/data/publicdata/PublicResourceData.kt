package cn.torretia.newmymvpkotlin.data.publicdata

// 公共资源（没有字段被读取）
class PublicResourceData
