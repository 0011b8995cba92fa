package cn.torretia.newmymvpkotlin.data.publicdata.tianqi

// 天气预报（没有字段被读取）
class WeatherBean
