// Stand-in for the game engine's file handle (obfuscated class c.c.a_2), written from
// CsvLoader's calls: a() opens the file as a stream that reset() rewinds to its start.
package c.c;

import android.content.res.AssetManager;

import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * A file named by path and location kind.
 */
public class a_2 {
	private final String file;
	private final c_2 kind;
	private final AssetManager assets;

	public a_2(String file, c_2 kind, AssetManager assets) {
		this.file = file;
		this.kind = kind;
		this.assets = assets;
	}

	/**
	 * The whole file in memory, so reset() without mark() goes back to the first byte.
	 */
	public InputStream a() throws IOException {
		InputStream in;
		if (kind == c_2.Internal)
			in = assets.open(file);
		else
			in = new FileInputStream(file);
		try {
			return new ByteArrayInputStream(in.readAllBytes());
		} finally {
			in.close();
		}
	}
}
