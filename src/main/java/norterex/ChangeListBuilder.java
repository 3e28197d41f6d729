/*
 * Builds a ChangeEntryList from repository status entries, keeping only those the supplied
 * ChangeFilter accepts. Each add method reads the external and internal or type status from its
 * entry, asks the filter, and on acceptance appends a ChangeEntry pairing the file path with those
 * statuses. The three variants differ in which status parts reach the filter and the entry, and
 * whether a diff is attached. Entries accumulate in call order until build passes them to
 * ChangeEntryList.of.
 */
package norterex;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

final class ChangeListBuilder
{
    private final List entries;
    private final ChangeFilter filter;

    public ChangeListBuilder( @NotNull ChangeFilter changeFilter ) {
        entries = new ArrayList();
        filter = changeFilter;
    }

    public void addEntry( StatusEntry status, Repository repo ) {
        ExternalStatus externalStatus = status.getExternalStatus();
        InternalStatus internalStatus = status.getInternalStatus();
        // The filter gets null for type status here, so it decides on the external and internal
        // status alone.
        if( !filter.accepts( externalStatus, internalStatus, null ) ) {
            return;
        }
        RepositoryFile fsItem = new RepositoryFile( repo, status.getPath() );
        // A missing external status is allowed and yields a null file status in the entry.
        FileStatus fileStatus = externalStatus != null
                ? externalStatus.getFileStatus()
                : null;
        // Internal status is dereferenced without a null check, so callers must supply entries
        // that carry one.
        InternalFileStatus internalFileStatus = internalStatus.getFileStatus();
        ChangeEntry entity = new ChangeEntry( fsItem, fileStatus, internalFileStatus, null, null );
        entries.add( entity );
    }

    public void addAlternateEntry( AlternateStatusEntry status, Repository repo ) {
        ExternalStatus externalStatus = status.getExternalStatus();
        TypeStatus typeStatus = status.getTypeStatus();
        // Alternate entries have no internal status, so the filter gets null for it and the type
        // status instead.
        if( !filter.accepts( externalStatus, null, typeStatus) ) {
            return;
        }
        RepositoryFile fsItem = new RepositoryFile( repo, status.getPath() );
        FileStatus fileStatus = externalStatus != null
                ? externalStatus.getFileStatus()
                : null;
        ChangeEntry entity = new ChangeEntry( fsItem, fileStatus, null, typeStatus, null );
        entries.add( entity );
    }

    public void addEntryWithBase( StatusEntry base, StatusEntry status, DiffInfo diff, Repository repo ) {
        ExternalStatus externalStatus = status.getExternalStatus();
        InternalStatus internalStatus = status.getInternalStatus();
        // The entry is kept if either the current or the base status passes the filter, so a file
        // rejected now but accepted in its base still appears.
        if(    !filter.accepts( externalStatus, internalStatus, null )
                && !filter.accepts( base.getExternalStatus(), base.getInternalStatus(), null )  )
        {
            return;
        }
        // Path and statuses come from the current entry; the base is used only for the filter
        // check.
        RepositoryFile fsItem = new RepositoryFile( repo, status.getPath() );
        FileStatus fileStatus = externalStatus != null
                ? externalStatus.getFileStatus()
                : null;
        InternalFileStatus internalFileStatus = internalStatus.getFileStatus();
        ChangeEntry entity = new ChangeEntry( fsItem, fileStatus, internalFileStatus, null, diff );
        entries.add( entity );
    }

    public ChangeEntryList build() {
        return ChangeEntryList.of(entries);
    }
}
