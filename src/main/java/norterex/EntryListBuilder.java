/*
 * Builds a ChangeEntryList from basic status entries, keeping only those whose external file
 * status FileStatus.isRelevant accepts. Every added entry gets InternalFileStatus.DEFAULT; entries
 * accumulate in call order until build passes them to ChangeEntryList.of.
 */
package norterex;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

final class EntryListBuilder
{
    private final List entries = new ArrayList();

    public EntryListBuilder() {
    }

    @NotNull
    public ChangeEntryList build() {
        return ChangeEntryList.of( entries );
    }

    public void addEntry( BasicStatusEntry entry, Repository workingCopy )
    {
        RepositoryFile entryIdentity = new RepositoryFile( workingCopy, entry.getPath() );
        // External status is dereferenced without a null check, so each entry must carry one.
        FileStatus fileStatus = entry.getExternalStatus().getFileStatus();
        if( !FileStatus.isRelevant( fileStatus ) ) {
            return;
        }
        // Only a type change is recorded; otherwise type status is null.
        TypeStatus fileTypeStatus = entry.isTypeChanged() ? TypeStatus.TYPE_CHANGED : null;
        ChangeEntry entity = new ChangeEntry( entryIdentity, fileStatus, InternalFileStatus.DEFAULT, fileTypeStatus, null );
        entries.add( entity );
    }

    public void addEntryWithBase( BasicStatusEntry previousEntry, BasicStatusEntry entryAfter, DiffInfo diff, Repository workingCopy ) {
        ExternalStatus statusAfter = entryAfter.getExternalStatus();
        // The entry is kept if either the after or the previous file status is relevant; the path
        // and status stored come from the after entry, with the diff attached.
        if( !FileStatus.isRelevant( statusAfter.getFileStatus() ) && !FileStatus.isRelevant( previousEntry.getExternalStatus().getFileStatus() ) ) {
            return;
        }
        RepositoryFile entryIdentity = new RepositoryFile( workingCopy, entryAfter.getPath() );
        ChangeEntry entity = new ChangeEntry( entryIdentity, statusAfter.getFileStatus(), InternalFileStatus.DEFAULT, null, diff );
        entries.add( entity );
    }
}
