// Stand-in for AndEngine (org.andengine): the music manager; there is no audio.
package org.andengine.audio.music;

public class MusicManager {
}
