package lib.core.media;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;

import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.media.control.VolumeControl;

/**
 * Stand-in for the maker's engine sound player, which can't be had. A sound pack (sound.dat) is
 * an int count, then per track an int length and that many bytes of WAV. Playback goes through
 * javax.microedition.media; where it fails, as on a machine without an audio device, the game goes
 * on silently.
 */
public class AudioPlayer {
	/** Set once load has read a sound pack. */
	public static AudioPlayer instance = null;
	private static byte[][] tracks = new byte[0][];
	private static Player player = null;

	public static void load(String name) {
		byte[] data = ResourceReader.readBytes(name);
		if (data == null) {
			return;
		}
		try {
			DataInputStream in = new DataInputStream(new ByteArrayInputStream(data));
			byte[][] read = new byte[in.readInt()][];
			for (int i = 0; i < read.length; i++) {
				read[i] = new byte[in.readInt()];
				in.readFully(read[i]);
			}
			tracks = read;
			instance = new AudioPlayer();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static synchronized void stop() {
		if (player != null) {
			try {
				player.close();
			} catch (Throwable t) {
			}
			player = null;
		}
	}

	/** Plays a track loops times (-1 without end) at volumePercent of full volume. */
	public synchronized void play(int track, int loops, int volumePercent) {
		stop();
		try {
			player = Manager.createPlayer(new ByteArrayInputStream(tracks[track]), "audio/x-wav");
			player.realize();
			player.setLoopCount(loops);
			VolumeControl volume = (VolumeControl) player.getControl("VolumeControl");
			if (volume != null) {
				volume.setLevel(volumePercent);
			}
			player.start();
		} catch (Throwable t) {
			player = null;
		}
	}
}
