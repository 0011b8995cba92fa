/*
 * A generic single-method callback. WithdrawDialog passes it true or false, and LoginDialog builds
 * one from a lambda.
 */
package cn.torretia.newmymvpkotlin.myinterface;

/**
 * A callback with one value of the caller's type (a Boolean for dialogs, the video reward and
 * PublicUserHttpApiTool.info).
 */
public interface TFInterfaceCustom<T> {
    void tfChoose(T t);
}
