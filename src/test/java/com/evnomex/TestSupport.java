package com.evnomex;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.evnomex.data.AppRegistry;
import com.evnomex.game.AppState;
import com.evnomex.game.GameContext;
import com.qihoopay.insdk.matrix.Matrix;
import com.vellalin.appserver.MGBaseAbstract;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

/** What the tests share: a clean process state, and waiting on the main looper. */
public final class TestSupport {
	/** Clears the process-wide singletons and switches that an earlier test may have set. */
	public static void reset() throws Exception {
		setStatic(GameContext.class, "instance");
		setStatic(MGBaseAbstract.class, "vellalin");
		setStatic(AppRegistry.class, "instance");
		GameConfig.useAbsolutePath = false;
		GameConfig.resourcesUpdated = false;
		AppState.launched = false;
		Matrix.testAnswerPaid = false;
	}

	/** Runs the main looper until the condition holds; fails after ten seconds. */
	public static void await(BooleanSupplier condition) throws InterruptedException {
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				fail("condition not reached");
			}
			Thread.sleep(10);
		}
	}

	private static void setStatic(Class<?> type, String name) throws Exception {
		Field field = type.getDeclaredField(name);
		field.setAccessible(true);
		field.set(null, null);
	}
}
