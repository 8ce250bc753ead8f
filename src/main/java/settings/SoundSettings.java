/*
 * A single static flag, false until set, held in memory for as long as the process runs.
 */
package settings;

/**
 * Background music state shared by every screen.
 */
public class SoundSettings
{
	public static boolean musicMuted;
}
