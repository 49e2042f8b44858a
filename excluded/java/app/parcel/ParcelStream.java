package app.parcel;

import android.os.Parcel;
import android.util.SparseIntArray;

import collection.ParcelOptions;

/**
 * Reads and writes fields of a Parcel in a stream-like manner.
 * Each field is written as its size, its key and then its value.
 * Reading skips ahead field by field until the wanted key is found.
 */
public final class ParcelStream extends ParcelWriterBase {
    /** Current parcel for reading/writing. */
    public final Parcel parcel;
    /** Absolute start position of the stream in current parcel. */
    public final int start;
    /** Absolute end position of the stream in current parcel. */
    public final int end;
    /**
     * Prefix added to each nested child stream, two spaces deeper per level.
     */
    public final String indent;

    /**
     * Maps each written key to the parcel offset of that field's size slot, so the size can be
     * written back later.
     */
    public final SparseIntArray offsets = new SparseIntArray();
    public int position;
    public int lastKey = -1;
    public int readKey = -1;

    public ParcelStream(Parcel parcel) {
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new ParcelOptions(0),
                new ParcelOptions(0), new ParcelOptions(0));
    }

    @Override
    public final ParcelStream createChild() {
        final int start = parcel.dataPosition();
        // A child ends where the next unread field begins; before any field has been read, it
        // inherits this stream's end.
        final int end = position == this.start ? this.end : position;
        return new ParcelStream(parcel, start, end, indent + "  ", primaryCache, secondaryCache, tertiaryCache);
    }

    @Override
    public final boolean seekToKey(int key) {
        // Keys are compared by their decimal strings, so fields must be written in that order: key
        // 10 sorts before key 9.
        while (position < end) {
            if (readKey == key) {
                return true;
            }
            else if (String.valueOf(readKey).compareTo(String.valueOf(key)) > 0) {
                return false;
            }

            // The field size counts from the start of its own size slot, so adding it to position
            // lands on the next field's header.
            parcel.setDataPosition(position);
            final int dataSize = parcel.readInt();
            readKey = parcel.readInt();
            // A zero size is the last field's unwritten placeholder; that field runs to the end.
            position = dataSize > 0 ? position + dataSize : end;
        }

        return readKey == key;
    }

    @Override
    public final void startField(int key) {
        // The previous field's size is its start offset subtracted from the current position,
        // header included. The last field keeps its 0 placeholder until another field is started.
        if (lastKey >= 0) {
            // Go back and update data size section of the last field
            int rest = offsets.get(lastKey);
            int pos = parcel.dataPosition();
            parcel.setDataPosition(rest);
            parcel.writeInt(pos - rest);
            parcel.setDataPosition(pos);
        }

        lastKey = key;
        offsets.put(key, parcel.dataPosition());

        // Placeholder for the field size, followed by the key
        parcel.writeInt(0);
        parcel.writeInt(key);
    }

    public ParcelStream(Parcel parcel, int start, int end, String indent, ParcelOptions primaryCache,
            ParcelOptions secondaryCache, ParcelOptions tertiaryCache) {
        super(primaryCache, secondaryCache, tertiaryCache);
        this.parcel = parcel;
        this.start = start;
        this.end = end;
        position = start;
        this.indent = indent;
    }
}
