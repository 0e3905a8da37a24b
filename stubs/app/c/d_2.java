// Stand-in for the game engine's file access (obfuscated class c.d_2 and its static field e),
// written from CsvLoader's calls and the launcher's binding of the app's assets.
package c;

import android.content.res.AssetManager;

import c.c.a_2;
import c.c.c_2;

/**
 * e hands out file handles: Internal files come from the bound assets, Absolute files from the
 * file system.
 */
public class d_2 {
	public static final d_2 e = new d_2();

	private AssetManager assets;

	public void bindAssets(AssetManager assets) {
		this.assets = assets;
	}

	public a_2 a(String file, c_2 kind) {
		return new a_2(file, kind, assets);
	}
}
