package norterex;

/**
 * The working tree's state of a file.
 */
final class ExternalStatus
{
    private final FileStatus fileStatus;

    public ExternalStatus( FileStatus fileStatus ) {
        this.fileStatus = fileStatus;
    }

    public FileStatus getFileStatus() {
        return fileStatus;
    }
}
