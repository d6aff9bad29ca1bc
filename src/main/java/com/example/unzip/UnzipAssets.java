/*
 * Extracts a zip from the app's assets into a directory, creating folders as needed and skipping
 * existing files unless rewriting is requested.
 */
package com.example.unzip;

import android.content.Context;

import java.io.*;
import java.nio.file.Files;
import java.util.zip.*;

public class UnzipAssets {
	public static void unZip(Context context, String assetName, String outputDirectory, boolean isReWrite) throws IOException {
		try (ZipInputStream zip = new ZipInputStream(context.getAssets().open(assetName))) {
			for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
				File file = new File(outputDirectory, entry.getName());
				if (entry.isDirectory()) {
					Files.createDirectories(file.toPath());
				} else if (isReWrite || !file.exists()) {
					Files.createDirectories(file.getParentFile().toPath());
					try {
						Files.write(file.toPath(), zip.readAllBytes());
					} catch (IOException e) {
						// Deleting the partial file matters because later calls without rewrite
						// skip any file that already exists.
						file.delete();
						throw e;
					}
				}
			}
		}
	}
}
