/*
 * A snapshot list of change entries, read by index.
 */
package norterex;

import java.util.List;

/**
 * Change entries in the order they were added; read-only.
 */
final class ChangeEntryList
{
    private final List<ChangeEntry> entries;

    private ChangeEntryList( List<ChangeEntry> entries ) {
        // List.copyOf takes a snapshot, so later changes to the caller's list do not show here; it
        // throws NullPointerException for a null list or a null element.
        this.entries = List.copyOf( entries );
    }

    public static ChangeEntryList of( List<ChangeEntry> entries ) {
        return new ChangeEntryList( entries );
    }

    public int size() {
        return entries.size();
    }

    /**
     * Throws IndexOutOfBoundsException for an index outside 0..size-1.
     */
    public ChangeEntry get( int index ) {
        return entries.get( index );
    }
}
