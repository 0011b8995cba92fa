package cn.torretia.newmymvpkotlin.data.publicdata

// 意见反馈的回答（没有字段被读取）
class OpinionData
