/*
 * Login capability of a channel SDK; implementations handle their own failures.
 */
package com.rennolia.single.face;

import com.rennolia.single.entry.GameInfo;

//容错机制写在实现类
public interface IKaiserLogin extends IKaiserBase {
	
	void login(final IKaiserCallback callback);

	boolean supportLogout();

	void logout();

	boolean supportSubmitGameInfo();

	void submitGameInfo(final GameInfo gi);

}
