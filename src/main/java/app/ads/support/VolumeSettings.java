/*
 * Lock-guarded holder for a mute flag and a volume level, where a negative volume means no volume
 * is set.
 */
package app.ads.support;

public final class VolumeSettings {
    public boolean muted;
    public float volume = -1.0f;

    public final synchronized float getVolume() {
        // With the initial -1.0 this returns 1.0; after setVolume(0.5f) it returns 0.5.
        return this.hasVolume() ? this.volume : 1.0f;
    }

    public final synchronized void setMuted(boolean value) {
        this.muted = value;
    }

    public final synchronized void setVolume(float v) {
        this.volume = v;
    }

    public final synchronized boolean isMuted() {
        return muted;
    }

    public final boolean hasVolume() {
        boolean b;
        synchronized (this) {
            b = (volume >= 0.0f) ? true : false;
        }
        return b;
    }
}
