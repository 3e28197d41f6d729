/*
 * Immutable status record for one path, carrying an external and an internal status. The tests
 * build entries with a null external status, and the builders keep such entries.
 */
package norterex;

final class StatusEntry
{
    private final String path;
    private final ExternalStatus externalStatus;
    private final InternalStatus internalStatus;

    public StatusEntry( String path, ExternalStatus externalStatus, InternalStatus internalStatus ) {
        this.path = path;
        this.externalStatus = externalStatus;
        this.internalStatus = internalStatus;
    }

    public String getPath() {
        return path;
    }

    public ExternalStatus getExternalStatus() {
        return externalStatus;
    }

    public InternalStatus getInternalStatus() {
        return internalStatus;
    }
}
