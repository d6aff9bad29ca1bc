package com.example.unzip;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class UnzipAssets {
	public static void unZip(Context context, String assetName, String outputDirectory, boolean isReWrite) throws IOException {
		try (ZipInputStream zip = new ZipInputStream(context.getAssets().open(assetName))) {
			for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
				File file = new File(outputDirectory, entry.getName());
				if (entry.isDirectory()) {
					Files.createDirectories(file.toPath());
				} else if (isReWrite || !file.exists()) {
					Files.createDirectories(file.getParentFile().toPath());
					Files.write(file.toPath(), zip.readAllBytes());
				}
			}
		}
	}
}
