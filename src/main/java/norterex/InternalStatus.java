package norterex;

/**
 * The index's state of a file.
 */
final class InternalStatus
{
    private final InternalFileStatus fileStatus;

    public InternalStatus( InternalFileStatus fileStatus ) {
        this.fileStatus = fileStatus;
    }

    public InternalFileStatus getFileStatus() {
        return fileStatus;
    }
}
