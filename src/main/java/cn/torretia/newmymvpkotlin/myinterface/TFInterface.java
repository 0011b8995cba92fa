/*
 * A single-method Java interface, so Kotlin callers can pass a lambda for it.
 */
package cn.torretia.newmymvpkotlin.myinterface;

/**
 * A yes/no callback (AdvertOpen calls it with true when the splash ad can't be shown or has ended).
 */
public interface TFInterface {
    void tfChoose(boolean b);
}
