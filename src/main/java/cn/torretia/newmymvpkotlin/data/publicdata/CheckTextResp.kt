package cn.torretia.newmymvpkotlin.data.publicdata

// 文本审核的回答（没有字段被读取）
class CheckTextResp
