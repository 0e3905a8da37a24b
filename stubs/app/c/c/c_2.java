// Stand-in for the game engine's file location kind (obfuscated enum c.c.c_2), written from
// CsvLoader's use of its two constants.
package c.c;

/**
 * Where a file is read from: the app's assets or an absolute path.
 */
public enum c_2 {
	Internal,
	Absolute
}
