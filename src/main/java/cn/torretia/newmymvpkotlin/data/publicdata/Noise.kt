package cn.torretia.newmymvpkotlin.data.publicdata

// 白噪音资源（没有字段被读取）
class Noise
