/* Stand-in of the UC game SDK (a sign-in and billing service): not the real SDK. */
package cn.uc.gamesdk;

public interface UCCallbackListener<T> {

	void callback(int code, T data);
}
