/*
 * Tests the change-list builders. Entries pass through a filter, and only the accepted ones reach
 * the built list, in the order they were added. Each resulting ChangeEntry keeps the path,
 * statuses and diff it was built from. The filter here rejects only entries whose external status
 * is IGNORED, so an entry with a null external status passes.
 */
package norterex;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;

import org.junit.jupiter.api.Test;

class ChangeListBuilderTest
{
    private final Repository repo = new Repository( new File( "repo" ) );
    private final InternalStatus staged = new InternalStatus( InternalFileStatus.STAGED );
    private final ChangeFilter notIgnored = ( e, i, t ) -> e == null || e.getFileStatus() != FileStatus.IGNORED;

    private static ExternalStatus ext( FileStatus status ) {
        return new ExternalStatus( status );
    }

    @Test
    void changeListBuilderKeepsAcceptedEntriesInOrder() {
        ChangeListBuilder builder = new ChangeListBuilder( notIgnored );
        // Rejected by the filter, so the list ends with two entries, not three.
        builder.addEntry( new StatusEntry( "ignored", ext( FileStatus.IGNORED ), staged ), repo );
        // A null external status is kept and surfaces as a null file status.
        builder.addEntry( new StatusEntry( "a", null, staged ), repo );
        // An alternate entry brings no internal status, but its type status carries over.
        builder.addAlternateEntry( new AlternateStatusEntry( "b", ext( FileStatus.ADDED ), TypeStatus.TYPE_CHANGED ), repo );
        ChangeEntryList list = builder.build();
        assertEquals( 2, list.size() );
        ChangeEntry a = list.get( 0 );
        assertEquals( "a", a.getFile().getPath() );
        assertNull( a.getFileStatus() );
        assertEquals( InternalFileStatus.STAGED, a.getInternalStatus() );
        ChangeEntry b = list.get( 1 );
        assertEquals( FileStatus.ADDED, b.getFileStatus() );
        assertNull( b.getInternalStatus() );
        assertEquals( TypeStatus.TYPE_CHANGED, b.getTypeStatus() );
    }

    @Test
    void changeListBuilderKeepsEntryWhenOnlyBasePasses() {
        ChangeListBuilder builder = new ChangeListBuilder( notIgnored );
        DiffInfo diff = new DiffInfo( 3, 1 );
        StatusEntry ignored = new StatusEntry( "old", ext( FileStatus.IGNORED ), staged );
        // Both arguments are ignored entries, so nothing is added.
        builder.addEntryWithBase( ignored, ignored, diff, repo );
        // The first entry (path old) passes and the second (path new) is ignored. The built entry
        // is still taken from the second, with its own statuses and the shared diff.
        builder.addEntryWithBase( new StatusEntry( "old", ext( FileStatus.MODIFIED ), staged ),
                new StatusEntry( "new", ext( FileStatus.IGNORED ), new InternalStatus( InternalFileStatus.DEFAULT ) ), diff, repo );
        ChangeEntryList list = builder.build();
        assertEquals( 1, list.size() );
        ChangeEntry entry = list.get( 0 );
        assertEquals( "new", entry.getFile().getPath() );
        assertEquals( FileStatus.IGNORED, entry.getFileStatus() );
        assertEquals( InternalFileStatus.DEFAULT, entry.getInternalStatus() );
        assertSame( diff, entry.getDiff() );
    }

    @Test
    void entryListBuilderKeepsRelevantEntries() {
        // EntryListBuilder takes no filter. What it keeps is shown only by the asserts below.
        EntryListBuilder builder = new EntryListBuilder();
        builder.addEntry( new BasicStatusEntry( "same", ext( FileStatus.UNCHANGED ), true ), repo );
        builder.addEntry( new BasicStatusEntry( "skip", ext( FileStatus.IGNORED ), false ), repo );
        builder.addEntry( new BasicStatusEntry( "a", ext( FileStatus.MODIFIED ), true ), repo );
        builder.addEntry( new BasicStatusEntry( "b", ext( FileStatus.UNTRACKED ), false ), repo );
        DiffInfo diff = new DiffInfo( 0, 2 );
        builder.addEntryWithBase( new BasicStatusEntry( "d", ext( FileStatus.REMOVED ), false ),
                new BasicStatusEntry( "e", ext( FileStatus.UNCHANGED ), true ), diff, repo );
        // Three of the six inputs survive, with a first and e last. e is kept even though its own
        // status is UNCHANGED, because it comes paired with the REMOVED entry d and the diff.
        ChangeEntryList list = builder.build();
        assertEquals( 3, list.size() );
        assertEquals( "a", list.get( 0 ).getFile().getPath() );
        assertEquals( TypeStatus.TYPE_CHANGED, list.get( 0 ).getTypeStatus() );
        assertNull( list.get( 1 ).getTypeStatus() );
        ChangeEntry e = list.get( 2 );
        assertEquals( "e", e.getFile().getPath() );
        assertEquals( FileStatus.UNCHANGED, e.getFileStatus() );
        assertNull( e.getTypeStatus() );
        assertSame( diff, e.getDiff() );
        // No input here carries an internal status, yet every built entry reports DEFAULT.
        for( int i = 0; i < list.size(); i++ ) {
            assertEquals( InternalFileStatus.DEFAULT, list.get( i ).getInternalStatus() );
        }
    }
}
