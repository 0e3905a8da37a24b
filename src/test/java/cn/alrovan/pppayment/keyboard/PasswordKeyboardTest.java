/*
 * Drives the bank-card pay screen's shuffled password keypad through its grid, tapping keys by
 * their "key" value and checking the masked text, the collected bytes and the key layout. open
 * builds the activity for each test and takes the keyboard from the grid's click listener, so the
 * tests act on the live instance.
 */
package cn.alrovan.pppayment.keyboard;

import static org.junit.Assert.*;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import cn.alrovan.pppayment.BankcardPayAct;
import com.evnomex.R;

import java.util.*;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PasswordKeyboardTest {
	BankcardPayAct act;
	GridView grid;
	TextView shown;
	PasswordKeyboard kb;

	@Before
	public void open() {
		act = Robolectric.buildActivity(BankcardPayAct.class).setup().get();
		grid = act.findViewById(R.id.zsht_gv_keyboard);
		shown = act.findViewById(R.id.zsht_tv_password);
		kb = ((KeyClickListener) grid.getOnItemClickListener()).keyboard;
	}

	/**
	 * Takes comma-separated keys and finds each one by scanning every grid item for a matching
	 * "key", so the shuffled order does not matter.
	 */
	void tap(String keys) {
		for (String key : keys.split(",")) {
			for (int i = 0; i < grid.getCount(); i++) {
				if (((Map<?, ?>) grid.getItemAtPosition(i)).get("key").equals(key)) {
					grid.performItemClick(null, i, i);
				}
			}
		}
	}

	@Test
	public void digitsShowDotsAndKeepEncryptedBytes() {
		tap("1,2,3");
		// Each digit shows as a space and a dot, so three digits give six characters.
		assertEquals(" • • •", shown.getText().toString());
		assertEquals(3, kb.collectBytes().length);
		// There are three bytes, one per digit, yet they are not the plain digit bytes.
		assertFalse(Arrays.equals("123".getBytes(), kb.collectBytes()));
	}

	@Test
	public void sixDigitsAtMostDelRemovesLastDoneHides() {
		// The seventh digit is dropped, and the text stops at six dots.
		tap("1,2,3,4,5,6,7");
		assertEquals(" • • • • • •", shown.getText().toString());
		byte[] six = kb.collectBytes();
		assertEquals(6, six.length);
		tap("Del,Del,Del,Del");
		assertEquals(" • •", shown.getText().toString());
		// Deleting keeps the earlier bytes: after four Del presses, the two that are left equal
		// the first two of the six.
		assertArrayEquals(Arrays.copyOf(six, 2), kb.collectBytes());
		tap("Del,9");
		byte[] after = kb.collectBytes();
		tap("Del,Del");
		assertEquals("", shown.getText().toString());
		assertEquals(0, kb.collectBytes().length);
		tap("Del,1,9");
		// Del on an empty entry does nothing, and the same digits typed again give the same bytes
		// as before.
		assertArrayEquals(after, kb.collectBytes());
		tap("完成");
		assertEquals(View.GONE, act.keyboardLayout.getVisibility());
	}

	@Test
	public void twelveKeysReshuffledOnEachBind() {
		Set<List<Object>> orders = new HashSet<>();
		for (int n = 0; n < 5; n++) {
			List<Object> keys = new ArrayList<>();
			for (int i = 0; i < grid.getCount(); i++) {
				keys.add(((Map<?, ?>) grid.getItemAtPosition(i)).get("key"));
			}
			assertEquals(12, keys.size());
			// Del stays sixth and 完成 twelfth while the ten digits move around them.
			assertEquals("Del", keys.get(5));
			assertEquals("完成", keys.get(11));
			assertEquals(new HashSet<>(Arrays.asList("0,1,2,3,4,5,6,7,8,9,Del,完成".split(","))), new HashSet<>(keys));
			orders.add(keys);
			// bind reshuffles; five layouts with at least two distinct orders show that the digit
			// order changes.
			kb.bind(shown);
		}
		assertTrue(orders.size() > 1);
	}
}
