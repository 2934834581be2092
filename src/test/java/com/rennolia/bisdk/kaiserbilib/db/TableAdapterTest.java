/*
 * Checks the two local caches used by BI reporting, starts (CommonEntity) and payments, each keyed
 * by a time string: insert, look up by time, list, and delete by time. setUp resets the static
 * mHelper of UserDBUtils to null, so each test gets a helper built for its own application.
 */
package com.rennolia.bisdk.kaiserbilib.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.rennolia.bisdk.kaiserbilib.entity.CommonEntity;
import com.rennolia.bisdk.kaiserbilib.entity.PaymentSuccessEntity;
import com.rennolia.single.KaiserTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TableAdapterTest {
	private Context context;

	@Before
	public void setUp() throws Exception {
		KaiserTestSupport.setStatic(UserDBUtils.class, "mHelper", null);
		context = RuntimeEnvironment.getApplication();
	}

	@Test
	public void commonEntityTableKeepsStartsByTime() {
		// Inserts two starts, keyed 100 and 200, with channels ch100 and ch200.
		for (String time : new String[] { "100", "200" }) {
			CommonEntity entity = new CommonEntity();
			entity.setStartAppTime(time);
			entity.setPlatform(2);
			entity.setChannelId("ch" + time);
			entity.setExt("e");
			CommonEntityTableAdapter.insert(context, entity);
		}
		CommonEntity found = CommonEntityTableAdapter.queryByTime(context, "200");
		assertEquals("ch200", found.getChannelId());
		assertEquals(2, found.getPlatform());
		// An unknown time gives null rather than an exception.
		assertNull(CommonEntityTableAdapter.queryByTime(context, "300"));
		assertEquals(2, CommonEntityTableAdapter.query(context).size());
		// deleteByTime returns the number of rows removed, one here, which leaves only the 200
		// row.
		assertEquals(1, CommonEntityTableAdapter.deleteByTime(context, "100"));
		assertEquals("200", CommonEntityTableAdapter.query(context).get(0).getStartAppTime());
	}

	@Test
	public void paymentTableKeepsPaymentsByTime() {
		PaymentSuccessEntity pay = new PaymentSuccessEntity();
		pay.setTime("100");
		pay.setCpOrderNo("cp1");
		// 6.5 checks that a fractional amount survives storage; the delta of 0 demands exact
		// equality.
		pay.setCurrencyAmount(6.5);
		pay.setPayType(4);
		pay.setRoleId("r1");
		pay.setLevel(5);
		pay.setServerId(7);
		PaymentSuccessEntityTableAdapter.insert(context, pay);
		PaymentSuccessEntity found = PaymentSuccessEntityTableAdapter.queryByTime(context, "100");
		assertEquals("cp1", found.getCpOrderNo());
		assertEquals(6.5, found.getCurrencyAmount(), 0);
		assertEquals(4, found.getPayType());
		assertEquals("r1", found.getRoleId());
		assertEquals(5, found.getLevel());
		assertEquals(7, found.getServerId());
		assertEquals(1, PaymentSuccessEntityTableAdapter.query(context).size());
		assertEquals(1, PaymentSuccessEntityTableAdapter.deleteByTime(context, "100"));
		assertTrue(PaymentSuccessEntityTableAdapter.query(context).isEmpty());
	}
}
