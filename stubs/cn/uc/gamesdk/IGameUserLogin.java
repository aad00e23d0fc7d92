/* Stand-in of the UC game SDK (a sign-in and billing service): not the real SDK. */
package cn.uc.gamesdk;

/** The game's own account check, for a login window that takes the game's accounts. */
public interface IGameUserLogin {

	GameUserLoginResult process(String userName, String passWord);
}
