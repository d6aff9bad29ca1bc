package com.example.unzip;

import static org.junit.Assert.*;

import android.os.Environment;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	File android = new File(Environment.getExternalStorageDirectory(), "Android");

	boolean launch() throws Exception {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		while (!activity.isFinishing()) Thread.sleep(9);
		assertEquals("com.unity3d.player.UnityPlayerActivity", org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		return activity.getSharedPreferences("sp_demo", 0).getBoolean("isUnzip", false);
	}

	File readme() {
		return new File(new File(android, "data").listFiles()[0], "data/readme.txt");
	}

	@Test
	public void firstStartUnpacks() throws Exception {
		assertTrue(launch());
		assertEquals("placeholder\n", Files.readString(readme().toPath()));
	}

	@Test
	public void laterStartUnpacksNothing() throws Exception {
		launch();
		readme().delete();
		launch();
		assertFalse(readme().exists());
	}

	@Test
	public void failedUnpackIsRetried() throws Exception {
		android.createNewFile();
		assertFalse(launch());
		android.delete();
		assertTrue(launch());
	}
}
