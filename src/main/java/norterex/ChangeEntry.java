/*
 * Immutable entry for one repository file. It combines the file's working-tree status, its index
 * status, its type status and its added and removed line counts.
 */
package norterex;

final class ChangeEntry
{
    private final RepositoryFile file;
    private final FileStatus fileStatus;
    private final InternalFileStatus internalStatus;
    private final TypeStatus typeStatus;
    /**
     * Counts of lines added and removed against the base.
     */
    private final DiffInfo diff;

    public ChangeEntry( RepositoryFile file, FileStatus fileStatus, InternalFileStatus internalStatus,
            TypeStatus typeStatus, DiffInfo diff ) {
        this.file = file;
        this.fileStatus = fileStatus;
        this.internalStatus = internalStatus;
        this.typeStatus = typeStatus;
        this.diff = diff;
    }

    public RepositoryFile getFile() {
        return file;
    }

    public FileStatus getFileStatus() {
        return fileStatus;
    }

    public InternalFileStatus getInternalStatus() {
        return internalStatus;
    }

    public TypeStatus getTypeStatus() {
        return typeStatus;
    }

    public DiffInfo getDiff() {
        return diff;
    }
}
