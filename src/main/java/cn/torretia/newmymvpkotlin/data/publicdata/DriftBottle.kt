package cn.torretia.newmymvpkotlin.data.publicdata

// 漂流瓶（没有字段被读取）
class DriftBottle
