/*
 * Wraps the activation client to record the keys that GameDisplay passes on. Checks which indexes
 * reach it and that the product is not activated.
 */
import java.util.Vector;

import org.junit.Test;

import com.bpi.pas.client.PASClient;

import static org.junit.Assert.*;

public class SdkTest extends Mahjong {

	@Test
	public void mappedKeysReachTheSdkAndLeaveTheProductNotActivated() throws Exception {
		toMainMenu();
		final Vector keys = new Vector();
		PASClient sdk = GameMidlet.pasClient;
		GameMidlet.pasClient = new PASClient() {
			public void keyPressed(int code) {
				keys.addElement(new Integer(code));
				super.keyPressed(code);
			}
		};
		// The keys map to indexes 5, 11, none, 12 and 13, since BACK is no SDK key. The recorded
		// 15, 21, 22 and 23 are those indexes each plus 10.
		press('5');
		press('#');
		press(BACK);
		press(UP);
		press(DOWN);
		await("the keys reach the SDK", () -> keys.size() == 4);
		assertEquals("[15, 21, 22, 23]", keys.toString());
		assertFalse(GameMidlet.productIsActivated());
		// The original client is put back so that later tests use it.
		GameMidlet.pasClient = sdk;
	}
}
