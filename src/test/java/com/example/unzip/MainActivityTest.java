/*
 * Robolectric tests for MainActivity's startup. The first launch should start the Unity player and
 * unpack readme.txt under Android/data, a later launch should unpack nothing, and a blocked unpack
 * should be retried on the next start.
 */
package com.example.unzip;

import static org.junit.Assert.*;

import android.content.Intent;
import android.os.Environment;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	/**
	 * Creating a plain file at this path blocks any directory from being made beneath it.
	 */
	File android = new File(Environment.getExternalStorageDirectory(), "Android");

	Intent launch() throws Exception {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		while (!activity.isFinishing()) Thread.sleep(9);
		return org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
	}

	File readme() {
		// Uses the first entry under Android/data, so one package directory is assumed there.
		return new File(new File(android, "data").listFiles()[0], "data/readme.txt");
	}

	@Test
	public void firstStartUnpacks() throws Exception {
		assertEquals("com.unity3d.player.UnityPlayerActivity", launch().getComponent().getClassName());
		assertEquals("placeholder\n", Files.readString(readme().toPath()));
	}

	@Test
	public void laterStartUnpacksNothing() throws Exception {
		launch();
		readme().delete();
		assertNotNull(launch());
		assertFalse(readme().exists());
	}

	@Test
	public void failedUnpackIsRetried() throws Exception {
		android.createNewFile();
		// With the path blocked, no activity is started, so null comes back.
		assertNull(launch());
		android.delete();
		assertNotNull(launch());
		assertTrue(readme().exists());
		assertEquals("解压失败", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
	}
}
